/*
 * Log tag and the two mode flags passed to changeAll.
 */
package com.velbeno.gifshow.v3.editor.reorder.repo

const val TAG = "ReorderAssetRepo"
const val REORDER_ITEM_CHANGE_ALL_NOTIFY = 1
const val REORDER_ITEM_CHANGE_ALL_NOT_NOTIFY = 2
