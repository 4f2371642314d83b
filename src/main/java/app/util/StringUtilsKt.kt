/*
 * Return a fallback in place of an empty string or an Int of zero.
 */
package app.util

fun String.ifEmpty(dest: String): String{
    return if (this.isEmpty()) dest else this
}

fun Int.orDefault(defaultValue: Int): Int {
    return if (this == 0) defaultValue else this
}
