package com.valbeto.frame.base.utils;

import java.math.BigDecimal;

/**
 * <p>
 * 功能：金额或者其他小数的格式化操作
 */

public class BigDecimalUtils {
    /**
     * 向下舍 1.21 -> 1.2  其他以此类推
     * @param money 1.45
     * @param layer 小数精度 我理想一般保留两层小数点就够了
     * @return 最后结果
     */
    public static String roundDown(String money , int layer){
        // Truncates toward zero: "1.29" with layer 1 gives "1.2", "-1.29" gives "-1.2". A
        // non-numeric string throws NumberFormatException.
        return new BigDecimal(money).setScale(layer,BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 向下舍或者向上舍，根据进入舍入模式判断 RoundingMode对应的小数精度执行操作
     * 比如四舍五入 1.45 -> 1.5
     * @param money 1.45
     * @param layer 小数精度 我理想一般保留两层小数点就够了
     * @return 最后结果
     */
    public static String roundHalfUp(String money , int layer){
        // Ties round away from zero: "1.45" with layer 1 gives "1.5".
        return new BigDecimal(money).setScale(layer,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * @param money 1.45
     * @param layer 小数精度 我理想一般保留两层小数点就够了
     * @return 最后结果 按照输入的精度 , 比如 1.06 -> 1.1
     */
    public static String roundHalfDown(String money , int layer){
        // Ties round toward zero: "1.45" with layer 1 gives "1.4", while "1.46" gives "1.5".
        return new BigDecimal(money).setScale(layer,BigDecimal.ROUND_HALF_DOWN).toString();
    }
}
