/*
 * Sets the Java class name that holds this file's top-level TAG constant.
 */
@file:JvmName("StatefulListHolderKt")

package com.velbeno.gifshow.base.livedata.stateful

const val TAG = "StatefulListHolder"
