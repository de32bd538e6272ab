/*
 * Holds the service agreement text that getServiceAgreementModel returns inside BaseModel.
 */
package com.melrivex.lpconsignor.api.model

class ServiceAgreementModel(val content: String = "")
