/*
 * Holds the string keys used to pass an address, longitude and latitude.
 */
package com.valbeto.gd_alimap

object ConstantForAliMap {
    //常量类，或者用于代码中传递配置信息
    object Keys {
        val ADDRESS: String = "Address"
        val LON: String = "lon"
        val LAT: String = "lat"

    }
}
