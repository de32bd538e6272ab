package com.melrivex.lpconsignor.function.insurance.mvvm

/**
 * The insurance explanation text (HTML) returned by the server.
 */
class InsuranceExplanationModel(var content: String = "")
