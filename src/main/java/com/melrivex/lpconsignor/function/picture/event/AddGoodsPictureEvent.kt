/*
 * Wraps a list of goods picture paths as an event payload.
 */
package com.melrivex.lpconsignor.function.picture.event

class AddGoodsPictureEvent(val goodsPicturePathList: ArrayList<String>)
