/*
 * Copies the school value into the view with the schoolBirth ID and shows the arrow icon only
 * while the value is null or empty. Unlike birthday and gender, it sends no update.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditProfileActivity
import app.resources.ids.ViewIds

class SchoolObserver(val activity: EditProfileActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        activity.findViewById<TextView>(ViewIds.schoolBirth).text = t
        if(t.isNullOrEmpty()){
            activity.findViewById<ImageView>(ViewIds.icSchoolArray).visibility = View.VISIBLE
        }else{
            activity.findViewById<ImageView>(ViewIds.icSchoolArray).visibility = View.GONE
        }
    }
}
