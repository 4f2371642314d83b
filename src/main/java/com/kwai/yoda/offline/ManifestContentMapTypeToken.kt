package com.kwai.yoda.offline

import com.kwai.yoda.model.ManifestContentParam

import com.google.gson.reflect.TypeToken as a_2

/**
 * Captures MutableMap<String, out ManifestContentParam> as a subclass so its type arguments
 * survive erasure.
 */
class ManifestContentMapTypeToken : a_2<MutableMap<String, out ManifestContentParam>>()
