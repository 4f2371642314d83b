/*
 * Builds a FontableEditorFragment whose editor arguments come from a BaseEditorFragment.Builder:
 * no at-friends or emoji, text changes monitored under this holder's hashCode, and finish and hint
 * texts taken from string resources. Each get() returns a new fragment.
 */
package com.velbeno.gifshow.v3.editor.font

import android.os.Bundle
import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil

class FloatEditFragmentHolder {
    private fun getArguments(): Bundle {
        return BaseEditorFragment.Builder()
                .setEnableAtFriends(false)
                .setEnableEmoji(false)
                .setMonitorTextChange(true)
                .setMonitorId(hashCode())
                .setFinishButtonText(CommonUtil.string(R.string.finish))
                .setHintText(CommonUtil.string(R.string.text))
                .build()
    }

    operator fun get() = FontableEditorFragment().apply { arguments = this@FloatEditFragmentHolder.getArguments() }
}

private const val TAG = "FloatEditFragmentHolder"
