/*
 * Tailors Yoda title bar handling. setTitle either reuses the centre text view on the title_bar
 * child or builds one and installs it as the page title. updateTitle then styles that view: one
 * ellipsized line, 60dp of padding on both sides, and a text colour taken from the params or, for
 * "dark", from the web view's launch model. A "fixed" top bar position is ignored, and other
 * positions reach the base class.
 */
package app.web.hybrid.ui

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.manager.DefaultTitleBarManager
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.util.ColorUtil
import com.kwai.yoda.util.YodaLogUtil
import com.kwai.yoda.view.YodaTitleBar
import com.kwai.yoda.view.YodaWebTitleBar
import com.velbeno.music.core.R
import org.jetbrains.anko.dip

/**
 * Title 模式策略
 */
class HlgTitleBarManager(rootView: View?, private val webView: YodaBaseWebView?) :
    DefaultTitleBarManager(rootView, webView) {

    /**
     * Looked up once at construction. It is null when rootView is null or lacks R.id.title_bar,
     * and then every later mTitleBar call is skipped.
     */
    private var mTitleBar: YodaTitleBar? = rootView?.findViewById(R.id.title_bar)

    override fun setTitle(buttonParams: ButtonParams) {
        if (mTitleBar == null) {
            YodaLogUtil.e(HlgTitleBarManager::class.java.simpleName, "")
        }
        // 当前navigation bar的title是否存在，如果存在, 更新其状态，如果不存在，创建一个新的
        val textView =
            mTitleBar?.findViewById<TextView?>(ButtonParams.PositionId.CENTER.mPositionId)
        if (textView == null) {
            val newTextView = YodaWebTitleBar.Builder(mTitleBar?.context).buildTitleTextView()
            updateTitle(newTextView, buttonParams)
            // The id is set so that the next setTitle call finds this view and updates it instead
            // of building another one.
            newTextView.id = ButtonParams.PositionId.CENTER.mPositionId
            mTitleBar?.setPageTitle(newTextView)
        } else {
            updateTitle(textView, buttonParams)
        }
    }

    override fun setTopBarPosition(position: String?) {
        if (position == "fixed") {
            // "fixed" is ignored
        } else {
            super.setTopBarPosition(position)
        }
    }

    override fun updateTitle(textView: TextView, buttonParams: ButtonParams) {
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // An empty title keeps whatever text the view already shows.
        if (!com.velbeno.utility.TextUtils.isEmpty(buttonParams.mTitle)) {
            textView.text = buttonParams.mTitle
        }
        val context = textView.context
        val centerPadding = context.dip(60f)
        textView.setPadding(centerPadding, 0, context.dip(60f), 0)
        if (!com.velbeno.utility.TextUtils.isEmpty(buttonParams.mTextColor)) {
            // Example: mTextColor "dark" applies the launch model's titleColor, while "#FF0000" is
            // parsed directly. A string that ColorUtil does not match leaves the current colour
            // unchanged.
            if (com.velbeno.utility.TextUtils.equals(buttonParams.mTextColor, "dark")) {
                if (ColorUtil.matchColorString(webView?.launchModel?.titleColor)) {
                    textView.setTextColor(Color.parseColor(webView?.launchModel?.titleColor))
                }
            } else {
                if (ColorUtil.matchColorString(buttonParams.mTextColor)) {
                    textView.setTextColor(Color.parseColor(buttonParams.mTextColor))
                }
            }
        }
    }

}
