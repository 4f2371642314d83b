/*
 * Bridges one Fresco image-pipeline fetch into an RxJava Observable of Bitmap. Each subscription
 * starts a new decode request for imageUrl. BitmapFetchSubscriber then turns the data source's
 * outcome into onNext and onComplete, or onError, on that subscription's emitter.
 */
package app.push.hlg

import com.facebook.common.executors.CallerThreadExecutor
import android.graphics.Bitmap
import app.push.hlg.BitmapFetchSubscriber
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BitmapObservable<T>(val imageUrl: String?) : ObservableOnSubscribe<Bitmap> {
    override fun subscribe(emitter: ObservableEmitter<Bitmap>) {
        val imageRequest = ImageRequest.fromUri(imageUrl)

        val dataSource: DataSource<CloseableReference<CloseableImage>> =
            Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)

        // CallerThreadExecutor runs the subscriber's callbacks on whichever thread delivers the
        // result, so emissions happen on that thread.
        dataSource.subscribe(BitmapFetchSubscriber(emitter), CallerThreadExecutor.getInstance())
    }
}
