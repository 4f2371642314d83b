/*
 * Shows the about screen: onCreate inflates the layout, writes a fixed version string into the
 * version view, and then wires the rows. Back closes the screen. Two rows open fixed policy pages
 * in H5Activity with an empty title, and the upgrade row starts UpgradeLauncher, built with true,
 * against this activity. Both helpers look views up by id, so they must run after setContentView.
 */
package com.zensarel.hlg.ui.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.upgrade.ui.UpgradeProcessor as UpgradeLauncher
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.scheme.H5Activity

@Route(path = "/app/about_setting")
class AboutActivity : FragmentActivity() {
    private val privacyPolicyUrl = "https://pages.example/doodle/privacy-policy.html"
    private val userPactUrl = "https://pages.example/doodle/user-pact.html"

    fun showVersionName() {
        val versionNameView = findViewById<TextView>(ViewIdResources.versionCode)
        // The version is a literal rather than read from the package, and it matches the
        // VERSION_NAME that LabActivity shows, so the two must change together.
        versionNameView.text = "1.6.0.1060000"
    }

    fun initView() {
        findViewById<AppCompatImageView>(ViewIdResources.settingBack).setOnClickListener { onBackPressed() }
        findViewById<ConstraintLayout>(ViewIdResources.privacyPolicy).setOnClickListener { H5Activity.launch(this, H5Activity.buildLaunchModel(privacyPolicyUrl, "")) }
        findViewById<ConstraintLayout>(ViewIdResources.userPact).setOnClickListener {
            H5Activity.launch(this, H5Activity.buildLaunchModel(userPactUrl, ""))
        }
        findViewById<ConstraintLayout>(ViewIdResources.upgradeContainer).setOnClickListener { UpgradeLauncher(true).startUpgradeProcess(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        showVersionName()
        initView()
    }

    companion object
}
