/*
 * AttrAnimProgressFragment variant whose only change is the Theme_Dialog_Progress_NoBack dialog
 * style.
 */
package com.velbeno.gifshow.imagecrop

import com.velbeno.gifshow.fragment.AttrAnimProgressFragment
import com.velbeno.gifshow.album.R

class NoBackProgressFragment : AttrAnimProgressFragment() {
    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Progress_NoBack
    }
}
