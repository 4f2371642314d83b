/*
 * Bus message wrapping one inbound LinkSignal received over the link.
 */
package com.kwai.middleware.azeroth.link

import com.kwai.middleware.skywalker.bus.BaseMessageEvent

class LinkPullCommandEvent(val data: LinkSignal) : BaseMessageEvent()
