package com.velbeno.gifshow.music.network.model.response

/** Why a checked answer field failed, as the data-check event reports it. */
enum class DataCheckErrorType {
    /** The field is null. */
    FIELD_NOT_FOUND,

    /** The list holds fewer entries than it must. */
    INVALID_FIELD_SIZE
}
