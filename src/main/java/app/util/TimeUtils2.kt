/*
 * Time helpers for millisecond timestamps: a duration formatted as mm:ss, a comment's age as
 * relative or dated text from string resources, checks for gaps over one hour or five minutes, and
 * a same-calendar-day test in a given time zone.
 */
package app.util

import android.content.Context
import com.zensarel.hlg.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt

object TimeUtils2 {
    /**
     * 格式化时长为字符串
     */
    fun formatDuration(duration: Long): String {
        val minute = duration / (60 * 1000)
        // For example, 125,900 ms gives minute 2 and second 5, so "02:05". Minutes have no upper
        // limit, so 3,600,000 ms gives "60:00".
        val second = (duration % (60 * 1000) / 1000).toDouble().roundToInt()

        var s = ""
        if (minute < 10) {
            s += "0"
        }
        s = "$s$minute:"

        if (second < 10) {
            s += "0"
        }
        s += second

        return s
    }

    /**
     * 如果两个时间相差在1小时以上
     */
    fun isOverOneHourApart(d1: Long, d2: Long) =
        abs(d2 - d1) > 60 * 60 * 1000

    /**
     * 格式化评论时间
     */
    fun formatCommentTime(context: Context, time: Long): String {
        val now = Calendar.getInstance()
        val diff = now.timeInMillis - time
        val currentYear = now[Calendar.YEAR]
        // The same Calendar is reused to read the year of time. diff and currentYear were taken
        // before this line, so overwriting the current time here is harmless.
        now.timeInMillis = time
        val formatYear =
            if (currentYear == now[Calendar.YEAR]) {
                SimpleDateFormat(context.getString(R.string.date_pattern_month_day), Locale.getDefault())
            } else {
                SimpleDateFormat(context.getString(R.string.date_pattern_year_month_day), Locale.getDefault())
            }

        val m = 60
        val s = diff / 1000
        val min = s / m
        val hour = min / m
        // Whole days count here: 47 hours gives 1 and shows "one day ago", while 48 hours switches
        // to the date. A future time gives a negative diff and falls to "just now".
        if ((hour / 24) >= 2L) {
            return formatYear.format(time)
        } else if (hour < 1L) {
            return if (min < 1L) {
                context.getString(R.string.comment_time_just_now)
            } else {
                context.getString(R.string.comment_time_minute_ago, min)
            }
        } else if (hour < 24L) {
            return context.getString(R.string.comment_time_hour_ago, hour)
        } else {
            return context.getString(R.string.comment_time_one_day_ago)
        }
    }

    /**
     * 如果两个时间相差在5分钟以上
     */
    fun isOverFiveMinutesApart(d1: Long, d2: Long) =
        abs(d2 - d1) > 5 * 60 * 1000

    /**
     * 判断两个时间戳是否是同一天
     * @param time1     时间1
     * @param time2     时间2
     */
    fun isSameDay(time1: Long, time2: Long, timeZone: TimeZone = TimeZone.getDefault()): Boolean {
        // Instants 24 hours or more apart can never share a day, so they are rejected before the
        // day numbers are compared.
        val diff = time1 - time2
        return diff < 24 * 60 * 60 * 1000 && diff > -24 * 60 * 60 * 1000 &&
                getDayNumber(time1, timeZone) == getDayNumber(time2, timeZone)
    }

    /** 将时间戳转换为 timeZone 时区下的天数 */
    fun getDayNumber(timestamp: Long, timeZone: TimeZone): Long {
        // Adds the zone's offset at that instant, then integer-divides by a day's milliseconds to
        // count local days since the epoch.
        return (timestamp + timeZone.getOffset(timestamp)) / (60 * 60 * 24 * 1000)
    }
}
