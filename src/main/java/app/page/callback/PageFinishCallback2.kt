/*
 * Page callback whose onPageFinish ignores its holder, context, request code and intent, so
 * finishing a page through it changes nothing.
 */
package app.page.callback

import android.content.Context
import android.content.Intent
import page.launch.common.entry.param.PageCallBackHolder
import com.velbeno.gifshow.plugin.impl.IPageCallBack

class PageFinishCallback2 : IPageCallBack {
    override fun onPageFinish(
        holder: PageCallBackHolder?,
        context: Context,
        requestCode: Int,
        intent: Intent?
    ) {

    }
}
