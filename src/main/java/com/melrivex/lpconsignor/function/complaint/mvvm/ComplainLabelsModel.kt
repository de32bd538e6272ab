/*
 * Wraps the list of complaint labels returned by the server.
 */
package com.melrivex.lpconsignor.function.complaint.mvvm

class ComplainLabelsModel(var lists: List<ComplainLabelsModelBean> = ArrayList())
