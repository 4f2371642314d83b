/*
 * Formats a duration or timestamp given in any TimeUnit as text with a pattern in the default
 * locale.
 */
package com.velbeno.gifshow.music.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 *格式化时间
 */
fun Long.getFormatTime(timeUnit: TimeUnit, pattern: String): String {
    return when {
        // Zero gives an empty string rather than the formatted epoch.
        this == 0L -> {
            ""
        }
        else -> {
            // For example, 90 in SECONDS becomes 90000 milliseconds before it is formatted.
            SimpleDateFormat(pattern, Locale.getDefault()).format(
                    Date(if (timeUnit != TimeUnit.MILLISECONDS) TimeUnit.MILLISECONDS.convert(this, timeUnit) else this)
            )
        }
    }
}
