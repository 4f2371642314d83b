package com.kwai.middleware.skywalker.bus

/**
 * 消息总线上的事件基类：MessageBus 只传递它的子类，订阅方按事件类筛选。
 */
open class BaseMessageEvent
