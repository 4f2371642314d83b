/*
 * Adapts a Fresco decoded-bitmap callback into an RxJava emitter. A non-null bitmap is emitted
 * once and the stream completes. A failure or a null result ends the stream with an error instead.
 */
package app.push.hlg

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import io.reactivex.ObservableEmitter

class BitmapFetchSubscriber(val emitter: ObservableEmitter<Bitmap>) : BaseBitmapDataSubscriber() {
    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        emitter.onError(Exception("getBitmap Failed"))
    }

    override fun onNewResultImpl(bitmap: Bitmap?) {
        // A null bitmap is reported as an error instead of being emitted.
        if (bitmap == null) {
            emitter.onError(Exception("getBitmap Failed"))
            return
        }
        // onComplete follows right away, so each fetch delivers at most one bitmap.
        emitter.onNext(bitmap)
        emitter.onComplete()
    }
}
