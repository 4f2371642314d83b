package com.zensarel.hlg.base.at

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Headless fragment the comment input targets: it relays the input's OK result (request code
 * 5202) to whoever opened the input last.
 */
class InputMiddleFragment : Fragment() {
    var resultListener: ((Intent) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5202 && resultCode == Activity.RESULT_OK && data != null) {
            resultListener?.invoke(data)
        }
    }
}
