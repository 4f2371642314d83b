/*
 * Walks a tree of k_2 objects by reflection and writes it to logcat at info level under the
 * PresenterInfo tag, one line per class or field. dumpPresenter logs an optional target, then the
 * current node, then recurses into the list held in the node's private mPresenters field. Each
 * level adds "|  " to the prefix, so the log shows depth. Optional sections list View fields with
 * their resource names, and fields that carry either annotation, sorted by name. traverseViewInfo
 * and getViewPresenterInfo use the same field walk to collect pairs of view resource name and
 * presenter simple name instead of logging.
 */
package com.velbeno.gifshow.locate

import android.content.res.Resources
import android.util.Log
import android.view.View

import com.velbeno.utility.reflect.JavaCalls

import g.F.a.a.a.k_2
import g.F.b.a.a.a.a_2
import g.o.b.b.w

import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType

object PresenterDumpUtil {
    const val TAG = "PresenterInfo"

    /**
     * Android resource ids keep the package in the top byte. For example, 0x7f0a0012 ushr 24 gives
     * 0x7f and passes, while any id below 0x01000000 fails.
     */
    private fun resourceHasPackage(resid: Int) = resid ushr 24 != 0

    private fun log(text: String) {
        Log.i(TAG, text)
    }

    /**
     * Formats "name: Type" and adds only the first type argument, and only when it is a plain
     * class. A List<String> field named items gives "items: List<String>", while a wildcard or
     * nested generic argument adds nothing.
     */
    private fun getFieldInfo(field: Field): String {
        var typeParam = ""
        if (field.genericType is ParameterizedType) {
            val type = (field.genericType as ParameterizedType).actualTypeArguments[0]
            if (type is Class<*>) {
                typeParam = "<" + type.simpleName + ">"
            }
        }
        return field.name + ": " + field.type.simpleName + typeParam
    }

    private fun buildInjectorFieldInfo(field: Field): String {
        var fieldInfo = getFieldInfo(field)
        // Callers pass only fields already filtered to carry a_2, so this lookup is non-null here.
        // An empty value prints ", Type" instead of an ID.
        val serviceId = field.getAnnotation(a_2::class.java).value
        fieldInfo += if (serviceId.isNotEmpty())
            ", ID: $serviceId"
        else
            ", Type"
        return fieldInfo
    }

    private fun getViewIdName(view: View) : String {
        val id = view.id
        val r = view.resources
        val dn = StringBuilder()
        // An id that is not positive or lacks the package byte gives an empty string, as do
        // missing Resources and an id that is not found. A resolved id gives for example
        // "id/title".
        if (id > 0 && resourceHasPackage(id) && r != null) {
            try {
                val type = r.getResourceTypeName(id)
                val entry = r.getResourceEntryName(id)
                dn.append(type)
                dn.append("/")
                dn.append(entry)
            } catch (ignore: Resources.NotFoundException) {
            }
        }
        return dn.toString()
    }

    private fun getViewInfoLog(field: Field, target: Any?): String {
        // Access is opened only for the read and then closed again. A view without an id adds no
        // suffix, while an id that does not resolve yields a bare ", @".
        field.isAccessible = true
        val view = field.get(target) as View?
        field.isAccessible = false

        var viewId = ""
        if (view != null && view.id != View.NO_ID) {
            viewId = ", @" + getViewIdName(view)
        }
        return field.name + ": " + field.type.simpleName + viewId
    }

    private fun showProviderInjectInfo(target: Any, prefix: String) {
        // With prefix "" the heading prints as "|  Providers: " and each entry as "|    [...]",
        // nested under the class line.
        val prefix0 = "$prefix|  "
        val prefix1 = "$prefix0  "

        // declaredFields covers only the runtime class itself, so fields inherited from
        // superclasses are not listed.
        val declaredFields = target::class.java.declaredFields
        if (declaredFields != null && declaredFields.isNotEmpty()) {
            // provider info
            val providerFields = declaredFields.filter {
                it.getAnnotation(g.F.b.a.d.a.a_2::class.java) != null
            }
            if (providerFields.isNotEmpty()) {
                log("${prefix0}Providers: ")
                providerFields.sortedBy { it.name }.forEach {
                    log(prefix1 + "[" + getFieldInfo(it) + "]")
                }
            }

            // inject info
            val injectFields = declaredFields.filter {
                it.getAnnotation(a_2::class.java) != null
            }
            if (injectFields.isNotEmpty()) {
                log("${prefix0}Injectors: ")
                injectFields.sortedBy { it.name }.forEach {
                    log(prefix1 + "[" + buildInjectorFieldInfo(it) + "]")
                }
            }
        }
    }

