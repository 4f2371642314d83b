package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.api.ProfileApi
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutLoginObserver(private val aboutFragment: AboutFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        // Only true triggers reloading, and false does nothing.
        if (b) {
            // 绑定数据
            AboutFragment.profileOf(aboutFragment).groupTitle.value?.let { AboutFragment.profileOf(aboutFragment).requestAboutGroupList(0, it) }
            // Both group requests are skipped while groupTitle is null, but loadProfile still
            // runs.
            AboutFragment.profileOf(aboutFragment).groupTitle.value?.let { value -> AboutFragment.profileOf(aboutFragment).launchSync {
                ProfileApi.instance.getProfileDetail(value)
            } }
            AboutFragment.profileOf(aboutFragment).loadProfile()
        }
    }
}
