/*
 * Turns a list of upload tokens into url requests, then submits the feedback. onChanged disables
 * the send button and, on the IO dispatcher, requests a url for each image or video token in turn.
 * After the last request it shows a success toast and calls sendFeedBack on the main thread. All
 * requests share the view model's urlApi field.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.api.UrlApi
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackSendObserver(private val activity: FeedBackActivity) : Observer<List<String>> {

    override fun onChanged(urls: List<String>?) {
        val btnSend = activity.findViewById<AppCompatButton>(R.id.sendFeedback)
        // Blocks repeat taps before any request starts.
        btnSend.isClickable = false
        urls?.let {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val jobs = mutableListOf<Deferred<Any?>>()
                for (i in it.indices) {
                    val token = it[i]
                    // Each upload starts only after the ones before it have finished
                    jobs.awaitAll()
                    // uploadedTypes is read at the same index as the token; entries of any other
                    // type, and tokens whose url request fails, are skipped.
                    when (activity.viewModel.uploadedTypes.value?.get(i)) {
                        activity.imageType -> jobs.add(async {
                            // The lambda captures this token. The previous request has already
                            // finished, so overwriting the shared urlApi cannot change the token a
                            // running getUrl uses.
                            activity.viewModel.urlApi = { UrlApi.instance.getUrl(token, activity.defaultType) }
                            // runCatching keeps a failed request from failing this Deferred.
                            // Without it, awaitAll would throw and sendFeedBack would never run.
                            runCatching { activity.viewModel.getUrl(i) }
                        })
                        // Videos take the same path as images, also with defaultType.
                        activity.videoType -> jobs.add(async {
                            activity.viewModel.urlApi = { UrlApi.instance.getUrl(token, activity.defaultType) }
                            runCatching { activity.viewModel.getUrl(i) }
                        })
                        else -> {}
                    }
                }
                // Waits for the last request, which the loop itself never awaited.
                jobs.awaitAll()
                // The toast and sendFeedBack touch the UI, so they run on the main thread.
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, activity.getString(R.string.feedback_upload_success), Toast.LENGTH_SHORT).show()
                    activity.sendFeedBack()
                }
            }
        }
    }
}
