/*
 * Bus event carrying an updated offline package response in its config field.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.bus.BaseMessageEvent
import com.kwai.yoda.offline.model.OfflinePackageResponse

class OfflinePackageResponseUpdatedEvent(val config: OfflinePackageResponse) : BaseMessageEvent()
