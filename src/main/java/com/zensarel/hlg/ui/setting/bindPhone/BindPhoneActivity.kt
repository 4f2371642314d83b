/*
 * Hosts the phone-binding flow in a navigation host whose fragments share one activity-scoped
 * BindPhoneViewModel. onCreate inflates the layout, then lets ARouter fill needVerify and
 * originPhone. When needVerify is false it jumps straight to the bind screen. Finally it seeds the
 * view model: canSend mirrors needVerify, and phoneNumber gets originPhone, or an empty string
 * when that is null.
 */
package com.zensarel.hlg.ui.setting.bindPhone

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import app.setting.bindphone.BindPhoneToastObserver
import app.setting.bindphone.BindPhoneViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R

@Route(path = "/app/bindPhone")
class BindPhoneActivity : AppCompatActivity() {
    private val viewModel by viewModels<BindPhoneViewModel>()

    val bindPhoneViewModel: BindPhoneViewModel
        get() = viewModel

    @Autowired(name = "need_verify")
    @JvmField
    var needVerify: Boolean = true

    @Autowired(name = "origin_phone")
    @JvmField
    var originPhone: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        // This must come before the needVerify check and the view model seeding, which would
        // otherwise read the field defaults (true and "").
        ARouter.getInstance().inject(this)
        if (!needVerify) {
            // No verification needed: go straight to the bind screen
            Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.phone_bind_fragment)
        }

        bindPhoneViewModel.toastMessage.observe(this, BindPhoneToastObserver(this))

        viewModel.canSend = needVerify
        viewModel.phoneNumber = originPhone ?: ""
    }

    override fun onBackPressed() {
        // Back ends the whole activity rather than popping the navigation stack.
        finish()
    }

    companion object
}
