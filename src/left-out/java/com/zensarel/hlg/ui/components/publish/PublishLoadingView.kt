/*
 * Shows a publish status panel that tracks two slices of the app store while the view is attached
 * to a window. Two subscriber fields receive the publish state and the progress state; skipRepeats
 * means each gets a value only when its slice changes. The publish state type decides which of the
 * progress bar, success label and error label is visible, and whether the container is shown or
 * hidden. The progress state only updates the bar's value. The subscribers are held in fields so
 * the same instances can be passed to both subscribe and unsubscribe.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.client.core.R
import app.redux.AppStoreHolder
import app.publish.state.PublishProgressState
import app.publish.state.PublishState
import app.filter.view.PublishLoadingClickListener
import app.filter.view.PublishLoadingRetryClickListener
import app.filter.view.PublishLoadingRunnable
import app.filter.view.PublishReportClickListener
import com.zensarel.hlg.model.publish.PublishStateType
import kotlinx.android.synthetic.main.item_publish_loading.view.*
import t.i.b_2

class PublishLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Copies the progress value onto the bar for each new progress state; a null state is skipped
     * by the safe call and leaves the bar unchanged.
     */
    private val progressStateSubscriber = b_2<PublishProgressState> { publishProgress ->
        publishProgress?.apply {
            publishProgressBar.progress = publishProgress.progress
        }
    }

    private val publishStateSubscriber = b_2<PublishState> { publishState ->
        publishState?.apply {
            // Only START shows the container and only NORMAL hides it, so SUCCESS, CANCEL and
            // ERROR change the children while keeping whatever container visibility was set
            // before.
            when (publishState.currentState) {
                PublishStateType.NORMAL -> {
                    hideContainer()
                }

                // Hiding both labels here clears a success or error label left over from an
                // earlier run.
                PublishStateType.START -> {
                    showContainer()
                    publishProgressBar.visibility = View.VISIBLE
                    publishErrorLabel.visibility = View.GONE
                    publishSuccessLabel.visibility = View.GONE
                }

                PublishStateType.SUCCESS -> {
                    publishProgressBar.visibility = View.GONE
                    publishSuccessLabel.visibility = View.VISIBLE
                    publishErrorLabel.visibility = View.GONE
                    // Posts PublishLoadingRunnable for this view to run 5000 ms later on the
                    // Looper of the thread delivering this state.
                    Handler().postDelayed(PublishLoadingRunnable(this@PublishLoadingView), 5000);
                }

                PublishStateType.CANCEL -> {
                    publishProgressBar.visibility = View.GONE
                    publishSuccessLabel.visibility = View.GONE
                    publishErrorLabel.visibility = View.GONE
                }

                PublishStateType.ERROR -> {
                    publishProgressBar.visibility = View.GONE
                    publishSuccessLabel.visibility = View.GONE
                    publishErrorLabel.visibility = View.VISIBLE
                }
            }
        }

    }

    init {
        // Inflation has to come first, because the synthetic accessors below look up children of
        // this view that exist only after the layout is inflated.
        inflate(context, R.layout.item_publish_loading, this)

        publishCancelButton.setOnClickListener(PublishLoadingClickListener(this))
        publishCloseButton.setOnClickListener(PublishLoadingRetryClickListener(this))

        // Taps on the error label get the Context instead of this view.
        publishErrorLabel.setOnClickListener(PublishReportClickListener(context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The selector picks publishState; skipRepeats keeps the callback from running again when
        // a store update leaves that slice unchanged.
        AppStoreHolder.store.subscribe(publishStateSubscriber) {
            it.select { appState ->
                appState.publishState
            }.skipRepeats()
        }

        AppStoreHolder.store.subscribe(progressStateSubscriber) {
            it.select { appState ->
                appState.publishProgressState
            }.skipRepeats()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // These are the same subscriber instances that were passed to the store in onAttachedToWindow.
        AppStoreHolder.store.unsubscribe(progressStateSubscriber)
        AppStoreHolder.store.unsubscribe(publishStateSubscriber)
    }

    fun hideContainer() {
        // Checks that the synthetic lookup found a publishContainer child before setting its
        // visibility.
        if (publishContainer != null) {
            publishContainer.visibility = View.GONE
        }
    }

    fun showContainer() {
        if (publishContainer != null) {
            publishContainer.visibility = View.VISIBLE
        }
    }
}
