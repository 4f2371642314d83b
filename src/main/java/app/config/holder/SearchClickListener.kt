/*
 * Search button handler that reads the search box text. It asks the view model to filter by that
 * text, or shows a toast when nothing was typed.
 */
package app.config.holder

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 查询点击监听
 */
class SearchClickListener(private val activity: ConfigManagerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val editText = (activity.`_$_findCachedViewById`(ViewIds.searchConfigInput) as AppCompatEditText).text?.toString()
        // isNullOrEmpty catches both a null Editable and an empty string, but whitespace-only
        // input still goes to searchItems.
        if (editText.isNullOrEmpty()) {
            Toast.makeText(activity, activity.getString(com.zensarel.hlg.R.string.search_value_empty), Toast.LENGTH_SHORT).show()
        } else {
            activity.viewModel.searchItems(editText)
        }
    }

}
