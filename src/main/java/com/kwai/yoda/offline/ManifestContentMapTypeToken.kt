/*
 * Gives Gson the full generic type of a string-keyed map with ManifestContentParam values.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.model.ManifestContentParam

import com.google.gson.reflect.TypeToken

class ManifestContentMapTypeToken : TypeToken<MutableMap<String, out ManifestContentParam>>()
