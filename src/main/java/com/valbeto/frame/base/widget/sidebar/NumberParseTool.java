package com.valbeto.frame.base.widget.sidebar;

public class NumberParseTool {

    /**
     * The int in the text (surrounding spaces allowed), or 0 when it is null or not an int.
     */
    public static int parseInt(String text) {
        if (text == null) return 0;
        try {
            // Values outside the int range, such as "3000000000", and decimals, such as "1.5",
            // also give 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
