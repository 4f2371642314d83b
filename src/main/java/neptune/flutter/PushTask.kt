/*
 * Describes one request to open a host page: its URL, optional page id, launch context, activity
 * class, extras bundle and request code, which openHostPage reads. Equality and hashing cover all
 * six fields, and key turns that hash into the string that openPage matches against a Dart taskId.
 */
package neptune.flutter

import android.content.Context
import android.os.Bundle
import com.kwai.neptune.NeptuneActivity

class PushTask(
    val pageUrl: String,
    val pageId: Int? = null,
    val context: Context? = null,
    val clazz: Class<out NeptuneActivity>? = null,
    val bundle: Bundle? = null,
    val requestCode: Int? = null
){
    /**
     * Recomputed on each read, so equal tasks share a key, and unequal tasks whose hashes collide
     * share one too.
     */
    val key: String
        get() = "${hashCode()}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushTask) return false

        if (pageUrl != other.pageUrl) return false
        if (pageId != other.pageId) return false
        if (context != other.context) return false
        if (clazz != other.clazz) return false
        if (bundle != other.bundle) return false
        if (requestCode != other.requestCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as result times 31 plus its hash, with null counting as 0; for
        // pageUrl "a" and all else null: 97 times 31^5 overflows Int to -1517939649.
        var result = pageUrl.hashCode()
        result = 31 * result + (pageId?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (clazz?.hashCode() ?: 0)
        result = 31 * result + (bundle?.hashCode() ?: 0)
        result = 31 * result + (requestCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PushTask(pageUrl=$pageUrl, pageId=$pageId, context=${context}, clazz=$clazz, bundle=$bundle, requestCode=$requestCode)"
    }


}
