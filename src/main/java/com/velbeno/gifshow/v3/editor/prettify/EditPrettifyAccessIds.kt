/*
 * Groups the string keys for prettify editor fragments, filter fragments, makeup and body updates
 * and the tab set. Callers should compare against these constants instead of retyping the values.
 */
package com.velbeno.gifshow.v3.editor.prettify

public object EditPrettifyAccessIds {

  public const val GENERATE_FRAGMENT: String = "GENERATE_FRAGMENT"

  public const val GENERATE_FILTER_FRAGMENT: String = "GENERATE_FILTER_FRAGMETN"

  public const val EDIT_FILTER_FRAGMENT: String = "EDIT_FILTER_FRAGMENT"

  public const val MAKEUP_UPDATE: String = "MAKEUP_UPDATE"

  public const val BODY_UPDATE: String = "BODY_UPDATE"

  public const val PRETTIFY_FRAGMENT: String = "PRETTIFY_FRAGMENT"

  public const val EDIT_PRETTIFY_TABS: String = "EDIT_PRETTIFY_TABS"
}
