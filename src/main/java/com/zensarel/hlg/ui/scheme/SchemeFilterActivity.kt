/*
 * Entry point for incoming links. onCreate sets isStarted and then routes by the intent's URI. The
 * path /scheme/web opens H5Activity with the url query parameter, or an empty string when it is
 * absent. A null URI just finishes, and any other URI is handed to ARouter; the activity finishes
 * once the target is reached or not found.
 */
package com.zensarel.hlg.ui.scheme

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.velbeno.gifshow.push.KwaiPushManager
import com.velbeno.gifshow.push.api.PushClickListener
import app.service.bridge.Kanas
import timber.log.Timber

class SchemeFilterActivity : Activity() {
    companion object {
        /** Set once a link has opened the app; the launch report names the entry by it. */
        var isStarted = false
    }

    private val pushClickListener: PushClickListener = PushClickListener { channel, data ->
        Timber.e("msg of channel $channel clicked, the msg is: $data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isStarted = true
        Kanas.m().e()
        // 跳转到 web 应该交给 H5Activity 处理，SchemeFilterActivity 主要用于处理其他业务页面
        val data = intent.data
        if (data?.path == "/scheme/web") {
            // data is non-null here because its path matched.
            val url = data.getQueryParameter("url")
            H5Activity.launch(this, H5Activity.buildLaunchModel(url ?: "", ""))
            finish()
        } else if (data == null) {
            finish()
        } else {
            ARouter.getInstance().build(data).navigation(this, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                    finish()
                }

                override fun onLost(postcard: Postcard) {
                    finish()
                }
            })
        }
        // This runs after every branch, including the ones that called finish(), because finish
        // only schedules teardown. The listener given here logs the channel and payload of a
        // clicked push.
        KwaiPushManager.getInstance()
            .onPushClicked(this.getIntent(), pushClickListener)

    }
}
