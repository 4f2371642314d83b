/*
 * Hosts ProfileFragment for the user whose id arrives through the user_id route extra, over a
 * transparent status bar.
 */
package com.zensarel.hlg.ui.profile

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/profile")
class ProfileActivity : FragmentActivity() {

    @Autowired(name = "user_id")
    @JvmField
    var userId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before userId is read, because it fills the @Autowired field from the
        // user_id extra.
        ARouter.getInstance().inject(this)

        setContentView(R.layout.activity_profile)
        val statusBar = ImmersionBar.with(this)
        statusBar.transparentStatusBar()
        statusBar.init()

        // A missing id reaches the fragment as an empty string rather than null.
        supportFragmentManager.beginTransaction()
            .add(R.id.profile_fragment, ProfileFragment.newInstance(userId ?: ""))
            .commit()
    }

    companion object{
        fun navigateToProfile(userId: String?){
            // A null id skips navigation, so this helper never opens the screen without an id.
            userId?.let {
                ARouter.getInstance().build("/app/profile")
                    .withString("user_id", it)
                    .navigation()
            }
        }
    }
}
