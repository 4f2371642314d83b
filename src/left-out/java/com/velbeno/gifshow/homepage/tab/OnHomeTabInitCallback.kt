/*
 * Functional interface, so a lambda can act as the callback receiving a HomeInitialTab.
 */
package com.velbeno.gifshow.homepage.tab

fun interface OnHomeTabInitCallback {
    fun onHomeTabInit(tab: HomeInitialTab)
}
