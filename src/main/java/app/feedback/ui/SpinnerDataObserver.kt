/*
 * Handles a posted message. If the message is non-null, the section, type and priority spinners
 * get a single "未找到内容" placeholder entry, the message is shown in a toast and the screen is
 * closed. A null message does nothing.
 */
package app.feedback.ui

import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class SpinnerDataObserver<T>(private val activity: FeedBackActivity) :
    Observer<String> {
    override fun onChanged(t: String?) {
        if (null != t) {
            activity.setLoading()
            //用“未找到内容”占位项填充各个 spinner
            val notFound = ArrayList<String>()
            notFound.add(0, "未找到内容").also {
                // One adapter is shared by all three spinners, so each shows the same single
                // placeholder entry.
                val adapter =
                    ArrayAdapter(
                        activity,
                        2131493784,
                        notFound
                    )
                adapter.setDropDownViewResource(2131493782)
                activity.findViewById<AppCompatSpinner>(ViewIds.editSection).adapter = adapter
                activity.findViewById<AppCompatSpinner>(ViewIds.editType).adapter = adapter
                activity.findViewById<AppCompatSpinner>(ViewIds.editpriorities).adapter = adapter
            }
            Toast.makeText(activity, t, Toast.LENGTH_SHORT).show()
            activity.onBackPressed()
        }
    }
}
