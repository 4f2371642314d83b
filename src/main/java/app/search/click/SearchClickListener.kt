/*
 * A shared click listener that opens the search route through ARouter with a content extra on
 * every click.
 */
package app.search.click

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

val SearchClickListener = View.OnClickListener {
    ARouter.getInstance().build("/app/search").withString("content", "").navigation()
}
