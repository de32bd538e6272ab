/*
 * Backs an insurance purchase screen: data-bound fields hold the user's choices, and each choice
 * has a percentage ratio that is multiplied into the premium. The server supplies option lists,
 * agreement texts, explanations, purchase records and a contact number, and each is published
 * through its own LiveData. Binding expressions call buyBtnEnable, the show methods and
 * caluInsurancePrice with the current field values, and some of these write back into the fields.
 * A purchase goes through payInsuranceRqModel, which picks the Alipay or WeChat request from the
 * request's pay_method and then hands the returned signature to the matching payment SDK.
 */
package com.melrivex.lpconsignor.function.insurance.mvvm

import android.app.Activity
import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Handler
import android.text.TextUtils
import android.view.View

import com.orhanobut.hawk.Hawk
import com.sandu.mobliepay.alipay.AlipayListener
import com.sandu.mobliepay.alipay.AlipayModel
import com.sandu.mobliepay.alipay.AlipayUtil
import com.sandu.mobliepay.wechat.pay.WechatpayUtil
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.pay.event.PaySccussEventBus
import com.melrivex.lpconsignor.function.pay.mvvm.AliPaySignModel
import com.melrivex.lpconsignor.function.pay.mvvm.WxPaySignModelForInsurance
import com.melrivex.lpconsignor.manager.FeeCalculateManage

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

import retrofit2.Call

class InsuranceViewModel : BaseViewModel() {


    /**
     * Resolved on first access, so the string resource is read once per view model.
     */
    val textYuanUnit: String by lazy {
        StringUtils.getString(R.string.yuan_unit)
    }
    //投保类型
    val insType1 = "公路综合险"
    val insType2 = "公路综合附加盗抢"


    //需要内衬的包装类型
    val needLiningPacking1 = "木箱"
    val needLiningPacking2 = "纸箱"


    //投保时勾选协议类型
    val agreement1 = "公路货物运输保险条款"
    val agreement2 = "公路货物运输保险附加盗窃、抢劫保险条款"
    val agreement3 = "投保人声明"

    val goodsPrice = ObservableField("")
    val insTypeText = ObservableField("")
    /**
     * Each ratio is a percentage kept as text; "100" is the neutral value and leaves the premium
     * unchanged when multiplied in.
     */
    val insTypeRatio = ObservableField("100")
    val insPackingTypeText = ObservableField("")
    val insPackingTypeRatio = ObservableField("100")
    val insLiningTypeText = ObservableField("")
    val insLiningTypeRatio = ObservableField("100")
    val insGoodsCategoryText = ObservableField("")
    val insGoodsCategoryRatio = ObservableField("100")
    val insRouteText = ObservableField("")
    val insRouteRatio = ObservableField("100")
    val insVehicleTypeText = ObservableField("")
    val insVehicleTypeRatio = ObservableField("100")

    //勾选协议显示文
    val agreement1Text = ObservableField("《" + agreement1 + "》")
    val agreement2Text = ObservableField("《" + agreement2 + "》")
    val agreement3Text = ObservableField("《" + agreement3 + "》")

    /**
     * Checkbox states; which pair must be ticked depends on the insurance type, as checked in
     * buyBtnEnable.
     */
    val isAgreement1 = ObservableBoolean(false)
    val isAgreement2 = ObservableBoolean(false)
    val isAgreement3 = ObservableBoolean(false)

    val insurancePriceValue = ObservableField("")


    var isPayByWx = ObservableBoolean(false)


