/*
 * Hosts either the signed-in user's profile or a login prompt in one child container, switching as
 * the login LiveData changes. onViewCreated starts observing and sizes a spacer to the status bar;
 * each emission goes through showLoginOrProfile.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds as ViewIdResources
import app.common.DisplayUtils as DisplayUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kwai.middleware.login.model.LoginInfo
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager

@Route(path = "/app/main/content/profile/me")
class ProfileMeFragment : Fragment() {
    private fun observeLoginState() {
        // Bound to viewLifecycleOwner, so observation ends with the view and restarts for a new
        // one; a null LoginInfo counts as logged out.
        UserManager.getLoginInfoLiveData().observe(this.viewLifecycleOwner, Observer { loginInfo: LoginInfo? ->
            showLoginOrProfile(loginInfo?.isLogined == true)
        })
        // A LiveData that was never set does not call its observer, so the login prompt is shown
        // here to keep the container from staying empty.
        if (UserManager.getLoginInfoLiveData().value == null) {
            showLoginOrProfile(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLoginState()
        val statusBarSpace = requireView().findViewById<Space>(ViewIdResources.statusBarSpace)
        // The cast assumes the spacer sits in a LinearLayout; any other parent type throws
        // ClassCastException.
        val spaceLayoutParams = statusBarSpace.layoutParams as LinearLayout.LayoutParams
        val context = context
        // Falls back to height 0 when the fragment has no context.
        spaceLayoutParams.height = context?.let { DisplayUtils2.getStatusBarHeight(it) } ?: 0
        statusBarSpace.layoutParams = spaceLayoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call builds a new child fragment and replaces whatever R.id.fragment_container holds;
     * commit() schedules the change rather than applying it at once.
     */
    private fun showLoginOrProfile(isLogined: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        val fragment= if (isLogined) {
            ProfileFragment.newInstance(UserManager.getUserId(), true)
        } else {
            ARouter.getInstance().build("/app/main/content/profile/need_login").navigation() as Fragment
        }
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

}
