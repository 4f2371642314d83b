package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.bus.BaseMessageEvent

/** Asks the offline package handler to fetch the package list again. */
class UpdateOfflinePackageEvent : BaseMessageEvent()
