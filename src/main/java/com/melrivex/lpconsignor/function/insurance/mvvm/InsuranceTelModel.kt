package com.melrivex.lpconsignor.function.insurance.mvvm

/**
 * The insurance service phone number; content is dialled as it is.
 */
class InsuranceTelModel(var content: String = "")
