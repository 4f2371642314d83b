/*
 * Serializable holder for one duration, written by Gson as duration and -1 until set.
 */
package com.kwai.yoda.logger

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MethodDurationParams: Serializable {
    @SerializedName("duration")
    var duration: Long = -1L
}
