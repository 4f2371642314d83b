/*
 * Supplies a fragment delegate, built from a Context, for a main album tab.
 */
package com.velbeno.gifshow.album

import android.content.Context
import com.velbeno.gifshow.fragment.FragmentDelegateV2 as FragmentDelegate

interface IMainTabExtension {
    fun createFragmentDelegate(context: Context): FragmentDelegate<*>
}
