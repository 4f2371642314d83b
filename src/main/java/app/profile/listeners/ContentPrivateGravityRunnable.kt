/*
 * Aligns the content text by its laid-out line count: more than one line starts at the leading
 * edge, and a single line sits at the end. lineCount is only valid after layout, so this runs as a
 * posted task.
 */
package app.profile.listeners

import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds

class ContentPrivateGravityRunnable(val observer: ContentPrivateObserver) : Runnable {
    override fun run() {
        if(observer.activity.findViewById<AppCompatTextView>(ViewIds.contentPrivate).lineCount > 1){
            observer.activity.findViewById<TextView>(ViewIds.contentPrivate).gravity = Gravity.START
        }else{
            observer.activity.findViewById<TextView>(ViewIds.contentPrivate).gravity = Gravity.END
        }
    }

}
