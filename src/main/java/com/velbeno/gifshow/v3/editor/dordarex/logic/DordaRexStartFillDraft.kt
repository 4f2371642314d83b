/*
 * Fills the given workspace draft through NearbyCommunityUtil.fillDraft, then emits the download
 * result code fixed when this was built, so the draft step passes an earlier result on unchanged.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.util.NearbyCommunityUtil

import io.reactivex.Observable
import io.reactivex.functions.Function

class DordaRexStartFillDraft(private val downloadResultCode: DordaRexErrorCode)
    : Function<WorkspaceDraft, Observable<DordaRexErrorCode>> {

    @Throws(Exception::class)
    override fun apply(it: WorkspaceDraft): Observable<DordaRexErrorCode> {
        NearbyCommunityUtil.fillDraft(it)
        return Observable.just(downloadResultCode)
    }
}
