package com.kwai.yoda.offline

import com.kwai.middleware.azeroth.net.response.AzerothResponse
import com.kwai.yoda.YodaBridge
import com.kwai.yoda.offline.model.OfflinePackageResponse

import io.reactivex.functions.Function as o_2
import io.reactivex.Observable as q_2

object OfflinePackageUpdateFetcher :
    o_2<String, q_2<AzerothResponse<OfflinePackageResponse>>> {

    /**
     * Passes the string straight to getOfflinePackageUpdate; the response body may be null.
     */
    override fun apply(it: String): q_2<AzerothResponse<OfflinePackageResponse>> {
        return YodaBridge.get().yodaApi.api.getOfflinePackageUpdate(it)
    }
}
