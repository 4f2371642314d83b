/*
 * Event holding a CommonResourceConfig and its RequestTiming; @JvmField exposes both to Java as
 * fields.
 */
package com.velbeno.gifshow.event

import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.velbeno.gifshow.util.resource.CommonResourceConfig

class ResourceConfigCompleteEvent(
    @JvmField val config: CommonResourceConfig,
    @JvmField val requestTiming: RequestTiming
)
