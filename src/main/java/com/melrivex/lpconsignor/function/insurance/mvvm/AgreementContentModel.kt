package com.melrivex.lpconsignor.function.insurance.mvvm

/**
 * Shared model of the insurance clause, robbery rule and declaration replies: the HTML content.
 */
class AgreementContentModel(var content: String = "")
