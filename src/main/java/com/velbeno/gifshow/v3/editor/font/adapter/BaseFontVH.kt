/*
 * Base view holder for font list items, switching each item between a selected look (a shadow
 * drawable on shadowView()) and an unselected look (a rounded background resource on
 * backgroundView()). Subclasses supply those two views and override whichever bind overload they
 * need. The adapter always calls the four-argument overload, which by default falls through to the
 * three-argument and then the two-argument one.
 */
package com.velbeno.gifshow.v3.editor.font.adapter

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel

import widget.drawable.ShadowDrawable

abstract class BaseFontVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var _selected = false
    var selected: Boolean
        get() = _selected
        set(value) {
            // Returning early on an unchanged value stops rebinds from rebuilding the drawable.
            // Because the field starts false, an item first bound as unselected keeps whatever
            // background its layout inflated.
            if (_selected == value) {
                return
            }
            _selected = value
            if (_selected) {
                backgroundView().background = null
                val shape = ShadowDrawable(
                    1,
                    CommonUtil.dip2px(16f),
                    Color.WHITE,
                    Color.BLACK,
                    20,
                    CommonUtil.dip2px(6f),
                    0, CommonUtil.dip2px(4f)
                )
                ViewCompat.setBackground(shadowView(), shape)
            } else {
                shadowView().background = null
                backgroundView().setBackgroundResource(R.drawable.font_item_round_normal)
            }
        }

    abstract fun backgroundView(): View

    abstract fun shadowView(): View

    open fun bind(position: Int, data: FontViewData) {

    }

    open fun bind(position: Int, data: FontViewData, payloads: List<Any>) {
        bind(position, data)
    }

    open fun bind(position: Int, data: FontViewData, payloads: List<Any>, fontVM: FontViewModel) {
        bind(position, data, payloads)
    }
}
