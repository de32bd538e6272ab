/*
 * Holds the complaint notice text returned by the server.
 */
package com.melrivex.lpconsignor.function.complaint.mvvm

class ComplainNoticeModel(var content: String = "")
