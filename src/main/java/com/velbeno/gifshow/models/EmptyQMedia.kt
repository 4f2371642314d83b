/*
 * QMedia carrying only a duration, which init also copies into clipDuration.
 */
package com.velbeno.gifshow.models

class EmptyQMedia(duration: Long = 0) : QMedia(0, "", duration, 0, -1) {
    init {
        clipDuration = duration
    }
}
