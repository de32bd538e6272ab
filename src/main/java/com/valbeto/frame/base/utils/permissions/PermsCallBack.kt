/*
 * Notified with the request code and permissions once a request is fully granted.
 */
package com.valbeto.frame.base.utils.permissions

interface PermsCallBack {
    fun allPermsGranted(requestCode: Int, perms: Array<String>)
}
