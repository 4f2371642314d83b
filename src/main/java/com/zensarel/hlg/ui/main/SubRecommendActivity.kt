/*
 * Shows one sub-recommendation tab on its own screen. The MainContainerTab injected from the
 * launching route sets the title, and the same tab is passed on to the routed recommend-tab
 * fragment. Each resume reports an analytics event carrying the tab's id and name.
 */
package com.zensarel.hlg.ui.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.main.MainContainerTab
import com.velbeno.music.core.R
import app.resources.ids.ViewIds
import app.analytics.EventReporter
import app.main.observer.SubRecommendCloseListener

/** 二级推荐页*/
@Route(path = "/app/sub")
class SubRecommendActivity : FragmentActivity() {

    @JvmField
    @Autowired(name = "main_container_tab")
    var mainContainerTab: MainContainerTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the tab is read below; it fills mainContainerTab from the intent, and
        // the field stays null when the injector finds no serialization service.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.container_activity)

        val subRecommendTitle = findViewById<TextView>(ViewIds.subRecommendTitle)
        subRecommendTitle.text = mainContainerTab?.tabName
        findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener(
            SubRecommendCloseListener(this)
        )
        // The fragment replaces whatever is in R.id.container; the navigation result is cast to
        // Fragment, so the route must resolve to one.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.container, ARouter.getInstance().build("/app/main/content/feed/recommend/tab").
            withObject("main_container_tab", mainContainerTab).navigation() as Fragment
        )
        fragmentTransaction.commit()
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportAdvancedEvent(
            "CLASS", "2238270",
            Bundle().apply {
                // Both values are null-safe reads, so a missing tab reports null extras.
                putString("class_id", mainContainerTab?.tabId)
                putString("class_name", mainContainerTab?.tabName)
            }
        )
    }

    companion object
}
