/*
 * Feed page for the heat route: in onCreate it gives the view model a fetcher that loads the
 * location heat feed by locationId, page token and cursors, using an empty last cursor when none
 * exists.
 */
package com.zensarel.hlg.ui.poi

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.api.LocationApi

@Route(path = "/app/location/heat")
class PoiHeatFragment : PoiFeedBaseFragment() {

    companion object {

    }

    override val routePath: String = "/app/location/heat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.feedFetcher = {
            val cursor = viewModel.lastCursorLiveData.value ?: ""
            LocationApi.getInstance().getLocationHeat(locationId, viewModel.pageToken, viewModel.cursor, cursor)
        }
    }
}
