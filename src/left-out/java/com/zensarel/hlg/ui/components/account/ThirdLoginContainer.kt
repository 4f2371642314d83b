/*
 * A login panel that inflates its third-party login layout into itself and adjusts it once, at
 * construction. It hides the QQ row when the server config says so. It then shows the "recent"
 * label for whichever social login the user manager reports as last used.
 */
package com.zensarel.hlg.ui.components.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.resources.ids.ViewIds
import app.common.ServerConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager

class ThirdLoginContainer : LinearLayoutCompat {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.third_login_layout, this, true)
        // This runs after the inflate because every lookup below needs the inflated child views.
        // It runs only once, so later changes to the config or the recent login are not reflected.
        updateRecentLogin()
    }


    private fun updateRecentLogin() {
        if (ServerConfig.isQqLoginHidden()) {
            val rlQQ = findViewById<RelativeLayout>(ViewIds.qqLogin)
            rlQQ.isGone = true
        }

        // When no recent type is stored, the method returns here and every recent label keeps its
        // layout state.
        val type = UserManager.instance.getRecentSnsType() ?: return

        // A type string that matches none of these four values shows no label.
        when (type) {
            "KUAI_SHOU" -> {
                val tvKwai = findViewById<AppCompatTextView>(ViewIds.recentKwaiLogin)
                tvKwai.isVisible = true
            }

            "WECHAT" -> {
                val tvWeChat = findViewById<AppCompatTextView>(ViewIds.recentWechatLogin)
                tvWeChat.isVisible = true
            }

            "SINA" -> {
                val tvWeibo = findViewById<AppCompatTextView>(ViewIds.recentWeiboLogin)
                tvWeibo.isVisible = true
            }

            "QQ" -> {

                val tvQQ = findViewById<AppCompatTextView>(ViewIds.recentQQLogin)
                tvQQ.isVisible = true
            }
        }
    }
}
