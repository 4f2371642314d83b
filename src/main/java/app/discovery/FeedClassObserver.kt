/*
 * Sends a CLASS_TAB analytics event when the observed tab name matches this feed fragment's own
 * tab, so each fragment reports only its own tab.
 */
package app.discovery

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import com.zensarel.hlg.ui.discovery.LongVideoFeedFragment

class FeedClassObserver (val feedFragment: LongVideoFeedFragment):Observer<String>{
    override fun onChanged(t: String?) {
        // 埋点 分类tab
        if (t==feedFragment.tabName) {
            val bundle = Bundle()
            bundle.putString("class_id", feedFragment.tabId)
            bundle.putString("class_name", feedFragment.tabName)
            // The cursor and toast values are read as they stand at that moment; either may be
            // null and is then put into the bundle as null.
            bundle.putString("server_id", feedFragment.feedModel.lastCursorLiveData.value)
            bundle.putString(
                "rec_info", feedFragment.feedModel.toastLiveData.value
            )
            EventReporter
                .reportLogEvent(
                    "CLASS_TAB",
                    "2575273",
                    bundle
                )
        }
    }

}
