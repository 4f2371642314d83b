/*
 * Holds a list position plus an optional type and type index, with a Bundle for extra data.
 */
package com.velbeno.music.logger

import android.os.Bundle

class LoggerModel(val mPosition: Int) {
    var mType: Int? = null
    var mTypeIndex: Int? = null
    val mExtraData = Bundle()

    constructor(position: Int, type: Int) : this(position) {
        mType = type
    }
}
