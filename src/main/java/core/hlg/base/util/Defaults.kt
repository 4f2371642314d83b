package core.hlg.base.util

/** value when it is neither null nor empty, else default. */
fun stringOrDefault(value: String?, default: String): String =
    if (value.isNullOrEmpty()) default else value

/** value when it is not null, else default. */
fun intOrDefault(value: Int?, default: Int): Int = value ?: default