    /**
     * The button is enabled only if packing is chosen, the required fields pass isBtnEnable, goods
     * price is not the exact string "0", the premium is above zero, and the agreements for the
     * chosen type are ticked. Any other type text gives false.
     */
    fun buyBtnEnable(goodsPrice: String?, insTypeText: String?, insPackingTypeText: String?
                     , insLiningTypeText: String?, insGoodsCategoryText: String?, insRouteText: String?
                     , insVehicleTypeText: String?, isAgreement1: Boolean?, isAgreement2: Boolean?, isAgreement3: Boolean?, insurancePriceValue: String?): Boolean {

        if (TextUtils.isEmpty(insPackingTypeText)) return false


        // The lining field is only among the required fields when the packing is one of the two
        // types that need a lining.
        val isListOk = if (insPackingTypeText == needLiningPacking1 || insPackingTypeText == needLiningPacking2) {
            isBtnEnable(goodsPrice, insTypeText, insPackingTypeText, insLiningTypeText, insGoodsCategoryText, insRouteText, insVehicleTypeText, insurancePriceValue)
        } else {
            isBtnEnable(goodsPrice, insTypeText, insPackingTypeText, insGoodsCategoryText, insRouteText, insVehicleTypeText, insurancePriceValue)
        }
        if (!isListOk) return false
        if (goodsPrice == "0") return false
        // Needs a numeric string here; a null or non-numeric premium makes this line throw instead
        // of returning false.
        if (insurancePriceValue!!.toDouble() <= 0) return false


        // insType1 needs agreements 1 and 3, insType2 needs agreements 2 and 3; agreement 3 is
        // common to both.
        if (insTypeText == insType1) {
            if (isAgreement1!! && isAgreement3!!) {
                return true
            } else {
                return false
            }
        } else if (insTypeText == insType2) {
            if (isAgreement2!! && isAgreement3!!) {
                return true
            } else {
                return false
            }
        } else return false
    }

