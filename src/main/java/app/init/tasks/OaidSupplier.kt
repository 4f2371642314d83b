/*
 * Reads the OAID that SecurityInitTask.fetchOaid stores under OAID_KEY, falling back to the
 * default "" when nothing is stored.
 */
package app.init.tasks

import app.common.GlobalStore
import app.service.bridge.model.ValueProvider

object OaidSupplier : ValueProvider<String> {
    const val OAID_KEY = "OAID_KEY"
    override fun get(): String? = GlobalStore.store.getString(OAID_KEY, "")
}
