/*
 * Lets callers refuse a new action while a publish is in progress, by reading the publish state
 * from the shared store.
 */
package app.publish.guard

import android.content.Context
import android.widget.Toast
import app.publish.state.AppState
import app.redux.AppStoreHolder
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.PublishStateType

object PublishGuard {
    fun blockIfPublishing(context: Context): Boolean {
        val state = AppStoreHolder.store.state
        // Only START counts as in progress. A missing publishState makes the comparison false, so
        // the method returns false without a toast.
        if (state.publishState?.currentState == PublishStateType.START) {
            // 弹出提示或直接返回
            Toast.makeText(context, context.getString(R.string.publish_toast), Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }
}
