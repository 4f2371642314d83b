/*
 * Immutable result that pairs a load state with an optional message, data and extra value.
 */
package com.velbeno.gifshow.base.repository

class StatefulData<T>(
    val state: DataState,
    val extraMsg: String?,
    val data: T?,
    // 携带某些额外类型（使用时需注意强转类型是否一致）
    val extra: Any? = null
) {

    enum class DataState {
        LOADING,
        SUCCESS,
        FAILED
    }

    companion object {

        /**
         * Loading and failed results carry null data. Only success sets data and extra, and it
         * always leaves extraMsg null.
         */
        fun <T> loading(): StatefulData<T> {
            return StatefulData(state = DataState.LOADING, extraMsg = null, data = null)
        }

        fun <T> loading(extraMsg: String?): StatefulData<T> {
            return StatefulData(state = DataState.LOADING, extraMsg = extraMsg, data = null)
        }

        fun <T> failed(extraMsg: String?): StatefulData<T> {
            return StatefulData(state = DataState.FAILED, extraMsg = extraMsg, data = null)
        }

        /**
         * extra stays null when callers pass only data.
         */
        fun <T> success(data: T, extra: Any? = null): StatefulData<T> {
            return StatefulData(state = DataState.SUCCESS, extraMsg = null, data = data, extra)
        }
    }


}
