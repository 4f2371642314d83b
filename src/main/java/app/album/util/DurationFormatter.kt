/*
 * Formats millisecond durations as clock text, reading them as UTC times so no zone offset shifts
 * the digits.
 */
package app.album.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DurationFormatter {
    private val hmsFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
    private val msFormat = SimpleDateFormat("m:ss")

    fun formatDuration(durationInMills: Long): String {
        // From one hour up: 3,725,000 ms gives "01:02:05"; below it, 65,000 ms gives "1:05".
        return if (durationInMills >= 3600000) {
            hmsFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
            hmsFormat.format(Date(durationInMills))
        } else {
            msFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
            msFormat.format(Date(durationInMills))
        }
    }
}
