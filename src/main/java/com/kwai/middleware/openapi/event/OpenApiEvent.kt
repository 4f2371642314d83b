package com.kwai.middleware.openapi.event

import com.kwai.middleware.skywalker.bus.BaseMessageEvent

/**
 * OpenApi事件的基类，携带平台名
 */
open class OpenApiEvent(@JvmField val platform: String) : BaseMessageEvent()
