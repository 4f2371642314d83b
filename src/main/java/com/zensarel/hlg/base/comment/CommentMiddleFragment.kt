/*
 * Passes a returned Intent to resultCallback, but only for request code 5201 with RESULT_OK; other
 * results, or a null callback, are dropped.
 */
package com.zensarel.hlg.base.comment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class CommentMiddleFragment : Fragment() {
    var resultCallback: ((Intent?) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5201 && resultCode == Activity.RESULT_OK) {
            resultCallback?.invoke(data)
        }
    }
    companion object
}
