package com.velbeno.gifshow.base.livedata

/**
 * The kind of the last change a [CollectionHolder] / [ListHolder] recorded; [ListHolderAction] turns it
 * into the adapter's notify call, [ListLiveData.listMap] replays it on a mapped list.
 */
enum class UpdateType {
    /** one element added at indexChanged */
    ADD,

    /** insertCount elements added from indexChanged */
    ADD_ALL,

    /** an element removed by equality (removedItem) */
    REMOVE,

    /** the element at indexChanged removed (removedItem) */
    REMOVE_AT,

    /** the element at indexChanged replaced */
    CHANGE,

    /** the whole list replaced */
    CHANGE_ALL,

    /** the elements at indexChanged and indexChanged1 swapped */
    SWAP,

    /** a stateful holder moved to another state; the list is unchanged */
    STATE_CHANGE
}
