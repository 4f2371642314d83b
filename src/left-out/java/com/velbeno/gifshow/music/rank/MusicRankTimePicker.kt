/*
 * Shows a wheel picker of past rank dates and reports the chosen date as milliseconds. setTime
 * refills two parallel lists, raw millis and formatted strings, and remembers the index of the
 * selected time. show builds the picker the first time it is called, attached to the activity's
 * content view, and then moves the wheel to that index. Confirming returns the wheel position to
 * the select callback, which maps it back into rankTimeMillisList for the listener.
 */
package com.velbeno.gifshow.music.rank

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.utils.getFormatTime
import java.util.concurrent.TimeUnit

class MusicRankTimePicker {
    private var optionsPickerView: OptionsPickerView<String>? = null

    private var rankTimeSelectedIndex = 0

    private val rankTimeMillisList = mutableListOf<Long>()

    /**
     * 全量历史列表
     */
    private val rankTimeStringList = mutableListOf<String>()

    var listener: OnTimeSelectedListener? = null

    interface OnTimeSelectedListener {
        fun onSelected(time: Long)
    }

    /**
     * 初始化时间选择器
     */
    private fun init(activity: Activity) {
        val pvOptions = OptionsPickerBuilder(activity, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // options1 indexes both lists alike, because setTime fills them in the same order.
                listener?.onSelected(rankTimeMillisList[options1])
            }
        })
            .setLayoutRes(R.layout.pickerview_custom_options, object : CustomListener {
                override fun customLayout(v: View) {
                    val tvTitle = v.findViewById<TextView>(R.id.title)
                    tvTitle.text = activity.getString(R.string.top_music_rank_date_picker_title)
                    v.findViewById<View>(R.id.optionspicker).setBackgroundResource(R.drawable.picker_view_common_bg)
                    // Cancel only closes the picker, so no selection reaches the listener.
                    v.findViewById<View>(R.id.cancel).setOnClickListener { optionsPickerView?.dismiss() }
                    v.findViewById<View>(R.id.finish).setOnClickListener {
                        // Finish reports the current wheel position through the select listener
                        // first, and only then closes the picker.
                        optionsPickerView?.returnData()
                        optionsPickerView?.dismiss()
                    }
                }
            })
            .b(20)
            .e(-0xb000)
            .f(-0x686869)
            .c(-0x333334)
            .a(0, 0, 0)
            .setLineSpacingMultiplier(2.2f)
            .setDecorView(activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {}
            })
            .build<String>()
        optionsPickerView = pvOptions
        pvOptions.findViewById(R.id.optionspicker)?.setBackgroundResource(R.drawable.picker_view_common_bg)
        pvOptions.setPicker(rankTimeStringList)
        optionsPickerView?.setOnDismissListener(object : OnDismissListener {
            override fun onDismiss(o: Any?) {}
        })
    }

    fun dismiss() {
        optionsPickerView?.dismiss()
    }

    fun setTime(selected: Long, historyList: List<Long>) {
        rankTimeMillisList.clear()
        rankTimeStringList.clear()

        rankTimeMillisList.addAll(historyList)
        // Example: history [t1, t2, t3] with selected t2 gives index 1. A time absent from the
        // history gives -1, and show then passes -1 to setSelectOptions.
        rankTimeSelectedIndex = rankTimeMillisList.indexOf(selected)

        rankTimeMillisList.forEach {
            // Each entry becomes a yyyy/MM/dd date string at the same position as its millisecond
            // value.
            rankTimeStringList.add(getFormatTime(it, TimeUnit.MILLISECONDS, MUSIC_RANK_TIME_ITEM_PATTERN))
        }
    }

    fun show(activity: Activity) {
        // The picker is built only once, bound to the first activity passed in. Later calls reuse
        // it with whatever lists setTime last filled.
        if (optionsPickerView == null) {
            init(activity)
        }
        optionsPickerView?.setSelectOptions(rankTimeSelectedIndex)
        optionsPickerView?.show()
    }

    companion object{
        const val MUSIC_RANK_TIME_ITEM_PATTERN = "yyyy/MM/dd"
    }
}
