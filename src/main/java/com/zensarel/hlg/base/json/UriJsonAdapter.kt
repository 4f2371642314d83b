/*
 * Lets Moshi store a Uri as its string form and rebuild it with Uri.parse.
 */
package com.zensarel.hlg.base.json

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriJsonAdapter {
    @FromJson
    fun eventFromJson(uriString: String): Uri {
        // Uri.parse does not validate its input, so malformed text still yields a Uri.
        return Uri.parse(uriString)
    }

    @ToJson
    fun eventToJson(uri: Uri) = uri.toString()
}
