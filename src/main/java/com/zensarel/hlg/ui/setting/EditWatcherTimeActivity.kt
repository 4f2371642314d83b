/*
 * Edits a duration stored under the "WatcherTime" key. The field is filled with the saved value,
 * or with 30 when none is stored, and gets focus. Finish parses the text, saves it, shows a
 * success toast and closes the screen, while Cancel closes without saving; both first hide an open
 * keyboard.
 */
package com.zensarel.hlg.ui.setting

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.common.GlobalStore as KvStore
import app.util.KeyboardUtils as KeyboardHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R

@Route(path = "/app/profile/edit_watcher_time")
class EditWatcherTimeActivity : FragmentActivity() {
    val defaultWatcherTime = 30

    /**
     * Hides the edit field's keyboard after a delay, and does nothing when KeyboardHelper reports
     * that no keyboard is active.
     */
    private fun showKeyboard() {
        if (KeyboardHelper.isKeyboardActive(this)) {
            KeyboardHelper.hideKeyboardDelayed(this, findViewById<AppCompatEditText>(ViewIdResources.editTime))
        }
    }

    fun initView() {
        //获取默认时长
        val defaultWatcherTime = KvStore.store.getLong("WatcherTime", this.defaultWatcherTime.toLong())
        findViewById<AppCompatEditText>(ViewIdResources.editTime).setText(defaultWatcherTime.toString())
        findViewById<AppCompatEditText>(ViewIdResources.editTime).requestFocus()
        findViewById<AppCompatEditText>(ViewIdResources.editTime).selectionEnd
        findViewById<AppCompatTextView>(ViewIdResources.editCancel).setOnClickListener {
            showKeyboard()
            onBackPressed()
        }
        findViewById<AppCompatTextView>(ViewIdResources.editFinish).setOnClickListener {
            showKeyboard()
            val et = findViewById<AppCompatEditText>(ViewIdResources.editTime).text
            // Text that is empty, not a whole number, or too large for a Long falls back to the
            // default of 30: "45" saves 45, while "" or "4.5" saves 30. A signed value such as
            // "-5" parses and is saved as -5.
            val valueOf = et?.toString()?.toLongOrNull() ?: this.defaultWatcherTime.toLong()
            KvStore.store.putLong("WatcherTime", valueOf)
            Toast.makeText(this, getString(R.string.setting_success), Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watcher_time)
        initView()
    }

    companion object
}
