/*
 * EventBus payload posted by MyGPSBroadcast, carrying the flag from onIsGpsProvider.
 */
package com.melrivex.lpconsignor.receiver.event

class GPSProviderEvent(var isGpsProvider: Boolean)
