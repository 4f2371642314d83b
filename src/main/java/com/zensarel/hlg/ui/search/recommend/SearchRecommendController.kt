/*
 * Builds one SearchRecommendModel per keyword in recommendList, and each model shares the
 * controller's click callback.
 */
package com.zensarel.hlg.ui.search.recommend

import app.search.recommend.SearchRecommendModel
import com.airbnb.epoxy.EpoxyController

class SearchRecommendController(private val clickListener: (String) -> Unit) : EpoxyController() {

    var recommendList: List<String>? = null
        set(value) {
            // Any assignment, including null, requests a rebuild; a null list builds no models.
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        recommendList?.forEachIndexed { index, element ->
            SearchRecommendModel().apply {
                this.clickListener = this@SearchRecommendController.clickListener
                recommend = element
                values(index)
            }.addTo(this)
        }
    }
}
