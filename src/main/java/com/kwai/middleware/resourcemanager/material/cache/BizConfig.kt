/*
 * Mutable settings for one material business: a sub-business name, the highest version it
 * supports, and an extension class.
 */
package com.kwai.middleware.resourcemanager.material.cache

open class BizConfig(
    var subBiz: String,
    var maxSupportVersion: Int,
    var extClass: Class<*>
)
