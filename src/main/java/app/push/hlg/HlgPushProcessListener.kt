/*
 * Handles incoming push messages for the push library. Each message goes to
 * PushManager.handlePush. Tapping a notification builds an Intent to MainActivity or to the scheme
 * router, depending on hlgUri. Notification images are fetched through BitmapObservable on the io
 * scheduler.
 */
package app.push.hlg

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.common.PushManager
import app.feed.analytics.FeedAnalytics
import com.zensarel.hlg.base.push.HlgPushMsgData
import com.zensarel.hlg.ui.main.MainActivity
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity
import com.velbeno.gifshow.push.PushChannel
import com.velbeno.gifshow.push.api.PushProcessListener
import androidx.core.app.NotificationCompat
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HlgPushProcessListener(val application: Application) : PushProcessListener<HlgPushMsgData> {
    override fun processPushMessage(
        context: Context?,
        data: HlgPushMsgData?,
        channel: PushChannel?,
        foreground: Boolean,
        extraFlag: Boolean): Boolean {
        Timber.tag("HlgPushProcessListener").d("processPushMessage $data ${data?.mPayloadToPushChannel}")

        // This runs before the null check, so handlePush also receives null data.
        PushManager.handlePush(data)

        // Example: a message with mPayloadToPushChannel true yields false whatever refreshFlag
        // holds; any other non-null message returns refreshFlag as it stands after handlePush ran.
        return if (data==null || data.mPayloadToPushChannel)
            false
        else PushManager.refreshFlag
    }

    override fun createIntentByPushMessage(data: HlgPushMsgData, foreground: Boolean): Intent {
        Timber.tag("HlgPushProcessListener").d("createIntentByPushMessage $data")

        // If the library calls both processPushMessage and this method for one message, handlePush
        // sees that message twice.
        PushManager.handlePush(data)
        FeedAnalytics.enterSource = "push"
        // A null or blank hlgUri falls back to MainActivity; otherwise the parsed URI goes to
        // SchemeFilterActivity as the Intent data.
        return if (data.hlgUri.isNullOrBlank()) {
            Intent(application, MainActivity::class.java)
        } else {
            val intent = Intent(application, SchemeFilterActivity::class.java)
            // NEW_TASK lets this Intent be started from a non-activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse(data.hlgUri))
            intent
        }
    }

    override fun getBitmapRx(imageUrl: String): Observable<Bitmap> {
        // subscribeOn moves the start of the Fresco fetch onto the io scheduler; results still
        // arrive on the thread Fresco delivers them on.
        return Observable.create(BitmapObservable<Bitmap?>(imageUrl)).subscribeOn(
            Schedulers.io())
    }

    override fun getPushMessageId(data: HlgPushMsgData): String {
        return data.mPushId
    }

    /**
     * Only logs; the builder is left unchanged.
     */
    override fun reprocessNotification(builder: NotificationCompat.Builder, data: HlgPushMsgData) {
        Timber.tag("HlgPushProcessListener").d("reprocessNotification $data")
    }

    companion object
}
