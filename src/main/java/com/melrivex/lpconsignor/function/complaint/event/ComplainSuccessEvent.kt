/*
 * Empty marker event posted on EventBus once a complaint is accepted or already exists.
 */
package com.melrivex.lpconsignor.function.complaint.event

class ComplainSuccessEvent
