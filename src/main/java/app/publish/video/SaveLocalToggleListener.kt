/*
 * Flips the persisted save-to-gallery preference on each click, then restyles the checkbox icon
 * and the label colour to match the new value.
 */
package app.publish.video

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.common.GlobalStore
import app.resources.ids.ViewIds
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class SaveLocalToggleListener(private val activity: PublishVideoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        //switch
        if(GlobalStore.store.getBoolean("save_to_gallery_publish", false)){
            GlobalStore.store.putBoolean("save_to_gallery_publish", false)
            activity.findViewById<AppCompatImageView>(ViewIds.saveLocalCheckbox)
                .setImageResource(R.drawable.checkbox_unselect)
            activity.findViewById<AppCompatTextView>(ViewIds.saveLocalText)
                .setTextColor(ContextCompat.getColor(activity, R.color.publish_activity_save_local_text_notsave))
        }else{
            // Worked example: the stored value is false, so true is written, the selected icon is
            // shown and the label gets the save colour.
            GlobalStore.store.putBoolean("save_to_gallery_publish", true)
            activity.findViewById<AppCompatImageView>(ViewIds.saveLocalCheckbox)
                .setImageResource(R.drawable.checkbox_select)
            activity.findViewById<AppCompatTextView>(ViewIds.saveLocalText)
                .setTextColor(ContextCompat.getColor(activity, R.color.publish_activity_save_local_text_save))
        }
    }
}
