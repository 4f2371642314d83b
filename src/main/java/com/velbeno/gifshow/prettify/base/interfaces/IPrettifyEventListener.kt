/*
 * Callbacks for prettify events: a filter fragment being created, a tab selected by index, and a
 * touch view being clicked.
 */
package com.velbeno.gifshow.prettify.base.interfaces

import com.velbeno.gifshow.recycler.fragment.BaseFragment

interface IPrettifyEventListener {
    fun onGenerateFilterFragment(fragment: BaseFragment)
    fun onTabClick(selectIndex: Int)
    fun onTouchViewClick()
}
