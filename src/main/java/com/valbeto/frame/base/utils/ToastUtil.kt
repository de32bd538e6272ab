/*
 * Queues toast texts and shows them one at a time with the stored Application, so init must run
 * first. Each show call adds its text to the queue, then calls showToast. showToast displays the
 * head only when no toast is active, and 2600 ms later removes it and recurses to the next. The
 * no-argument Handler binds to the thread that first uses this object, so that thread needs a
 * Looper.
 */
package com.valbeto.frame.base.utils

import android.app.Application
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast

import java.util.LinkedList

object ToastUtil {

    private lateinit var mApplication: Application
    internal val contentLinkedList = LinkedList<String>()
    internal var isToasting = false
    private val handler = Handler()

    fun init(application: Application) {
        mApplication = application
    }

    fun show(content: String) {
        // Empty texts and repeats of the last queued text are skipped. For example, with [A]
        // queued, show(A) adds nothing and show(B) gives [A, B].
        if ((contentLinkedList.isEmpty() || contentLinkedList.last != content) && !TextUtils.isEmpty(content)) {
            contentLinkedList.add(content)
        }
        showToast()
    }

    fun show(contentRes: Int) {
        val content = mApplication.getString(contentRes)
        if ((contentLinkedList.isEmpty() || contentLinkedList.last != content) && !TextUtils.isEmpty(content)) {
            contentLinkedList.add(content)
        }
        showToast()
    }

    internal fun showToast() {
        if (!isToasting) {
            if (contentLinkedList.isNotEmpty()) {
                if (!TextUtils.isEmpty(contentLinkedList.peek())) {
                    isToasting = true
                    Toast.makeText(mApplication, contentLinkedList.peek(), Toast.LENGTH_SHORT).show()
                    // Drops any pending callback so that only one delayed advance of the queue is
                    // scheduled.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        isToasting = false
                        contentLinkedList.remove()
                        showToast()
                    }, 2600)
                } else {
                    // An empty head is discarded without a toast, and the next entry is tried at
                    // once.
                    contentLinkedList.remove()
                    showToast()
                }
            }
        }
    }

}
