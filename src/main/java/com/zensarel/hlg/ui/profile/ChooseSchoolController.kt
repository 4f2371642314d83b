/*
 * Builds one row model per school name, then a footer, and forwards a row tap to
 * selectedSchoolNameListener. Each setter calls requestModelBuild, so any assignment rebuilds the
 * list.
 */
package com.zensarel.hlg.ui.profile

import app.ui.grid.CommonFooterModel
import app.profile.listeners.ChooseSchoolModel
import com.airbnb.epoxy.EpoxyController

class ChooseSchoolController : EpoxyController() {
    var data: List<String>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedSchoolNameListener: ((String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Null data adds no models, not even the footer, while an empty list adds only the footer.
        data?.let { schools ->
            schools.forEachIndexed { index, schoolName ->
                ChooseSchoolModel().apply {
                    // The callback's argument is ignored. The listener is read at tap time and is
                    // given the captured name.
                    setSchoolNameCallback { _ ->
                        selectedSchoolNameListener?.invoke(schoolName)
                    }
                    setSchoolName(schoolName)
                    // The index is zero-based, so the first school gets 0.
                    setNumbers(index)
                }.run {
                    add(this)
                }
            }

            CommonFooterModel().apply {
                text("footer")
                bottomPadding(36f)
                networkError(hasMore)
            }.also {
                add(it)
            }
        }
    }
}
