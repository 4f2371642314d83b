/*
 * Opens the edit screen when a record page finishes, if the callback holder is an edit-page
 * parameter and the context is an activity. It builds the edit intent through the edit plugin,
 * copies pass-through extras from the camera activity's intent, and starts the activity for a
 * result. It then initialises the shared edit session and loads the same intent into it once that
 * succeeds.
 */
package com.velbeno.gifshow.camera.record.config

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velbeno.gifshow.plugin.impl.IPageCallBack
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager
import g.s.c.e.d.EditSessionHolder
import page.launch.common.entry.param.PageCallBackHolder

class RecordPageCallBack : IPageCallBack {
    /**
     * The casts in onPageFinish rely on this check, and a null holder fails both `is` tests.
     */
    private fun checkArgValid(editSessionHolder: PageCallBackHolder?, context: Context): Boolean {
        return editSessionHolder is EditPageParam && context is Activity
    }

    /**
     * 启动编辑页
     */
    override fun onPageFinish(
        pageCallBack: PageCallBackHolder?,
        context: Context,
        requestCode: Int,
        data: Intent?
    ) {
        if (!checkArgValid(pageCallBack, context)) return
        // The request code is stored on the holder first, so the launch below reads it back from
        // there.
        pageCallBack!!.mRequestCode = requestCode

        val pluginManager = PluginManager.get(EditPlugin::class.java)
        val activity = (context as Activity)
        val intent = pluginManager.buildEditIntent(activity, pageCallBack as EditPageParam)

        //透传一些启动页面的参数
        IntentPassThroughUtil.fromCameraToEdit(activity.intent, intent)

        activity.startActivityForResult(intent, pageCallBack.mRequestCode)
        Log.d("EditCost", "启动编辑页activity")

        //启动编辑页时初始化编辑session，完成后加载编辑页intent
        val start = System.currentTimeMillis()
        // The activity is already launched, so session init overlaps the screen opening; on error
        // only a log is written and load is skipped.
        EditSessionHolder.getInstance().getEditSession().init().subscribe({
            Log.d("EditCost", "初始化编辑session (初始化SDK) 总计耗时 ${System.currentTimeMillis() - start}")
            EditSessionHolder.getInstance().getEditSession().load(intent)
        },
            { throwable: Throwable -> DebugUtil.logError(throwable) })
        // This is logged after subscribing, which may happen before the success callback has run.
        Log.i("EditCost", "startEditActivity")
    }
}
