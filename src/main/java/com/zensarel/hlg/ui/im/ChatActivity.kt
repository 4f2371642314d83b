/*
 * Hosts the Flutter chat page and keeps the params of the chat on screen in createParams. onCreate
 * turns the system bars white and reads the launch params, onNewIntent swaps in a fresh Flutter
 * fragment only when targetId changes, and onResume logs an IM_DETAIL page view with the source
 * from the current params.
 */
package com.zensarel.hlg.ui.im

import android.content.Intent
import android.os.Bundle
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.idlefish.flutterboost.containers.BoostFlutterActivity.SerializableMap
import com.idlefish.flutterboost.containers.FlutterFragment
import com.zensarel.hlg.R
import com.zensarel.hlg.flutter.HlgFlutterActivity
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/chat")
class ChatActivity : HlgFlutterActivity() {
    override val routeName: String
        get() = "/app/chat"

    lateinit var createParams: SerializableMap

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            init()
        }

        // The cast throws if flutter_params is absent or is not a SerializableMap.
        createParams = intent.getSerializableExtra("flutter_params") as SerializableMap
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        with(supportFragmentManager) {
            val name = routeName
            val newParams = intent?.getSerializableExtra("flutter_params") as SerializableMap
            // Same targetId keeps the current page. Otherwise createParams takes the new params,
            // so later checks and onResume use the shown chat.
            if (createParams.map["targetId"] == newParams.map["targetId"]) return
            createParams = newParams
            // A new engine renders the same route with the new params, so a change of targetId
            // from A to B rebuilds the page for B.
            val newEngineFragment = FlutterFragment.NewEngineFragmentBuilder()
                .url(name)
                .params(newParams.map)
                .build<FlutterFragment>()
            // replace drops the old chat fragment in R.id.container instead of stacking the new
            // one on top of it.
            beginTransaction()
                .replace(R.id.container, newEngineFragment)
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPage(
            "IM_DETAIL", Bundle().apply {
                // source_element is added only when source is present; a value that is not a
                // String fails the cast.
                if (createParams.map.containsKey("source")) {
                    val source = createParams.map["source"] as String
                    putString("source_element", source)
                }
            }
        )
    }

    companion object {}
}
