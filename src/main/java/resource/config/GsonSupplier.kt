/*
 * Hands the app-wide Gson instance to code that expects a Guava Supplier.
 */
package resource.config

import com.google.common.base.Supplier
import com.google.gson.Gson

object GsonSupplier : Supplier<Gson> {
    override fun get() = app.gson.config.GsonHolder.GSON
}
