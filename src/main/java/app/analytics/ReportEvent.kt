/*
 * Holds one event's action, event ID and optional Bundle as read-only properties.
 */
package app.analytics

import android.os.Bundle

class ReportEvent(val action: String, val eventId: String, val bundle: Bundle?)
