/*
 * Base activity that hosts a Flutter page, with subclasses supplying routeName. onCreate pads the
 * top for the status bar and styles the bar through ImmersionBar. It then builds a FlutterFragment
 * from routeName and the "flutter_params" extra and places it in R.id.container.
 */
package com.zensarel.hlg.flutter

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Space
import androidx.fragment.app.FragmentActivity
import app.resources.ids.ViewIds as ViewIdResources
import app.common.DisplayUtils as DisplayUtils2
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.idlefish.flutterboost.containers.FlutterFragment
import com.zensarel.hlg.R
import com.gyf.immersionbar.ImmersionBar

abstract class HlgFlutterActivity : FragmentActivity() {

    abstract val routeName: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hlg_flutter)
        // The cast assumes the Space's parent is a LinearLayout; assigning layoutParams back makes
        // the new height take effect.
        findViewById<Space>(ViewIdResources.statusBarSpace).apply {
            (layoutParams as LinearLayout.LayoutParams).also {
                it.height = DisplayUtils2.getStatusBarHeight(this@HlgFlutterActivity)
                layoutParams = it
            }
        }
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.transparentWhite)
            statusBarColor(R.color.transparentWhite)
            init()
        }
        // A missing or differently typed extra makes this cast throw, so callers must put a
        // SerializableMap under "flutter_params".
        val params = intent.getSerializableExtra("flutter_params") as BoostFlutterActivity.SerializableMap
        val flutterFragment = FlutterFragment.a()
            .a(routeName)
            .a(params.a())
            .a<FlutterFragment>()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, flutterFragment).commit()
    }
}
