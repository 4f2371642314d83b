/*
 * Opens the Flutter notice page for the /app/notice route and logs an analytics event each time it
 * resumes. The launch parameters are read from the intent in onCreate, which runs before onResume.
 */
package com.zensarel.hlg.ui.notice

import android.os.Bundle
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.zensarel.hlg.flutter.HlgFlutterActivity

@Route(path = "/app/notice")
class NoticeDetailActivity: HlgFlutterActivity() {

    lateinit var createParams: BoostFlutterActivity.SerializableMap
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createParams = intent.getSerializableExtra("flutter_params") as BoostFlutterActivity.SerializableMap
    }

    override val routeName: String
        get() = "/app/notice"

    override fun onResume() {
        super.onResume()
        if(createParams.a().containsKey("argType")) {
            // argType 3, 6 and 4 give COLLECT, CHARGE and FANS; any other value still sends an
            // event, with an empty name.
            var action = if(createParams.a()["argType"] == 3) "COLLECT" else if(createParams.a()["argType"] == 6) "CHARGE"
            else if(createParams.a()["argType"] == 4 ) "FANS" else ""
            AnalyticsTracker.trackEvent(action)
        }
    }

}
