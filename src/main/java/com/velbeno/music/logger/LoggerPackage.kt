/*
 * Groups optional URL, element and content log packages with a show type. The object counts as
 * empty only when all three packages are null, and isNotEmpty is exactly the negation of isEmpty.
 */
package com.velbeno.music.logger

import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent

class LoggerPackage(val mUrlPackage: ClientEvent.UrlPackage?,
                    val mElementPackage: ClientEvent.ElementPackage?,
                    val mContentPackage: ClientContent.ContentPackage?,
                    val mShowType: Int) {
    fun isNotEmpty() = mUrlPackage != null || mElementPackage != null || mContentPackage != null
    fun isEmpty() = mUrlPackage == null && mElementPackage == null && mContentPackage == null
}
