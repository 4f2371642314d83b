/*
 * Maps each input string to the offline package update request made through YodaBridge's API,
 * returning the Observable of the wrapped OfflinePackageResponse.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.azeroth.net.response.AzerothResponse
import com.kwai.yoda.YodaBridge
import com.kwai.yoda.offline.model.OfflinePackageResponse

import io.reactivex.functions.Function
import io.reactivex.Observable

object OfflinePackageUpdateFetcher :
    Function<String, Observable<AzerothResponse<OfflinePackageResponse>>> {

    override fun apply(it: String): Observable<AzerothResponse<OfflinePackageResponse>> {
        return YodaBridge.get().yodaApi.api.getOfflinePackageUpdate(it)
    }
}
