/*
 * Adds Kotlin property delegates to a PresenterV2. Injected values are fetched through the
 * accessor wrapper saved in bindInjectables. Views are looked up by id, and each lookup is
 * reported to ViewFindTracker. The wrapper stays null until bindInjectables runs, so injected
 * properties should only be read after binding.
 */
package com.velbeno.gifshow.music.utils.kottor

import android.view.View
import app.resources.strings.inject.core.InjectHelper
import com.resources.strings.inject.fetch.view.ViewFindTracker
import app.resources.strings.annotation.provider.accessor.AccessorWrapper
import com.smile.gifmaker.mvps.presenter.PresenterV2
import io.reactivex.disposables.Disposable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate", "unused")
open class KPresenterV2 : PresenterV2() {

    /**
     * Builds a new lambda on each access, which records the lookup and then calls the presenter's
     * findViewById.
     */
    private val viewFinder: PresenterV2.(Int) -> View
        get() = {
            ViewFindTracker.onFindView(javaClass, it)
            this@KPresenterV2.findViewById(it)
        }

    protected var mAccessorWrapper: AccessorWrapper? = null

    fun autoDispose(disposable: Disposable?) {
        if (disposable != null) {
            addToAutoDisposes(disposable)
        }
    }

    override fun bindInjectables(accessorWrapper: AccessorWrapper) {
        super.bindInjectables(accessorWrapper)
        mAccessorWrapper = accessorWrapper
    }

    /**
     * A null or empty name selects lookup by type; any other name looks up by name and leaves
     * clazz unused.
     */
    fun <T> doFetch(name: String?, clazz: Class<T>): T {
        // 未指定名称时按类型获取，否则按名称获取
        return if (name == null || name.isEmpty()) {
            InjectHelper.fetchByType(mAccessorWrapper, clazz)
        } else {
            InjectHelper.fetchByName(mAccessorWrapper, name)
        }
    }

    /**
     * The reified T lets the delegate pass T's class to doFetch. Nothing is cached, so every
     * property read fetches again.
     */
    inline fun <reified T : Any> inject(fieldName: String? = null): ReadOnlyProperty<PresenterV2, T> {
        return object : ReadOnlyProperty<PresenterV2, T> {
            override fun getValue(thisRef: PresenterV2, property: KProperty<*>): T {
                return doFetch(fieldName, T::class.java)
            }
        }
    }

    inline fun <reified T : Any> injectOptional(fieldName: String? = null): ReadOnlyProperty<PresenterV2, T?> {
        return object : ReadOnlyProperty<PresenterV2, T?> {
            override fun getValue(thisRef: PresenterV2, property: KProperty<*>): T? {
                // Any Throwable from the fetch is printed and turned into null, so the optional
                // property reads as null instead of failing.
                return try {
                    doFetch(fieldName, T::class.java)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    fun <V : View> bindView(idRes: Int): ReadOnlyProperty<PresenterV2, V> {
        // Uses the tracking finder above, so lookups through this delegate are reported.
        return required(idRes, viewFinder)
    }

    fun <V : View> bindOptionalView(id: Int): ReadOnlyProperty<PresenterV2, V?> {
        return optional(id, viewFinder)
    }
}
