/*
 * Clicking the bound view resets the saved search history through SearchHistoryManager; the view
 * itself is ignored.
 */
package com.zensarel.hlg.ui.search.recommend

import android.view.View
import app.common.SearchHistoryManager

object ClearHistoryClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        SearchHistoryManager.resetHistory()
    }
}
