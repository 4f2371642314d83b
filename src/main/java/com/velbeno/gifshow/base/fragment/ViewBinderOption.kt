package com.velbeno.gifshow.base.fragment

import android.os.Bundle
import com.velbeno.utility.Log
import java.io.Serializable

/**
 * Which view binder class stands for each abstract view binder of the album's screens, so an app can
 * give a screen its own look ([registerViewBinder]); [getViewBinder] makes the registered one (or the
 * asked class itself when none is registered and it can be made).
 */
class ViewBinderOption @JvmOverloads constructor(var scenario: String? = null) : Serializable {

    companion object {
        private const val TAG = "ViewBinderOption"
        private const val KEY = "album_view_binder_option"
        private const val serialVersionUID = 1L

        @JvmStatic
        fun fromBundle(bundle: Bundle?): ViewBinderOption {
            return bundle?.getSerializable(KEY) as? ViewBinderOption ?: ViewBinderOption()
        }
    }

    /** abstract binder class name -> the class name that stands for it */
    private val binders = LinkedHashMap<String, String>()

    fun registerViewBinder(abstractClass: Class<*>, binderClass: Class<*>): ViewBinderOption {
        binders[abstractClass.name] = binderClass.name
        return this
    }

    /**
     * A new binder for [clazz], made with a constructor that takes [host] (or none). Null when neither
     * a registered class nor [clazz] itself can be made.
     */
    fun <T> getViewBinder(clazz: Class<T>, host: Any?): T? {
        val target: Class<*> = binders[clazz.name]?.let {
            try {
                Class.forName(it, true, clazz.classLoader)
            } catch (e: ClassNotFoundException) {
                Log.e(TAG, "binder class not found: $it", e)
                null
            }
        } ?: clazz
        if (java.lang.reflect.Modifier.isAbstract(target.modifiers)) {
            return null
        }
        for (constructor in target.constructors) {
            val params = constructor.parameterTypes
            try {
                if (params.size == 1 && host != null && params[0].isInstance(host)) {
                    return clazz.cast(constructor.newInstance(host))
                }
                if (params.isEmpty()) {
                    return clazz.cast(constructor.newInstance())
                }
            } catch (e: ReflectiveOperationException) {
                Log.e(TAG, "cannot make ${target.name}", e)
            }
        }
        return null
    }

    fun toBundle(bundle: Bundle) {
        bundle.putSerializable(KEY, this)
    }
}
