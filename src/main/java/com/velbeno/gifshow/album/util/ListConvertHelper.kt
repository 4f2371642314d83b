/*
 * Returns the receiver itself when it already is a java.util.ArrayList, so callers may share that
 * instance. Otherwise it copies the elements in order into a new ArrayList.
 */
package com.velbeno.gifshow.album.util

import com.velbeno.gifshow.album.vm.viewdata.ISelectableData

import java.util.ArrayList

/**
 * kotlin 没有提供这个 api, 自己实现一下。
 */
fun List<ISelectableData>.toJavaArrayList(): ArrayList<ISelectableData> {
    (this as? ArrayList<ISelectableData>)?.let {
        return it
    }

    return ArrayList<ISelectableData>().apply {
        this@toJavaArrayList.forEach {
            add(it)
        }
    }
}
