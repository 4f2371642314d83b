/*
 * Walks a presenter tree by reflection and records the resource name of each View-typed field
 * whose view has an id, paired with the presenter's simple class name. collectViews appends these
 * pairs depth-first, checking a presenter's own fields before recursing into its mPresenters list.
 * collectViewNames then groups the pairs into a multimap keyed by resource name. One name can
 * therefore map to several presenters, kept in the order they were found.
 */
package app.debug.locate

import android.content.res.Resources
import android.view.View

import com.google.common.collect.ArrayListMultimap
import com.smile.gifmaker.mvps.presenter.PresenterV2
import com.velbeno.utility.reflect.JavaCalls

import java.lang.reflect.Field

object PresenterViewCollector {

    fun collectViewNames(presenter: PresenterV2): ArrayListMultimap<String, String> {
        val results = ArrayList<Pair<String, String>>()
        collectViews(presenter, results)

        val multimap = ArrayListMultimap.create<String, String>()
        for (pair in results) {
            multimap.put(pair.first, pair.second)
        }
        return multimap
    }

    fun collectViews(presenter: PresenterV2, output: MutableList<Pair<String, String>>) {
        // Only fields declared on the presenter's own class are checked, so View fields inherited
        // from a superclass are skipped.
        val fields = presenter.javaClass.declaredFields
        if (fields != null && fields.isNotEmpty()) {
            val viewFields = ArrayList<Field>()
            for (field in fields) {
                if (View::class.java.isAssignableFrom(field.type)) {
                    viewFields.add(field)
                }
            }

            if (viewFields.isNotEmpty()) {
                for (field in viewFields) {
                    val getField = JavaCalls.getField<Any>(presenter, field.name)
                    val view = getField as View?
                    val name = if (view != null && view.id != View.NO_ID) {
                        getResourceName(view)
                    } else {
                        ""
                    }
                    // Null fields, views without an id, and ids that getResourceName cannot
                    // resolve all produce an empty name and are dropped here.
                    if (name.isNotEmpty()) {
                        output.add(Pair(name, presenter.javaClass.simpleName))
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        val children = JavaCalls.getField(presenter, "mPresenters") as List<PresenterV2>
        if (children.isNotEmpty()) {
            for (child in children) {
                collectViews(child, output)
            }
        }
    }

    fun getResourceName(view: View): String {
        val id = view.id
        val resources = view.resources
        val builder = StringBuilder()
        // Only positive ids with a package byte are looked up, and a missing resource leaves the
        // builder empty. A resolved id of type id with entry title yields "id/title".
        if (id > 0 && hasPackageId(id) && resources != null) {
            try {
                val typeName = resources.getResourceTypeName(id)
                val entryName = resources.getResourceEntryName(id)
                builder.append(typeName)
                builder.append("/")
                builder.append(entryName)
            } catch (ignored: Resources.NotFoundException) {
            }
        }
        return builder.toString()
    }

    // Generated resource ids carry a non-zero package byte in the top 8 bits
    fun hasPackageId(id: Int): Boolean = (id ushr 24) != 0
}
