/*
 * EventBus payload from MyNetWorkBroadcast, which mutates isConnected on one shared instance.
 */
package com.melrivex.lpconsignor.receiver.event

class NetWorkConnectEvent(var isConnected: Boolean)
