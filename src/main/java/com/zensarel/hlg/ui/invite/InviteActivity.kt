/*
 * Hosts the invite screen: it inflates the layout, injects routed arguments, makes the status bar
 * transparent and, on a first creation only, places an InviteFragment in the fragment container.
 */
package com.zensarel.hlg.ui.invite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.R
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/invite")
class InviteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usercenter_activity_invite)
        ARouter.getInstance().inject(this)
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.init()
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            val transaction=supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container,InviteFragment())
            transaction.commit()
        }
    }

    companion object
}
