package app.common

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class ViewHolderBase : EpoxyHolder() {
    private lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * The view is looked up on first read, so the property must not be read before bindView(View) has set the
     * view.
     */
    fun <V : View> bindView(someId: Int): ReadOnlyProperty<ViewHolderBase, V> = LazyViewDelegate<V> { base, property ->
        base.view.findViewById(someId) ?: throw IllegalStateException(
            "View ID $someId for '${property.name}' not found."
        )
    }

    private class LazyViewDelegate<V>(
        val initializer: (ViewHolderBase, KProperty<*>) -> V
    ) : ReadOnlyProperty<ViewHolderBase, V> {
        private object UninitializedValue

        private var value: Any? = UninitializedValue

        override fun getValue(thisRef: ViewHolderBase, property: KProperty<*>): V {
            // A sentinel object, rather than null, marks the lookup as not done yet.
            if (value == UninitializedValue) {
                value = initializer(thisRef, property)
            }

            @Suppress("UNCHECKED_CAST") // This is ok because we check if it's uninitialized
            return value as V
        }
    }
}
