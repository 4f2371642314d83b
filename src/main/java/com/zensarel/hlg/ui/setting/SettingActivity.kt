/*
 * Builds the settings screen: onCreate inflates the layout and then calls initView, which must
 * come after setContentView because every row is looked up by id in that layout. Two rows depend
 * on runtime checks, the test-channel flag for the laboratory row and the login state for the
 * sign-out row. Both checks are read only once, in initView, so a later login or logout is not
 * reflected until the screen is created again. Other screens are reached by router path strings,
 * while feedback opens as a web page inside H5Activity.
 */
package com.zensarel.hlg.ui.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.common.ServerConfig
import app.setting.account.CreatorCenterClickListener
import app.setting.account.SignOutClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.scheme.H5Activity

@Route(path = "/app/setting")
class SettingActivity : FragmentActivity() {

    companion object {
        /** Opens the settings screen from [activity], by its route. */
        fun start(activity: FragmentActivity) {
            ARouter.getInstance().build("/app/setting").navigation(activity)
        }
    }

    fun initView() {

        // The laboratory entry is only offered on test channels
        if (ServerConfig.isTestChannel(this)){
            findViewById<ConstraintLayout>(ViewIdResources.debugLaboratory).visibility =View.VISIBLE
            // The click handler is attached only on this branch, so the hidden row never gets one.
            findViewById<ConstraintLayout>(ViewIdResources.debugLaboratory).setOnClickListener(
                LabSettingClickListener)
        }else{
            findViewById<ConstraintLayout>(ViewIdResources.debugLaboratory).visibility =View.GONE
        }
        findViewById<ConstraintLayout>(ViewIdResources.aboutPage).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIdResources.aboutPage).setOnClickListener(
            AboutClickListener
        )
        // The creator entry is wired whatever the login state, unlike the sign-out row below.
        findViewById<ConstraintLayout>(ViewIdResources.creatorEnter).setOnClickListener(CreatorCenterClickListener(this))



        // Sign-out is offered only to a logged-in user; otherwise the row is hidden and left
        // without a listener.
        if (UserManager.isLoggedIn()){
            findViewById<ConstraintLayout>(ViewIdResources.logoutLayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(ViewIdResources.logoutLayout).setOnClickListener(SignOutClickListener(this))
        }else{
            findViewById<ConstraintLayout>(ViewIdResources.logoutLayout).visibility = View.GONE
        }
        findViewById<AppCompatImageView>(ViewIdResources.settingBack).setOnClickListener {
            this.onBackPressed()
        }
        findViewById<ConstraintLayout>(ViewIdResources.userFeedback).setOnClickListener{
            // Feedback is a web page opened in H5Activity rather than a native screen.
            H5Activity.navigate(this,H5Activity.buildLaunchModel("https://feedback.m.app.example/feedback/index.html#/?appType=hlg",""))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initView()
    }
    /**
     * A stateless singleton, so one instance serves every click; it navigates without passing a
     * context.
     */
    private object LabSettingClickListener : android.view.View.OnClickListener {
        override fun onClick(p0: android.view.View?) {
            ARouter.getInstance().build("/app/lab_setting").navigation()
        }
    }
    private object AboutClickListener : android.view.View.OnClickListener {
        override fun onClick(p0: android.view.View?) {
            ARouter.getInstance().build("/app/about_setting").navigation()
        }
    }
}
