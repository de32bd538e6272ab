package com.melrivex.lpconsignor.function.main.mvvm

/**
 * The customer service phone number; content is dialled as it is.
 */
class ServiceTelModel(var content: String = "")
