/*
 * Formats a byte count in 1024 steps with one decimal, e.g. 1536 becomes "1.5KB" and 512 becomes
 * "512.0B".
 */
package app.util

import java.text.DecimalFormat

class FileSizeUtils {
    companion object FileSizeFormatter {
        fun format(size: Long): String {
            val format = DecimalFormat("#.0")
            // Zero is handled separately because "#.0" would print it as ".0"; sizes of 1024 GB
            // and above stay in GB.
            return if (size == 0L) {
                "0B"
            } else if (size < 1024) {
                format.format(size.toDouble()) + "B"
            } else if (size < 1024 * 1024) {
                format.format(size.toDouble() / 1024) + "KB"
            } else if (size < 1024 * 1024 * 1024) {
                format.format(size.toDouble() / (1024 * 1024)) + "MB"
            } else {
                format.format(size.toDouble() / (1024 * 1024 * 1024)) + "GB"
            }
        }
    }
}
