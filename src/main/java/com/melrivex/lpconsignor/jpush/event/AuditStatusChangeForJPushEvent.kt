package com.melrivex.lpconsignor.jpush.event

/**
 * 推送事件
 * 审核状态变更
 */
class AuditStatusChangeForJPushEvent
