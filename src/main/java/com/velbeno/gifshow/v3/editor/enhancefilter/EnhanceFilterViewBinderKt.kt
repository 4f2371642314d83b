/*
 * Constants for the view binder; its animator runs 700 ms.
 */
@file:JvmName("EnhanceFilterViewBinderKt")

package com.velbeno.gifshow.v3.editor.enhancefilter

const val FILTER_ANI_DURATION = 700L
private const val TAG = "EnhanceFilterViewBinder"
