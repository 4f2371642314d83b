/*
 * Clears View references that InputMethodManager keeps in private fields, when those views belong
 * to the given Context, so the Context can be collected once destroyed. fixLeak is the public
 * entry and forwards to the private routine, which reads four field names in order by reflection.
 */
package com.velbeno.gifshow.album.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import java.lang.reflect.Field

/** 彻底修复 InputMethodManager Context 内存泄漏问题
 *
 */

object MemoryLeakFix {
    @JvmStatic
    fun fixLeak(context: Context?) {
        runInputMethodManageSolution(context)
    }

    @SuppressLint("PrivateApi")
    private fun runInputMethodManageSolution(context: Context?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        // A null context or a service that is not an InputMethodManager makes this a no-op.
        if (imm != null && imm is InputMethodManager) {

            val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView", "mLastSrvView")

            for (param in arr) {
                // A field that does not exist throws inside this try; the error is printed and the
                // loop moves on to the next name.
                try {
                    val f: Field = imm.javaClass.getDeclaredField(param)
                    f.isAccessible = true
                    val v = f.get(imm)
                    if (v is View) {
                        if (v.context == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
                            f.set(imm, null) // 置空，破坏掉path to gc节点
                        } else {
                            // The first View that belongs to another context ends the scan, so
                            // later names go unchecked. Null and non-View values are skipped and
                            // the scan continues.
                            break
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }
    }
}
