/*
 * Callbacks for close-button and target-URL clicks, each with an optional source string, kept from
 * shrinking by @Keep.
 */
package com.braderia.plugin.kwaiui.flex

import androidx.annotation.Keep

@Keep
interface IFlexEventHandler {
  fun onCloseBtnClick(source: String?)
  fun onTargetUrlClick(targetUrl: String?, source: String?)
}
