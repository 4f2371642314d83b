package com.zensarel.hlg.ui.main.content.feed.common

/**
 * Display state of a feed list; exactly one value applies at a time.
 */
enum class FeedListState {

    // 无数据的时候显示
    EMPTY,

    // 正常
    NORMAL,

    // 加载失败的状态
    ERROR
}
