/*
 * Acts as the launch screen. It hides the system bars and asks for the phone-state permission. It
 * then reports the outcome and how long it took to analytics on the IO dispatcher. Finally it
 * routes to the main screen or the login screen and finishes. These steps run in order inside one
 * coroutine on a main-thread scope, which onDestroy cancels.
 */
package com.zensarel.hlg.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.crashreport.CrashSdk
import app.permission.PermissionHelper
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {

    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CrashSdk.onActivityCreated(this, savedInstanceState)
        // A launcher intent arriving while this activity is not the task root means the app's task
        // already exists, so this extra splash closes instead of restarting the flow.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    // Activity finished due to duplicate launch
                    return
                }
            }
        }

        val bar = com.gyf.immersionbar.ImmersionBar.with(this)
        bar.fullScreen(true)
        bar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR)
        bar.navigationBarDarkIcon(true)
        bar.init()
        scope.launch {
            // 1. 请求手机权限
            val t0 = System.currentTimeMillis()
            // Suspends until the permission callback fires, so the time measured from t0 spans the
            // whole dialog, including the user's reaction time.
            val granted = requestPhonePermission()
            withContext(Dispatchers.IO) {
                // 2. 上报权限结果与耗时
                AnalyticsTracker.trackAction(
                    "hlg_phone_permission",
                    Bundle().apply {
                        putBoolean("result", granted)
                        putLong("cost", System.currentTimeMillis() - t0)
                    }
                )
                AnalyticsTracker.collectDeviceIds()
            }

            // 3. 根据登录状态跳转
            checkLoginAndNavigate()

        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .trackEvent("SPLASH")
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun checkLoginAndNavigate() {
        // Check if user is already logged in
        if (UserManager.isLoggedIn() || UserManager.isVisitorChecking()) {
            navigateToMain()
        } else {
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        ARouter.getInstance().build("/app/account/login")
            .withString("enter_from", "/app/splash")
            .navigation()
        finish()
    }

    private fun navigateToMain() {
        // Navigate to main activity
        ARouter.getInstance()
            .build("/app/main")
            .navigation()
        finish()
    }
    private suspend fun requestPhonePermission(): Boolean = suspendCoroutine { cont ->
        PermissionHelper.requestPermissionsIfNeeded(
            this,
            this.supportFragmentManager,
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            { perms, results, granted, _ ->
                val ok = results.all { it == PackageManager.PERMISSION_GRANTED }
                cont.resume(ok)
            }
        )
    }
}
