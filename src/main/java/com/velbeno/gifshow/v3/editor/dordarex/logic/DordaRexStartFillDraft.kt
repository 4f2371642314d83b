package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.util.NearbyCommunityUtil

import io.reactivex.Observable as q_2
import io.reactivex.functions.Function as o_2

class DordaRexStartFillDraft(private val downloadResultCode: DordaRexErrorCode)
    : o_2<WorkspaceDraft, q_2<DordaRexErrorCode>> {

    @Throws(Exception::class)
    override fun apply(it: WorkspaceDraft): q_2<DordaRexErrorCode> {
        // Fills the draft, then passes on the result code given at construction, whatever the
        // draft holds.
        NearbyCommunityUtil.fillDraft(it)
        return q_2.just(downloadResultCode)
    }
}
