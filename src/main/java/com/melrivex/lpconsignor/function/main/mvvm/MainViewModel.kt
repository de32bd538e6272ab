/*
 * Shared base for the main screen view models; it adds nothing to BaseViewModel.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import com.melrivex.lpconsignor.base.BaseViewModel

open class MainViewModel : BaseViewModel()
