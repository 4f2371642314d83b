/*
 * Stateless singleton listener that only reports a phone-input analytics event on click.
 */
package app.account.login

import android.view.View
import app.analytics.EventReporter

object PhoneInputTrackClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventReporter.reportLogEvent("PHONE_INPUT", "2569745")
    }
}
