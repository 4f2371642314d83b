/*
 * Switches the profile page between logged-in and logged-out forms; a null LoginInfo counts as
 * logged out, as does one whose isLogined is false.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.ui.main.content.profile.ProfileMeFragment

class LoginStateObserver(
    val profileMeFragment: ProfileMeFragment
) : Observer<LoginInfo> {
    override fun onChanged(loginInfo: LoginInfo?) {
        profileMeFragment.showPageFor(loginInfo != null && loginInfo.isLogined)
    }
}
