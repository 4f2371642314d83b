/*
 * Keeps at most a set number of live activities of one type by finishing the oldest ones.
 * Activities are tracked by hash code in an insertion-ordered map of weak references. Create and
 * resume move an activity to the end of the map, and finish drops it. Create also prunes collected
 * references and trims the surplus from the front.
 */
package com.velbeno.gifshow.music.utils

import android.app.Activity
import android.util.Log
import java.lang.ref.WeakReference

/**
 * 限制Activity个数
 *
 * @param mLimit 最大限制个数
 */
internal class ActivityLimiter<T : Activity>(private val mLimit: Int) {
    private val mActivityRefMap = LinkedHashMap<Int, WeakReference<T>>()

    fun onActivityCreate(activity: T) {
        // Removing the key first moves it to the end, because putting an existing key again would
        // keep its old position in a LinkedHashMap.
        mActivityRefMap.remove(activity.hashCode())
        mActivityRefMap[activity.hashCode()] = WeakReference(activity)
        //找出所有引用为null的WeakReference
        val nullRefList = mActivityRefMap.entries
                .filter { it.value.get() == null }
                .map { it.key to it.value }
                .toMap()
        //移除
        nullRefList.forEach { (hashCode, _) ->
            mActivityRefMap.remove(hashCode)
        }

        //找到所有Activity
        val activities = mActivityRefMap.values
                .map { weakRef -> weakRef.get() }
                .filterNotNull().toList()
        val list = activities.toMutableList()
        // Trims the oldest entries first. With a limit of 2 and tracked entries A, B, C (A
        // oldest), A is finished and dropped, leaving B and C.
        while (list.size > mLimit) {
            val head = list.removeAt(0)
            // An activity that is already finishing or destroyed is not finished again, but it is
            // still dropped from the map.
            if (!head.isFinishing) {
                if (!head.isDestroyed) {
                    Log.d("ActivityLimiter", "remove" + head.hashCode())
                    head.finish()
                }
            }
            mActivityRefMap.remove(head.hashCode())
        }
        Log.d("ActivityLimiter", "add" + activity.hashCode())
    }

    //从map中移除Activity引用
    fun onActivityFinished(activity: T) {
        mActivityRefMap.remove(activity.hashCode())
    }

    //在resume时，移动到队尾
    fun onActivityResume(activity: T) {
        mActivityRefMap.remove(activity.hashCode())
        mActivityRefMap[activity.hashCode()] = WeakReference(activity)
    }
}
