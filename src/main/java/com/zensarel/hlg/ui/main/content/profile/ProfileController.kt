/*
 * Builds an Epoxy list holding one profile header from the current author and debug listener.
 * Setting either property requests a rebuild, so the header refreshes whenever they change.
 */
package com.zensarel.hlg.ui.main.content.profile

import app.feed.epoxy.models.ProfileTopHolderModel as ProfileTopModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.main.feed.Author

class ProfileController : EpoxyController() {

    var author: Author? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var debugListener: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        ProfileTopModel().let {
            it.setClickListener {
                // The listener is read at tap time, so a null debugListener makes the tap do
                // nothing.
                debugListener?.invoke()
            }

            it.setAuthor(author)
            it.setTitle(author?.userId)
            it.addTo(this)

        }
    }
}