    private fun showViewInfo(target: Any, prefix: String) {
        val prefix0 = "$prefix|  "
        val prefix1 = "$prefix0  "

        val declaredFields = target::class.java.declaredFields
        if (declaredFields != null && declaredFields.isNotEmpty()) {
            val viewFields = declaredFields.filter {
                val fieldType = it.type
                View::class.java.isAssignableFrom(fieldType)
            }
            if (viewFields.isNotEmpty()) {
                log("${prefix0}Views: ")
                // Views are listed in the order declaredFields returns them, unsorted, unlike
                // providers and injectors.
                viewFields.forEach {
                    log(prefix1 + "[" + getViewInfoLog(it, target) + "]")
                }
            }
        }
    }

    @JvmOverloads
    fun dumpPresenter(
        curPresenter: k_2,
        showViews: Boolean = false,
        showProviders: Boolean = false,
        useSimpleName: Boolean = false,
        target: Any? = null,
        oldPrefix: String = "") {

        // Only the outermost call can log a target, because recursive calls pass null. The target
        // gets provider and injector info but never view info.
        target?.let {
            log(oldPrefix + it::class.java.name)
            if (showProviders) {
                showProviderInjectInfo(target, oldPrefix)
            }
        }

        try {
            log(oldPrefix + if (useSimpleName) curPresenter.javaClass.simpleName else curPresenter.javaClass.name)
            if (showViews) {
                showViewInfo(curPresenter, oldPrefix)
            }
            if (showProviders) {
                showProviderInjectInfo(curPresenter, oldPrefix)
            }

            // get the mPresenters
            val field = k_2::class.java.getDeclaredField("mPresenters")
            field.isAccessible = true
            val presenters = field.get(curPresenter) as List<k_2>
            field.isAccessible = false

            // Each level adds "|  ", so a grandchild line starts with "|  |  ".
            val newPrefix = "$oldPrefix|  "

            if (!presenters.isNullOrEmpty()) {
                for (childPresenter in presenters) {
                    // log child presenter info
                    dumpPresenter(
                        childPresenter,
                        showViews,
                        showProviders,
                        useSimpleName,
                        null,
                        newPrefix)
                }
            }
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
        } catch (e1: IllegalAccessException) {
            e1.printStackTrace()
        }
    }

    fun logPresenterDetailInfo(curPresenter: k_2, target: Any? = null) {
        // Detail dump of views, providers and injectors, using simple class names.
        dumpPresenter(curPresenter, true, true, true, target)
    }

    fun logPresenterTree(curPresenter: k_2, target: Any? = null) {
        // Tree dump with fully qualified class names and no field sections.
        dumpPresenter(curPresenter, false, false, false, target)
    }

    // 收集View信息，主要是View里挂的Presenter是谁，View的名字，把View名字和Presenter className的对加入list
    private fun traverseViewInfo(presenter: k_2, list: MutableList<Pair<String, String>>) {
        var viewId = ""
        val declaredFields = presenter::class.java.declaredFields
        if (declaredFields != null && declaredFields.isNotEmpty()) {
            val viewFields = declaredFields.filter {
                val fieldType = it.type
                View::class.java.isAssignableFrom(fieldType)
            }
            if (viewFields.isNotEmpty()) {
                viewFields.forEach {
                    // Only views whose id resolves to a non-empty resource name are recorded, each
                    // paired with this presenter's simple class name.
                    val view: View? = JavaCalls.getField(presenter, it.name) as View?
                    viewId = if (view != null && view.id != View.NO_ID) {
                        getViewIdName(view)
                    } else ""
                    if (viewId.isNotEmpty()) {
                        list.add(Pair(viewId, presenter::class.java.simpleName))
                    }
                }
            }
        }

        // Children are visited after the parent's own fields, so pairs come out in depth-first
        // pre-order.
        val childrens = JavaCalls.getField(presenter, "mPresenters") as List<k_2>
        if (childrens.isNotEmpty()) {
            for (child in childrens) {
                traverseViewInfo(child, list)
            }
        }
    }

    fun getViewPresenterInfo(presenter: k_2): w<String, String>{
        val list = mutableListOf<Pair<String, String>>()
        traverseViewInfo(presenter, list)
        // Pairs are put in traversal order, so a view name found under several presenters is put
        // once for each of them.
        val presenterMap = w.create<String, String>()
        list.forEach {
            presenterMap.put(it.first, it.second)
        }
        return presenterMap
    }

}
