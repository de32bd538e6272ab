/*
 * Subclass of BaseViewModel with an empty body that adds no members.
 */
package com.melrivex.lpconsignor.function.search_address.mvvm

import com.melrivex.lpconsignor.base.BaseViewModel

class SelectAddressViewModel : BaseViewModel() {

}
