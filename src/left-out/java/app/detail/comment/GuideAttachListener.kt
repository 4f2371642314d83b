/*
 * Waits for the container to attach to a window and then adds the multi-list guide. It unregisters
 * itself first, so later re-attachments add nothing.
 */
package app.detail.comment

import android.view.View

class GuideAttachListener(private val view: View, private val guideHolder: MultiListGuideHolder): View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {}

        override fun onViewAttachedToWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            MultiListGuideHolder.showGuideView(guideHolder)
        }
    }
