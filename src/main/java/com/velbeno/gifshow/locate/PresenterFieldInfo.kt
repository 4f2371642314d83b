/*
 * Pairs a field's name with its class name; equality compares both.
 */
package com.velbeno.gifshow.locate

data class PresenterFieldInfo(val fieldName: String, val fieldCls: String)
