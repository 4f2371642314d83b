/*
 * Looks up a media item's track asset through the shared MediaTrackAssetManager. It then passes
 * the asset through TrackAssetClipper, so image assets get a fixed clip range.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.model.MediaTrackAssetManager
import com.velbeno.gifshow.models.QMedia

import io.reactivex.Observable
import io.reactivex.functions.Function

object MediaToTrackAsset : Function<QMedia, Observable<EditorSdk2.TrackAsset>> {
    override fun apply(it: QMedia): Observable<EditorSdk2.TrackAsset> {
        return MediaTrackAssetManager.getInstance().getTrackAsset(it).toObservable()
            .flatMap(TrackAssetClipper)
    }
}
