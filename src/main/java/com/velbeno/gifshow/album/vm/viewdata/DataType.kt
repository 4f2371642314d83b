package com.velbeno.gifshow.album.vm.viewdata

/**
 * What an album item is: a picture, a video, or an item of the app's own (e.g. the take-photo cell).
 */
enum class DataType {
    IMAGE,
    VIDEO,
    CUSTOM
}

/** The item's [DataType], read from whether it is a picture or a video. */
val ISelectableData.dataType: DataType
    get() = when {
        isImage() -> DataType.IMAGE
        isVideo() -> DataType.VIDEO
        else -> DataType.CUSTOM
    }
