/*
 * Holds a driver-audit push as a code and a message, plus optional nested data with content text,
 * a time and an audit status.
 */
package com.melrivex.lpconsignor.jpush.model

/**
 * 审核司机推送数据模型
 */
class AuditDriverModel {

    var code: String
    var msg: String
    var data: AuditDriverModelData?

    constructor(code: String = "",
                msg: String = "",
                data: AuditDriverModelData? = null) {
        this.code = code
        this.msg = msg
        this.data = data
    }

    class AuditDriverModelData {

        var content: String
        var time: Long
        var audit_status: String

        /**
         * With no arguments, content is empty, time is 0 and audit_status is "1".
         */
        constructor(content: String = "", time: Long = 0L, audit_status: String = "1") {
            this.content = content
            this.time = time
            this.audit_status = audit_status

        }

    }
}
