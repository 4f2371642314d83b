/*
 * Checks whether the Activity behind a Context is null, finishing or destroyed, by walking wrapped
 * contexts through baseContext until an Activity turns up.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtil2 {

    /**
     * 判断Activity是否为空、正在结束或已销毁
     */
    fun isActivityGone(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * 判断context对应的Activity是否为空、正在结束或已销毁
     */
    fun isContextGone(context: Context): Boolean {
        return isActivityGone(getActive(context))
    }

    fun getActive(context: Context): Activity? {
        var context = context
        var c: Activity? = null
        // Ends with null when a base context is not a ContextWrapper, so isContextGone reports
        // true for contexts with no Activity.
        while (context is ContextWrapper) {
            if (context is Activity) {
                c = context
                break
            }
            context = context.baseContext
        }
        return c
    }
}
