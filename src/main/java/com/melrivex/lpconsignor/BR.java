package com.melrivex.lpconsignor;

/**
 * Binding variable ids, in the order of DataBinderMapperImpl's InnerBrLookup table.
 */
public class BR {
    /**
     * Id 0 means the whole observable changed; ActWalletBinding rebinds only on it.
     */
    public static final int _all = 0;
    public static final int itemEventHandler = 1;
    public static final int loginViewModel = 2;
    public static final int model = 3;
    public static final int viewHolder = 4;
    public static final int viewModel = 5;
}
