/*
 * Parses a string into a Date with a SimpleDateFormat pattern and time zone, by default UTC
 * timestamps whose trailing Z is a literal character. Text that does not match makes parse throw
 * ParseException instead of returning null.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseDate(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",  // 默认格式
    timeZone: TimeZone = TimeZone.getTimeZone("UTC")  // 默认时区
): Date? {
    val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
    formatter.timeZone = timeZone  // 设置时区
    return formatter.parse(this)  // 解析日期
}
