/*
 * Share menu entry. Its tag values wechat, qq, weibo and comment choose the platform in
 * PermissionCallback.
 */
package app.share

import android.graphics.drawable.Drawable

data class ShareModel(
    // 分享平台标签
    val tag: String,
    // 图标描述
    val iconDes: String,
    // 图标
    val icon: Drawable?,
    // 分享呼吸模型
    val shareBreatheModel: ShareBreatheModel? = null
)
