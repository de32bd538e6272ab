package com.valbeto.gd_alimap;

/**
 * A utility class that is used to map between layout variable ids
 * and variable names. For each data binding variable in layouts,
 * a constant field like {@link com.valbeto.gd_alimap.BR#name} will be generated
 * and can be used to find the id.
 *
 * 注意：这个类是自动生成，如果这个类中缺少某个常量，需要执行：rebuild project.
 */
public class BR {
    /**
     * Generated ids mapping data binding variable names to integers; _all is 0 and the others
     * follow in name order.
     */
    public static final int _all = 0;
    public static final int itemEventHandler = 1;
    public static final int loginViewModel = 2;
    public static final int model = 3;
    public static final int viewHolder = 4;
    public static final int viewModel = 5;
}
