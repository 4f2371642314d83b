/*
 * Displays a user's liked feeds: callers route here with a "user_id" extra, onCreate injects it
 * into userId, wires the back button, and on a fresh start adds a routed feed fragment carrying
 * that id.
 */
package com.zensarel.hlg.ui.relation

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import app.resources.ids.ViewIds
import app.fans.LikedFinishListener

@Route(path = "/app/profile/liked")
class LikedActivity : FragmentActivity() {

    companion object {
        /** Opens the feeds [userId] liked from [activity], by the screen's route. */
        fun start(activity: Activity, userId: String, nickName: String) {
            // Uses the same path as @Route and the same extra key that is autowired into userId.
            ARouter.getInstance().build("/app/profile/liked")
                .withString("user_id", userId)
                .navigation(activity)
        }
    }

    @Autowired(name = "user_id")
    @JvmField
    var userId: String? = ""

    fun initView() {
        findViewById<AppCompatImageView>(ViewIds.likedBack).setOnClickListener(
            LikedFinishListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注入路由参数
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_liked)
        initView()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showLikedFeed()
        }
    }

    fun showLikedFeed() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The cast assumes this route yields a Fragment, and anything else throws.
        val fragment = ARouter.getInstance().build("/app/profile/liked/feed")
            .withString("user_id", userId)
            .navigation() as Fragment
        transaction.add(R.id.likedActivityContainer, fragment)
        transaction.commit()
    }

}
