/*
 * Declares a plugin contract that takes a workspace draft, an optional player view and a play
 * duration, and emits a draft through an Observable.
 */
package com.kuaishou.edit

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView
import com.velbeno.utility.plugin.Plugin
import io.reactivex.Observable

interface VideoCoverGeneratorPlugin : Plugin {
    fun generateCover(
        draft: WorkspaceDraft,
        playerView: VideoSDKPlayerView?,
        playTimeDuration: Float
    ): Observable<WorkspaceDraft>

}
