/*
 * Feed page for the latest route: in onCreate it gives the view model a fetcher that loads the
 * latest location feed by locationId, page token and cursors, using an empty last cursor when none
 * exists.
 */
package com.zensarel.hlg.ui.poi

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.api.LocationApi

@Route(path = "/app/location/latest")
class PoiLatestFragment : PoiFeedBaseFragment() {

    companion object {

    }

    override val routePath: String = "/app/location/latest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.feedFetcher = {
            val cursor = viewModel.lastCursorLiveData.value ?: ""
            LocationApi.getInstance().getLatestLocationFeed(locationId, viewModel.pageToken, viewModel.cursor, cursor)
        }
    }
}
