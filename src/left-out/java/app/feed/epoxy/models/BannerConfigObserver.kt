/*
 * Forwards every banner config value from the LiveData, null included, straight to the profile
 * fragment's controller.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.BannerConfigDto
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class BannerConfigObserver(private val profileFragment: ProfileFragment) : Observer<BannerConfigDto> {
    override fun onChanged(dto: BannerConfigDto?) {
        profileFragment.controller.setBannerConfigDto(dto)
    }
}
