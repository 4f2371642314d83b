/*
 * Millisecond lengths of a second, minute, hour and day as Long constants.
 */
package com.kwai.middleware.skywalker.ext

const val SECOND_IN_MILLS = 1000L

const val MINUTE_IN_MILLS = 60 * 1000L

const val HOUR_IN_MILLS = 60 * 60 * 1000L

const val DAY_IN_MILLS = 24 * 60 * 60 * 1000L
