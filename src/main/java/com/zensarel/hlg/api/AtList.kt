/*
 * Moshi-mapped wrapper holding a mutable list of AtItemModel entries under the atList key.
 */
package com.zensarel.hlg.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AtList(@Json(name = "atList") var atList: MutableList<AtItemModel>)
