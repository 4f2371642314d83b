/*
 * Shows the content value in its text view. When the value is empty, it switches to placeholder
 * text and color and shows the arrow icon. It also posts the gravity runnable so alignment follows
 * the new text.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditProfileActivity
import app.resources.ids.ViewIds

class ContentPrivateObserver(val activity: EditProfileActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        // The runnable is posted rather than run here because lineCount reflects the text set
        // below only after the next layout pass.
        activity.findViewById<AppCompatTextView>(ViewIds.contentPrivate).post(ContentPrivateGravityRunnable(this))
        if(t.isNullOrEmpty()){
            activity.findViewById<ImageView>(ViewIds.icContentArray).visibility = View.VISIBLE
            // placeholder color and text when empty
            activity.findViewById<AppCompatTextView>(ViewIds.contentPrivate).setTextColor(
                ContextCompat.getColor(activity, 2131099798)
            )
            activity.findViewById<TextView>(ViewIds.contentPrivate).text =
                activity.findViewById<TextView>(ViewIds.contentPrivate).context.getString(2131822042)
        }else{
            activity.findViewById<ImageView>(ViewIds.icContentArray).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(ViewIds.contentPrivate).setTextColor(
                ContextCompat.getColor(activity, 2131102130)
            )
            activity.findViewById<TextView>(ViewIds.contentPrivate).text = t
        }
    }

}
