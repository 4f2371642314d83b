/*
 * Gives every single-image track asset a clip range from 0 to 3 seconds, changed in place, and
 * emits each asset as a one-item observable.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2

import io.reactivex.Observable
import io.reactivex.functions.Function

object TrackAssetClipper : Function<EditorSdk2.TrackAsset, Observable<EditorSdk2.TrackAsset>> {
    override fun apply(trackAsset: EditorSdk2.TrackAsset): Observable<EditorSdk2.TrackAsset> {
        // 图片都是 3s
        if (EditorSdk2Utils.isSingleImagePath(trackAsset.assetPath)) {
            // Video assets keep their range here; ProjectBuilder trims them only when the whole
            // project runs too long.
            val timeRange = EditorSdk2Utils.createTimeRange(
                0.0, 3.0
            )
            trackAsset.clippedRange = timeRange
        }
        return Observable.just(trackAsset)
    }
}
