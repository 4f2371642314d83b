/*
 * A fragment with no view that opens LoginActivity for a result when first created and passes its
 * outcome to a callback. UserManager either adds it under LOGIN_TAG or reuses the instance already
 * attached.
 */
package com.zensarel.hlg.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zensarel.hlg.ui.account.LoginActivity

/**
 * 无界面的中转fragment，
 * 创建时启动登录页，并把登录结果回调给调用方。
 */
class LoginMiddleFragment : Fragment() {

    /**
     * Must be set before a result arrives; otherwise onActivityResult ignores
     * the result.
     */
    private lateinit var callback: (Boolean) -> Unit


    companion object {
        const val LOGIN_TAG = "login_middle"
    }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    fun launchLoginActivity() {
        val intent = Intent(activity, LoginActivity::class.java)
        // Request code 11 is what onActivityResult checks to tell this login result apart from
        // other results.
        startActivityForResult(intent,11)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than RESULT_CANCELED, such as RESULT_OK, counts as a successful
        // login.
        if(requestCode == 11 && ::callback.isInitialized){
            if (resultCode == Activity.RESULT_CANCELED){
                callback.invoke(false)
            }else{
                callback.invoke(true)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the fragment is restored, so recreation does not open a second login page.
        // A restored instance has no callback, so its result is dropped.
        if (savedInstanceState == null) {
            launchLoginActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
