/*
 * Runs once trans coding has exported its media. It stores the result media list on the project
 * and tells listeners trans coding ended if it was requested. It records the step time and then
 * works out which style and music to pre-select, emitting a Pair of style id and music id. When a
 * pre-selected music id has no local match, it fetches the music detail over the network, and
 * DordaRexStartMusicDetail or DordaRexStartMusicDetailError builds the pair.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kuaishou.android.model.music.MusicType
import com.kuaishou.android.model.response.MusicDetailResponse
import com.velbeno.gifshow.retrofit.PublicApiService
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.Log
import com.velbeno.utility.singleton.Singleton

import io.reactivex.Observable as q_2
import io.reactivex.functions.Function as o_2

import kotlin.jvm.internal.Ref

class DordaRexStartTransCodeEnd(
    val project: DordaRexProject,
    private val shouldTransCode: Boolean,
    private val costs: MutableList<Long>,
    private val startTime: Ref.LongRef
) : o_2<DordaRexTransCoder.ExportResult, q_2<Pair<String, String>>> {
    @Throws(Exception::class)
    override fun apply(exportResult: DordaRexTransCoder.ExportResult): q_2<Pair<String, String>> {
        project.mMedias = exportResult.resultMediaList
        Log.i(TAG, "start: trans code over")
        if (shouldTransCode) {
            project.notifyListeners(DordaRexStartNotifyTransCodeEnd)
            Log.i(TAG, "start: trans code over notifyListeners onTransCodeEnd")
        }
        costs.add(System.currentTimeMillis() - startTime.element)
        startTime.element = System.currentTimeMillis()
        // An empty theme id ends here with ("", ""), skipping any music lookup even if a music id
        // is set.
        if (project.mPreSelectThemeId.isEmpty()) {
            Log.i(TAG, "start: no pre select style")
            return q_2.just(Pair("", ""))
        }
        // Held in a Ref so the network callbacks read the style id after it may be replaced below.
        val preStyle: Ref.ObjectRef<String> = Ref.ObjectRef()
        preStyle.element = project.mPreSelectThemeId
        // A theme id of "-1" skips the style lookup and is passed on as is.
        if ("-1" != project.mPreSelectThemeId) {
            val style = DordaRexStyleInfoManager.getStyleById(project.mPreSelectThemeId)
            if (style != null) {
                // firstOrNull leaves mPreSelectMusic null when no music in the style has the
                // pre-selected id.
                project.mPreSelectMusic = style.mMusics.firstOrNull { it.mId == project.mPreSelectMusicId }
            } else {
                Log.i(TAG, "start: no pre select Style " + project.mPreSelectThemeId)
                // For an unknown style id a random style takes its place, and mPreSelectMusic
                // keeps its earlier value.
                preStyle.element = DordaRexStyleInfoManager.getRandomStyle().mStyleId
            }
        }
        // The network fetch happens only when a music id is given, no local music was set, and its
        // type is not UNKNOWN.
        if (project.mPreSelectMusicId.isNotEmpty()
            && project.mPreSelectMusic == null
            && project.mPreSelectMusicType != MusicType.UNKNOWN){
            Log.i(TAG, "start: cant find music for style=" + preStyle.element + " music=" + project.mPreSelectMusicId + " start get music info")
            // The request is retried once, and onErrorReturn turns any remaining error into the
            // fallback pair, so this branch does not fail the chain.
            return Singleton.get(PublicApiService::class.java)
                .musicDetail(project.mPreSelectMusicId, project.mPreSelectMusicType.mValue)
                .retry(1)
                .map(ResponseFunction<MusicDetailResponse>())
                .map(DordaRexStartMusicDetail(this, preStyle))
                .onErrorReturn(DordaRexStartMusicDetailError(this, preStyle))
        }
        // Either local music was found or no fetch applies, so the pre-selected music id is passed
        // on, which may be empty.
        return q_2.just(Pair(preStyle.element, project.mPreSelectMusicId))
    }
}
