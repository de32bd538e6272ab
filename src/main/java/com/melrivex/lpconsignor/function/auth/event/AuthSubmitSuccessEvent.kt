/*
 * Carries no data; posted on the default EventBus after authentication submission succeeds.
 */
package com.melrivex.lpconsignor.function.auth.event

class AuthSubmitSuccessEvent
