/*
 * Shared constants: the view-type ids the adapter switches on, and the log tag.
 */
@file:JvmName("FontAdapterKt")

package com.velbeno.gifshow.v3.editor.font.adapter

const val VIEW_TYPE_REMOTE = 0
const val VIEW_TYPE_LOCAL = 1

const val HALF_BUTTON_WIDTH = 37.5f

const val TAG = "FontBIZ"
