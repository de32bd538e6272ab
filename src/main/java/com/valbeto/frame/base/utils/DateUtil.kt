package com.valbeto.frame.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A formatter is created per call because SimpleDateFormat instances are not thread-safe to share.
 */
object DateUtil {

    /**
     * Formats a Unix time given in seconds with the pattern, in the default time zone; e.g.
     * ("yyyy-MM-dd HH:mm", 0) gives "1970-01-01 08:00" at UTC+8.
     */
    fun formatForS(pattern: String, timeStampForS: Long): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeStampForS * 1000))
}
