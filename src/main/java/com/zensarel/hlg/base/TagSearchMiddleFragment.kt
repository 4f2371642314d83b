/*
 * Starts TagSearchActivity as soon as the fragment is created and passes the result back through
 * callback. Request code 11511 pairs the launch with its result. The activity's itemInfo extra is
 * decoded from JSON with the shared Moshi instance.
 */
package com.zensarel.hlg.base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.json.MoshiHolder
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

class TagSearchMiddleFragment : Fragment() {

    /**
     * Must be assigned before a result arrives, or the lateinit access throws.
     */
    lateinit var callback: (TagSticker?) -> Unit
    fun launchTagSearchActivity() {
        val intent = Intent(activity, TagSearchActivity::class.java)
        startActivityForResult(intent, 11511)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11511) {
            val info = data?.getStringExtra("itemInfo")
            // An absent or empty extra returns without invoking callback, so the caller gets no
            // notification.
            if(info.isNullOrEmpty()) return
            // A JSON null makes fromJson return null, which is passed on as is.
            callback.invoke(MoshiHolder.moshi.adapter(TagSticker::class.java).fromJson(info))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchTagSearchActivity()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

    }
}
