/*
 * When the login flag turns true, it requests the About group list with 0 as the first argument
 * and sets the profile request for the current groupTitle, then loads the profile. A null
 * groupTitle skips both setup steps, but loadProfile still runs.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.api.ProfileApi
import com.zensarel.hlg.ui.main.content.profile.AboutFragment

class AboutLoginObserver(private val aboutFragment: AboutFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (b) {
            // 绑定数据
            aboutFragment.profileViewModel.groupTitle.value?.let { aboutFragment.profileViewModel.requestAboutGroupList(0, it) }
            aboutFragment.profileViewModel.groupTitle.value?.let { value -> aboutFragment.profileViewModel.profileRequest = {
                ProfileApi.instance.getProfileDetail(value)
            } }
            aboutFragment.profileViewModel.loadProfile()
        }
    }
}
