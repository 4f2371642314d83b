/*
 * When a tag is posted, it is serialized to JSON with Moshi and returned under the
 * "CURRENT_HASH_TAG" extra with RESULT_OK, and the activity closes; null is ignored.
 */
package app.publish.hashtag.listeners

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.json.MoshiHolder
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagResultObserver(private val activity: HashTagAddActivity) : Observer<HashTag> {
    override fun onChanged(tag: HashTag?) {
        tag?.let {
            val data = Intent()
            data.putExtra(
                "CURRENT_HASH_TAG",
                MoshiHolder.JsonHelper.moshi.adapter(HashTag::class.java).toJson(it)
            )
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }

}
