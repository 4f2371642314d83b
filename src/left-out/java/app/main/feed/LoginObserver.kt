/*
 * On each login info change, null included, sets refreshLiveData on the feed view model to true.
 */
package app.main.feed

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class LoginObserver(val fragment: FeedFragment) : Observer<LoginInfo?> {
    override fun onChanged(t: LoginInfo?) {
        FeedFragment.feedViewModel(fragment).refreshLiveData.value = true
    }
}
