/*
 * Shared log tag and square thumbnail edge size, in pixels, for the reorder adapter.
 */
@file:JvmName("ReorderImageAdapterKt")

package com.velbeno.gifshow.v3.editor.reorder.adapter

public const val TAG: String = "ReorderImageAdapter"

public const val THUMBNAIL_WIDTH: Int = 150
