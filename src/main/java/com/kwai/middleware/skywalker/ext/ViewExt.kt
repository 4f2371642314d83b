/*
 * Hides or shows the soft keyboard, doing nothing when the view or context is null or
 * isActivityActive is false.
 */
package com.kwai.middleware.skywalker.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View?.hideKeyboard() {
  if (this?.context == null) return

  // 检测当前页面的activity状态是否已销毁
  if (!this.context.isActivityActive) return

  val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View?.showKeyboard() {
  if (this?.context == null) return

  // 检测当前页面的activity状态是否已销毁
  if (!this.context.isActivityActive) return

  val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
  // Unlike hiding, this toggles input globally instead of using the view's window token.
  imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}
