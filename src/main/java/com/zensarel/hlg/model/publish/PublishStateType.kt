/*
 * Lists the five states a publish can be in, including NORMAL.
 */
package com.zensarel.hlg.model.publish

enum class PublishStateType {
    START,
    ERROR,
    /**
     * 取消
     * */
    CANCEL,
    /**
     * 成功
     * */
    SUCCESS,
    NORMAL
}
