package com.melrivex.lpconsignor.function.auth.mvvm

import com.melrivex.lpconsignor.api.model.ServiceAgreementModel

/**
 * The user service agreement comes back in the same shape as the login screen's service
 * agreement, so both share ServiceAgreementModel.
 */
typealias UseAgreementModel = ServiceAgreementModel
