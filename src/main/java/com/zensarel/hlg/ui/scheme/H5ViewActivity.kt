/*
 * Shows the H5View from layout d_h5view and binds it to this activity's lifecycle, passing the
 * activity both as lifecycle owner and as the container's activity.
 */
package com.zensarel.hlg.ui.scheme

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R

@Route(path = "/scheme/h5view")
class H5ViewActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.d_h5view)
        val h5view: H5View = findViewById(R.id.h5view)
        h5view.attachToLifecycle(this, this)
    }

    companion object
}
