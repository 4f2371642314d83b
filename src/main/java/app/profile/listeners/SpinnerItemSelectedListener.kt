/*
 * On a gender selection, right-aligns and recolours the selected item's text, then writes the
 * chosen item's string into the view model's gender value. Clearing the selection does nothing.
 */
package app.profile.listeners

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.ui.profile.EditProfileActivity

// 性别选择下拉框的点击事件
class SpinnerItemSelectedListener(val activity: EditProfileActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        //设置选中项的文本位置和颜色
        val textView = view as? TextView
        // The cast above yields null if the spinner passes null or a non-text view.
        textView?.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        textView?.setTextColor(ContextCompat.getColor(activity, 2131102130))
        activity.viewModel.gender.value = parent?.getItemAtPosition(position).toString()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
