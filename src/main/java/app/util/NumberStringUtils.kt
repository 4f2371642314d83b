/*
 * Adjusts numeric strings: null or empty gives "", strings made only of digits are parsed as Int
 * and shifted, and anything else, including "-3", comes back unchanged.
 */
package app.util

import android.text.TextUtils

object NumberStringUtils {

    fun decrement(value: String?): String {
        if (value.isNullOrEmpty()){
            return ""
        }
        // decrement("0") gives "-1"; a digit string beyond Int range makes toInt throw.
        return if (TextUtils.isDigitsOnly(value)){
            (value.toInt() - 1).toString()
        } else {
            value
        }
    }

    fun addOffset(value:String?, offset: Int = 1):String{
        if (value.isNullOrEmpty()){
            return ""
        }
        return if (TextUtils.isDigitsOnly(value)){
            (value.toInt() + offset).toString()
        } else {
            value
        }
    }

    fun emptyIfZero(value: String?): String {
        if (value.isNullOrEmpty()){
            return ""
        }
        // Only the exact string "0" is blanked; "00" is returned as is.
        if (value == "0"){
            return ""
        }
        return value
    }
}
