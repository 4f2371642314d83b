/*
 * Logs the back button choice to keep editing; PublishActivity passes it as the exit dialog's
 * cancel action.
 */
package com.zensarel.hlg.ui.publish

import android.os.Bundle
import app.stats.AnalyticsTracker

object ContinueEditAction: () -> Unit {
  override fun invoke() {
    val bundle = Bundle().apply {
      putString("back_result", "continue_edit")
    }
    AnalyticsTracker.trackEvent("BACK_BUTTON", bundle)
  }
}
