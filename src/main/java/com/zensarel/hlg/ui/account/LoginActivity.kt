/*
 * Hosts the login screens, starts an upgrade check, and hands the route it was opened from to the
 * shared login view model. It shows that view model's toast messages and sets its result from
 * UserManager's login state. On a successful login it finishes, first opening the main route when
 * it was entered from the splash or beta-verify route.
 */
package com.zensarel.hlg.ui.account

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.account.login.LoginViewModel
import app.upgrade.ui.UpgradeProcessor as UpgradeLauncher
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/account/login")
class LoginActivity :AppCompatActivity(){

    /**
     * Overwritten by ARouter.inject in onCreate with the "enter_from" string extra, so it becomes
     * null when that extra is absent.
     */
    @Autowired(name = "enter_from")
    @JvmField
    var enterFrom: String? = "default"

    private val loginViewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        UpgradeLauncher(false).startUpgradeProcess(this)
        // Must run before enterFrom is copied below, or the view model would get the field's
        // default.
        ARouter.getInstance().inject(this)
        // The login pages read where login was opened from on the shared view model.
        loginViewModel.verifyToken = enterFrom
          val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        loginViewModel.toastMessage.observe(this){
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
        }


        // Each login-info change updates the result: RESULT_OK when logged in, RESULT_CANCELED
        // otherwise. For example, entry from "/app/splash" plus a login opens "/app/main" with
        // upgraded=true and then finishes.
        UserManager.loginInfoLiveData.observe(this) {
            if (UserManager.isLoggedIn()){
                setResult(Activity.RESULT_OK)
                if(enterFrom =="/app/splash"||enterFrom == "/app/beta_verify"){
                    ARouter.getInstance().build("/app/main").withBoolean("upgraded", true).navigation()
                }
                finish()
            }else{
                setResult(Activity.RESULT_CANCELED)
            }
        }
    }
}