    /**
     * Shows the agreement row tied to insType2 only when that type is selected; empty or any other
     * text hides it.
     */
    fun showAgreementForDaoQiang(insTypeText: String?): Int {
        return if (TextUtils.isEmpty(insTypeText)) {
            View.GONE
        } else {
            if (insTypeText == insType2) {
                View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * Same rule as showAgreementForDaoQiang, but for insType1.
     */
    fun showAgreementForZongHe(insTypeText: String?): Int {
        return if (TextUtils.isEmpty(insTypeText)) {
            View.GONE
        } else {
            if (insTypeText == insType1) {
                View.VISIBLE
            } else View.GONE
        }
    }

    /**
     * Besides returning visibility, this keeps the lining ratio in step with the packing: when
     * lining does not apply the ratio goes back to "100", so a stale lining factor is not left in
     * the premium. It reads insuranceModel.value with !!, so it needs the config model loaded
     * first.
     */
    fun showLiningSelect(insPackingTypeText: String?): Int {
        if (TextUtils.isEmpty(insPackingTypeText)) {
            insLiningTypeRatio.set("100")
            return View.GONE
        } else if (insPackingTypeText == needLiningPacking1 || insPackingTypeText == needLiningPacking2) {

            // Looks up the chosen lining by name. If several entries share the name, the last one
            // wins, and if none matches, the old ratio is kept.
            if (!TextUtils.isEmpty(insLiningTypeText.get())) {
                for (bean in insuranceModel.value!!.lining.iterator()) {
                    if (insLiningTypeText.get()!!.equals(bean.name)) {
                        insLiningTypeRatio.set(bean.ratio)
                    }
                }
            } else {
                // With no lining chosen yet, the first server option becomes the default; an empty
                // list clears the choice and gives the neutral ratio.
                val tempLining = insuranceModel.value!!.lining
                if (tempLining.isNotEmpty()) {
                    insLiningTypeText.set(tempLining[0].name)
                    insLiningTypeRatio.set(tempLining[0].ratio)
                } else {
                    insLiningTypeText.set("")
                    insLiningTypeRatio.set("100")
                }
            }

            return View.VISIBLE
        } else {
            insLiningTypeRatio.set("100")
            return View.GONE
        }
    }

    /**
     * Premium base = goods price × each ratio/100. Example: price "10000", packing ratio "120",
     * all others "100" gives 10000 × 1.2 = 12000, which FeeCalculateManage.getInsuranceFee then
     * turns into the fee text. The result is stored in insurancePriceValue and also returned, so
     * the binding that displays it keeps the field current for buyBtnEnable.
     */
    fun caluInsurancePrice(goodsPrice: String?, insTypeRatio: String?, insPackingTypeRatio: String?
                           , insLiningTypeRatio: String?, insGoodsCategoryRatio: String?, insRouteRatio: String?
                           , insVehicleTypeRatio: String?): String {


        // An empty price counts as zero, so the base is zero and no parse error occurs.
        val tempGoodsPrice = if (TextUtils.isEmpty(goodsPrice)) "0" else goodsPrice!!

        val bigDecimalGoodsPrice = BigDecimal(tempGoodsPrice)

        // Each ratio/100 is rounded HALF_UP to 5 decimals before multiplying, so "33.3333333"
        // counts as 0.33333. Every multiply adds 5 to the scale, so an integer price ends up with
        // 30 decimal places in the string passed on.
        val bigDecimalTemp = bigDecimalGoodsPrice
                .multiply(BigDecimal(insTypeRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                .multiply(BigDecimal(insPackingTypeRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                .multiply(BigDecimal(insLiningTypeRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                .multiply(BigDecimal(insGoodsCategoryRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                .multiply(BigDecimal(insRouteRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))
                .multiply(BigDecimal(insVehicleTypeRatio).divide(BigDecimal(100), 5, RoundingMode.HALF_UP))

        val insurancePriceValue = FeeCalculateManage.getInsuranceFee(bigDecimalTemp.toString())

        this.insurancePriceValue.set(insurancePriceValue)

        return insurancePriceValue
    }


    //需要临时保存model
    val KEY_SAVE_BUY_INSURANCE_QR_MODEL = "key_save_buy_insurance_qr_model"

    /**
     * One holder is shared by all three agreement-text requests, so whichever response arrives
     * last is the one observers see.
     */
    val agreementContentModel = MediatorLiveData<AgreementContentModel>() //获得投保协议规则公用model
    val insuranceModel = MediatorLiveData<InsuranceModel>() //获得投保页面各种配置model
    val insuranceExplanationModel = MediatorLiveData<InsuranceExplanationModel>() //获得保险说明model
    val insuranceRecordListModel = MutableLiveData<InsuranceRecordListModel>() //获得保险购买记录model
    val insuranceTelModel = MutableLiveData<InsuranceTelModel>() //获得保险联系电话model


    /**
     * Stores the request in Hawk storage, so it can be read back with getBuyInsuranceRQModel.
     */
    fun saveBuyInsuranceRQModel(data: BuyInsuranceRQModel) {
        Hawk.put(KEY_SAVE_BUY_INSURANCE_QR_MODEL, data)
    }

    /**
     * Returns null when nothing has been saved under the key.
     */
    fun getBuyInsuranceRQModel(): BuyInsuranceRQModel? {
        return Hawk.get(KEY_SAVE_BUY_INSURANCE_QR_MODEL, null)
    }


    /**
     * Every loader follows the same pattern: show loading, enqueue, publish on success or toast on
     * failure, and hide loading in both branches. The call is added to apiCallLists, which is kept
     * by BaseViewModel.
     */
    fun getInsuranceClauses1() {
        show(false)
        val getInsuranceClauses1: Call<BaseModel<AgreementContentModel>> = ApiManager.projectApi.getInsuranceClauses1()
        getInsuranceClauses1.enqueue(object : CallBack<AgreementContentModel>(true) {


            override fun success(msg: String, data: AgreementContentModel) {
                agreementContentModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(getInsuranceClauses1)
    }

    fun getInsuranceClauses2() {
        show(false)
        val getInsuranceClauses2: Call<BaseModel<AgreementContentModel>> = ApiManager.projectApi.getInsuranceClauses2()
        getInsuranceClauses2.enqueue(object : CallBack<AgreementContentModel>(true) {


            override fun success(msg: String, data: AgreementContentModel) {
                agreementContentModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(getInsuranceClauses2)
    }

    fun getInsuranceDeclaration() {
        show(false)
        val getInsuranceDeclaration: Call<BaseModel<AgreementContentModel>> = ApiManager.projectApi.getInsuranceDeclaration()
        getInsuranceDeclaration.enqueue(object : CallBack<AgreementContentModel>(true) {


            override fun success(msg: String, data: AgreementContentModel) {

                agreementContentModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(getInsuranceDeclaration)
    }

    /**
     * Its result is what showLiningSelect reads the lining options from.
     */
    fun getInsuranceModel_2() {
        show(false)
        val getInsuranceModel: Call<BaseModel<InsuranceModel>> = ApiManager.projectApi.getInsuranceModel()
        getInsuranceModel.enqueue(object : CallBack<InsuranceModel>(true) {


            override fun success(msg: String, data: InsuranceModel) {

                insuranceModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(getInsuranceModel)
    }

    fun getInsuranceExplanation() {
        show(false)
        val getInsuranceExplanation = ApiManager.projectApi.getInsuranceExplanation()
        getInsuranceExplanation.enqueue(object : CallBack<InsuranceExplanationModel>(true) {


            override fun success(msg: String, data: InsuranceExplanationModel) {
                insuranceExplanationModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(getInsuranceExplanation)
    }


    /**
     * The loading indicator is shown here and hidden by the branch callbacks. The Alipay branch
     * therefore does not show it again.
     */
    fun payInsuranceRqModel(rqData: BuyInsuranceRQModel) {
        show(false)

        val isAliPay = rqData.pay_method == Constant.payWay.ALI_PAY
        val isWxPay = rqData.pay_method == Constant.payWay.WX_PAY
        if (isAliPay) {
            payInsuranceRqModelForAli(rqData)
        } else if (isWxPay) {
            payInsuranceRqModelForWx(rqData)
        }

    }

    /**
     * The flag is set before the request, so observers know WeChat was chosen even before the
     * payment UI opens.
     */
    private fun payInsuranceRqModelForWx(rqData: BuyInsuranceRQModel) {
        isPayByWx.set(true)

        val buyInsuranceForWx = ApiManager.projectApi.buyInsuranceForWx(rqData)
        buyInsuranceForWx.enqueue(object : CallBack<WxPaySignModelForInsurance>(true) {


            override fun success(msg: String, data: WxPaySignModelForInsurance) {
                hidden()
                val sign = data.sign
                // The loading is hidden before the WeChat SDK is launched with the server's
                // signature fields; the timestamp is turned into a string by concatenation. No
                // payment result is handled in this method.
                WechatpayUtil.toPay(AppManager.currentActivity() as Activity?, sign.appId, sign.mid, sign.prepayId, sign.nonceStr, "" + sign.timeStamp, sign.sign)
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(buyInsuranceForWx)

    }

    /**
     * An empty signature from the server skips the SDK call, so nothing further happens.
     */
    private fun payInsuranceRqModelForAli(rqData: BuyInsuranceRQModel) {
        val buyInsuranceForAli = ApiManager.projectApi.buyInsuranceForAli(rqData)
        buyInsuranceForAli.enqueue(object : CallBack<AliPaySignModel>(true) {

            override fun success(msg: String, data: AliPaySignModel) {
                hidden()
                if (!TextUtils.isEmpty(data.sign)) {
                    // The signature may arrive with HTML-escaped ampersands. They are turned back
                    // into "&" before the order string is passed to the SDK.
                    val signContent: String = data.sign!!.replace(Regex("&amp;"), "&")
                    AlipayUtil.toPayV2(AppManager.currentActivity()!!, false, signContent, object : AlipayListener {
                        override fun onPayCallback(code: Int, isSuccess: Boolean, model: AlipayModel?) {
                            hidden()
                            // After a successful payment the loading stays up for
                            // PAY_SUCCESS_LOADING_TIME. Only then is PaySccussEventBus broadcast,
                            // so listeners react after the delay.
                            if (isSuccess) {
                                show(false)
                                Handler().postDelayed({
                                    hidden()
                                    EventBus.getDefault().post(PaySccussEventBus())
                                }, Constant.PAY_SUCCESS_LOADING_TIME)
                            } else {
                                ToastUtil.show("操作失败")
                            }
                        }
                    })
                }
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                hidden()
            }
        })
        apiCallLists!!.add(buyInsuranceForAli)
    }

    /**
     * Loading is optional, so paging can fetch quietly. Page and page size are sent as strings,
     * and this call is not added to apiCallLists.
     */
    fun getInsuranceRecordList(isLoading: Boolean, page: Int) {
        if (isLoading) {
            show(false)
        }
        val getInsuranceRecordList: Call<BaseModel<InsuranceRecordListModel>>
                = ApiManager.projectApi.getInsuranceRecordList("" + page, "" + Constant.PAGE_SIZE_VALUE)
        getInsuranceRecordList.enqueue(object : CallBack<InsuranceRecordListModel>(true) {
            override fun success(msg: String, data: InsuranceRecordListModel) {
                hidden()
                insuranceRecordListModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                // Publishing null on failure lets observers tell a failed page from a loaded one.
                insuranceRecordListModel.value = null
            }
        })
    }

    /**
     * Unlike most loaders here, this call is not added to apiCallLists, and failure does not touch
     * insuranceTelModel.
     */
    fun getInsuranceTel() {
        show(false)
        val call = ApiManager.projectApi.getInsuranceTel()
        call.enqueue(object : CallBack<InsuranceTelModel>(true) {

            override fun success(msg: String, data: InsuranceTelModel) {
                hidden()
                insuranceTelModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
    }
}
