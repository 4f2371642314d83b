/*
 * Log tag and cursor widths by pixel text size: below 40 gives 2, below 60 gives 4, otherwise 6.
 */
package com.velbeno.gifshow.v3.editor.text.widget

const val TAG = "CommonDrawerEditText"

const val SMALL_CURSOR_THRESHOLD = 40

const val MIDDLE_CURSOR_THRESHOLD = 60

const val SMALL_CURSOR_SIZE = 2

const val MIDDLE_CURSOR_SIZE = 4

const val LARGE_CURSOR_SIZE = 6
