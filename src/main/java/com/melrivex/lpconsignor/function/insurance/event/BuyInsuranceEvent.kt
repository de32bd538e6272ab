/*
 * Empty event class with no fields, methods or constructor parameters.
 */
package com.melrivex.lpconsignor.function.insurance.event

class BuyInsuranceEvent{

}
