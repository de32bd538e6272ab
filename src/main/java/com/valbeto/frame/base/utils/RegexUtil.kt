package com.valbeto.frame.base.utils

object RegexUtil {

    /** Mainland China mobile number: 11 digits starting with 13 to 19. */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Resident ID card number: 18 characters (area code, birth date yyyyMMdd, sequence, check
     * digit or X) or the old 15-digit form (birth date yyMMdd, no check digit). The check digit
     * itself is verified by IdCarNumUtils.
     */
    private val ID_CARD = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$" +
            "|^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$")

    /** A plain decimal number such as "12", "-3" or "0.5", which String.toFloat() accepts. */
    private val NUMBER = Regex("^-?\\d+(\\.\\d+)?$")

    /**
     * The whole input must match; null gives false.
     */
    fun isPhoneNumber(phone: CharSequence?): Boolean = phone != null && PHONE.matches(phone)

    /**
     * Only the format is checked: 19990231 passes the date part, since 01 to 31 is accepted for
     * any month.
     */
    fun isIDCard(idCard: CharSequence?): Boolean = idCard != null && ID_CARD.matches(idCard)

    /**
     * Inputs such as "1.", ".5" and "1e3" are rejected.
     */
    fun isNumber(str: CharSequence?): Boolean = str != null && NUMBER.matches(str)
}
