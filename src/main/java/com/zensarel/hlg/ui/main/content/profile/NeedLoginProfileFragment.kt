/*
 * Profile screen for a user who is not logged in. It inflates a fixed layout and, once the view
 * exists, wires two taps to ARouter navigation: the login row goes to the account login route and
 * the settings icon to the settings route. It keeps no state, so nothing needs restoring or
 * releasing.
 */
package com.zensarel.hlg.ui.main.content.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R

/**
 * 未登录的 profile 页
 */
@Route(path = "/app/main/content/profile/need_login")
class NeedLoginProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.list_item_need_login_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound here because bindClickListeners uses requireView, which throws until
        // onCreateView has returned a view.
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun bindClickListeners() {
        requireView().findViewById<LinearLayoutCompat>(R.id.loginView)
            .setOnClickListener {
                // 点击登录
                val postcard = ARouter.getInstance().build("/app/account/login")
                postcard.navigation()
            }
        requireView().findViewById<AppCompatImageView>(R.id.profileNeedLoginSetting)
            .setOnClickListener {
                val postcard = ARouter.getInstance().build("/app/setting")
                postcard.navigation()
            }
    }

    companion object
}
