/*
 * Shows a list row's rank number as large billboard text. On create it tries once to load a
 * bundled font for the number view. On each bind it reads the injected position, resets the view's
 * visibility, size, margins and colour, and writes the one-based rank.
 */
package com.velbeno.gifshow.music.rank.tab.presenter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.utility.ColorUtils
import com.velbeno.utility.FontUtils

import app.resources.strings.inject.core.ValueProvider
import app.resources.strings.inject.core.BindingCallback

class MusicRankBillboardPresenter : KPresenterV2() , BindingCallback{
    /**
     * Gives this row's zero-based position at bind time. When it is null, the bind uses -1.
     */
    @JvmField
    var mPosition: ValueProvider<Int>? = null
    private var mFontTypeface: Typeface? = null
    private val mRankNum by bindView<TextView>(R.id.billboard_tv)

    lateinit var musicRankItemModel: MusicRankItemModel


    /**
     * The font is applied only when a context with resources and assets exists. It is loaded once
     * per presenter from onCreate, not on every bind.
     */
    private fun initProfileFontType() {
        try {
            if (context != null && context!!.resources != null && context!!.resources.assets != null) {
                mFontTypeface = FontUtils.getFromAsset("alte-din.ttf", context)
                mRankNum.setTypeface(mFontTypeface)
            }
        } catch (e: Exception) {
            // keep the default typeface when the font cannot be loaded
        }

    }

    override fun onCreate() {
        super.onCreate()
        initProfileFontType()
    }
    override fun onBind() {
        super.onBind()

        val position = mPosition?.get() ?: -1

        mRankNum.visibility = View.VISIBLE
        val layoutParams = mRankNum.layoutParams
        // Width and margins are adjusted only when the view's params are FrameLayout params. Under
        // any other parent they are left as they are.
        if (layoutParams != null && layoutParams is FrameLayout.LayoutParams) {
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
            layoutParams.leftMargin = CommonUtil.dip2px(14f)
            layoutParams.rightMargin = CommonUtil.dip2px(9f)
        }

        mRankNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
        mRankNum.setTextColor(ColorUtils.getColor(mRankNum.context, R.color.music_rank_billboard_text_color))
        // Single-digit ranks get a leading zero: position 0 shows "01", 8 shows "09", 9 shows
        // "10", and a missing position (-1) shows "00".
        mRankNum.text = if (position <= ZERO_POSITION) "0${position + 1}" else "${position + 1}"
    }

    /**
     * Returns a new injector for the "injector" tag and null for any other tag. getObjectsByTag
     * puts the same choice in a one-entry map keyed by this class.
     */
    override fun getObjectByTag(tag: String?): Any? = if (tag == "injector") MusicRankBillboardPresenterInjector() else null

    override fun getObjectsByTag(tag: String?): MutableMap<Class<Any>, Any?> {
        var map: HashMap<Class<Any>, Any?> = hashMapOf()
        if (tag == "injector") {
            map[MusicRankBillboardPresenter::class.java as Class<Any>] = MusicRankBillboardPresenterInjector()
        } else {
            map[MusicRankBillboardPresenter::class.java as Class<Any>] = null
        }
        return map
    }

    companion object {
        private val ZERO_POSITION = 8
    }
}
