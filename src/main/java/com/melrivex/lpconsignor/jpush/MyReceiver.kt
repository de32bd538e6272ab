/*
 * A broadcast receiver for JPush intents. onReceive logs each intent's extras through printBundle
 * and then branches on the action. Custom messages and tapped notifications go to
 * processCustomMessage. It reads the JSON string under EXTRA_EXTRA, chooses a branch by its "code"
 * field, posts an EventBus event and then calls toMainActivity. That call brings MainActivity
 * forward only for a tapped notification while the app is in the background. Exceptions thrown
 * anywhere along this path are caught and discarded in onReceive, so a malformed push has no
 * visible effect beyond missing logs.
 */
package com.melrivex.lpconsignor.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.Logger
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.function.main.MainActivity
import com.melrivex.lpconsignor.jpush.event.AuditStatusChangeForJPushEvent
import com.melrivex.lpconsignor.jpush.event.OrderStatusChangeForJPushEventBus
import com.melrivex.lpconsignor.jpush.event.PublishOrderForJPushEvent
import com.melrivex.lpconsignor.jpush.model.JPushRpCode
import com.melrivex.lpconsignor.jpush.model.OrdersModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 自定义接收器
 */
class MyReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "JIGUANG-Example"
        private val tag get() = TAG
        /**
         * Builds a debug string with one "key/value" line per bundle key. The notification id is
         * read as an Int and the connection flag as a Boolean. The extra JSON is expanded into one
         * line per JSON key. Any other key is printed through Bundle.get.
         */
        private fun printBundle(bundle: Bundle): String {
            val sb = StringBuilder()
            for (key in bundle.keySet()) {
                if (key == JPushInterface.EXTRA_NOTIFICATION_ID) {
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key))
                } else if (key == JPushInterface.EXTRA_CONNECTION_CHANGE) {
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key))
                } else if (key == JPushInterface.EXTRA_EXTRA) {
                    // A null or empty extra string is logged and skipped, so that bundle key adds
                    // no line to the result.
                    if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                        Logger.i(tag, "This message has no Extra data")
                        continue
                    }
                    try {
                        // If the string is not valid JSON, the constructor throws before anything
                        // is appended. Only the error log is written, and the remaining bundle
                        // keys are still processed.
                        val json = JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA))
                        val it        = json.keys()
                        while (it.hasNext()) {
                            val myKey = it.next()
                            // Each JSON key gets its own line prefixed by the bundle key. For
                            // example, an extra of {"code":"5","data":{...}} produces one line
                            // ending in "[code - 5]" and another ending in "[data - {...}]".
                            sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]")
                        }
                    } catch (e: JSONException) {
                        Logger.e(tag, "Get message extra JSON error!")
                    }
                } else {
                    sb.append("\nkey:").append(key).append(", value:").append(bundle[key])
                }
            }
            return sb.toString()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // An intent without extras throws here. The outer catch swallows it, so such an intent
            // is neither logged nor handled.
            val bundle = intent.extras!!
            // Logging runs before dispatch, so printBundle executes for every action, even
            // unhandled ones.
            Logger.d(tag, "[MyReceiver] onReceive - " + intent.action + ", extras: " + printBundle(bundle))
            when {
                JPushInterface.ACTION_REGISTRATION_ID == intent.action -> {
                    // A missing registration id throws at the !! and ends handling silently.
                    val regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID)!!
                    Logger.d(tag, "[MyReceiver] 接收Registration Id : $regId")
                }
                JPushInterface.ACTION_MESSAGE_RECEIVED == intent.action -> {
                    // The !! inside the log string means a custom message without EXTRA_MESSAGE
                    // throws before processCustomMessage is reached.
                    Logger.d(tag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE)!!)
                    // Passing false marks the message as received rather than tapped. Events are
                    // still posted, but toMainActivity will not start an activity.
                    processCustomMessage(context, bundle, false)
                }
                JPushInterface.ACTION_NOTIFICATION_RECEIVED == intent.action -> {
                    Logger.d(tag, "[MyReceiver] 接收到推送下来的通知")
                    // Bundle.getInt returns 0 when the id is absent.
                    val notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID)
                    Logger.d(tag, "[MyReceiver] 接收到推送下来的通知的ID: $notificationId")
                }
                JPushInterface.ACTION_NOTIFICATION_OPENED == intent.action -> {
                    Logger.d(tag, "[MyReceiver] 用户点击打开了通知")
                    // Passing true marks a tap, which is the only case where toMainActivity may
                    // bring MainActivity forward.
                    processCustomMessage(context, bundle, true)
                }

                JPushInterface.ACTION_RICHPUSH_CALLBACK == intent.action -> {
                    // As with the other !! reads, a missing extra throws and ends handling
                    // silently.
                    Logger.d(tag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA)!!)
                }
                JPushInterface.ACTION_CONNECTION_CHANGE == intent.action -> {
                    // The connection state falls back to false if the extra is absent.
                    val connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false)
                    Logger.w(tag, "[MyReceiver]" + intent.action + " connected state change to " + connected)
                }
                else -> Logger.d(tag, "[MyReceiver] Unhandled intent - " + intent.action!!)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 处理自定义推送消息
     * @param context 上下文
     * @param bundle 数据
     * @param isClickNotification 是否为点击通知动作
     * @throws JSONException
     */
    private fun processCustomMessage(context: Context, bundle: Bundle, isClickNotification: Boolean) {
        // getJsonText throws if the extra is missing, and JSONObject throws JSONException on
        // malformed text. Neither is caught here, so both reach the catch in onReceive.
        var jsonStr = getJsonText(bundle)
        val jObj = JSONObject(jsonStr)

        // get throws when "code" is absent. toString makes numeric and string codes compare the
        // same way, so a numeric 7 becomes "7". If no JPushRpCode constant equals the result,
        // nothing is posted and no activity is started.
        var code = jObj.get("code").toString()
        // 用于区分 自定义消息 id

        if (code == JPushRpCode.CODE_PUBLISH_ORDER) {
            // The full message JSON is parsed a second time with Gson into OrdersModel. When its
            // data is null, no event is posted, but toMainActivity is still called.
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(PublishOrderForJPushEvent(result.data!!.order_id))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_DRIVER_TAKE_ORDER) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                // The order-status branches differ only in the second constructor argument. From
                // this branch through CODE_NEED_PAY_ORDER and CODE_CONFIRM_FREIGHT_FEE it is
                // false; the branches starting at CODE_CONFIRM_GET_GOODS pass true.
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_GO_TO_START_ADDRESS) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_ARRIVALS_START_ADDRESS) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_GO_TO_END_ADDRESS) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_ADD_GOODS_PICTURE_FOR_LOADING) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_ARRIVALS_END_ADDRESS) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_ADD_GOODS_PICTURE_FOR_UNLOADING) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_UNLOADING_COMPLETE) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_NEED_PAY_ORDER) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_CONFIRM_FREIGHT_FEE) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, false))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_CONFIRM_GET_GOODS) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                // This branch and the three after it post with the second argument set to true.
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, true))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_CONFIRM_RE) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, true))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_CANCLE_ORDER) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, true))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_ORDER_PAYED) {
            var result = Gson().fromJson<OrdersModel>(jsonStr, OrdersModel::class.java)
            if (result.data != null)
                EventBus.getDefault().post(OrderStatusChangeForJPushEventBus(result.data!!.order_id, true))
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_AUDIT_DRIVER_SUCCESS) {
            // The audit branches skip parsing with Gson and post an event that carries no payload.
            // Success and failure post the same event type.
            EventBus.getDefault().post(AuditStatusChangeForJPushEvent())
            toMainActivity(context, bundle, isClickNotification)
        } else if (code == JPushRpCode.CODE_AUDIT_DRIVER_FAIL) {
            EventBus.getDefault().post(AuditStatusChangeForJPushEvent())
            toMainActivity(context, bundle, isClickNotification)
        }

    }

    /**
     * Called at the end of every matched branch, after the event has been posted, so subscribers
     * receive the event before any activity launch.
     */
    private fun toMainActivity(context: Context, bundle: Bundle, isClickNotification: Boolean) {
        // All three conditions must hold. A tap while the app is in the background and
        // MainActivity is already tracked by AppManager calls startForJpush. A tap while the app
        // is in the foreground does nothing. A message that was only received, not tapped, also
        // does nothing.
        if (isClickNotification && !MyApplication.isInForeground && AppManager.exist(MainActivity::class.java)) {//如果程序在后台并且已经打开主界面才处理
            MainActivity.startForJpush(context)
        }

    }

    private fun getJsonText(bundle: Bundle): String {
        // Throws NullPointerException when EXTRA_EXTRA is absent. processCustomMessage relies on
        // onReceive to absorb it.
        return bundle.getString(JPushInterface.EXTRA_EXTRA)!!
    }

}
