/*
 * Bottom extension supplying a fragment, its height, and whether it covers.
 */
package com.velbeno.gifshow.album

import androidx.fragment.app.Fragment

interface IBottomExtension {
    val fragment: Fragment
    val fragmentHeight: Float
    val isCover: Boolean
}
