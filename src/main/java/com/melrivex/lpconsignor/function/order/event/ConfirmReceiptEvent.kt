/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.melrivex.lpconsignor.function.order.event

class ConfirmReceiptEvent {
}
