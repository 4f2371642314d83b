package com.velbeno.gifshow.album.vm

/**
 * Holds integer result codes for selecting a video, where zero means success and each negative
 * value from -1 to -7 names a distinct rejection reason.
 */
object SelectItemStatus {
    //    SELECT_VIDEO_NO_ERROR如果是> 0的话， 则 代表被选中了
    //    SELECT_VIDEO_NO_ERROR如果是=0的话，则 代表选中成功了
    //    SELECT_VIDEO_NO_ERROR如果是<0的话，则 代表 有对应错误
    var SELECT_VIDEO_NO_ERROR = 0
    var SELECT_VIDEO_SINGLE_VIDEO_TO_SHORT = -1
    var SELECT_VIDEO_TO_LONG = -2
    var SELECT_VIDEO_TO_MANY = -3
    var SELECT_VIDEO_TO_SMALL = -4
    var SELECT_VIDEO_TO_BIG = -5
    var SELECT_VIDEO_SINGLE_VIDEO_TO_LONG = -6
    var SELECT_VIDEO_MIX_TYPE_ERROR = -7
}
