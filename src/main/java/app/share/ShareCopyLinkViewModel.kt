/*
 * Asks the copy-link API for a link to an item and stores the returned data in shareLink. The
 * field stays unchanged when the response body is null.
 */
package app.share

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.api.ShareApi
import app.api.requestApi

class ShareCopyLinkViewModel(application: Application) : AndroidViewModel(application) {
    var shareLink: String? = null

    fun requestShareLink(type: Int, itemId: String) {
        requestApi(
            block = { ShareApi.create().fetchCopyLink(type, itemId) },
            success = { shareCopy -> shareCopy.body()?.let { shareLink = it.data } }
        )
    }

}
