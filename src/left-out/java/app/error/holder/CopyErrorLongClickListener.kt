/*
 * Long-pressing an error row joins the error's time, id and content into one labelled text block
 * and passes it to the controller's jumpToFeedback with the fixed first argument 3.
 */
package app.error.holder

import android.view.View
import app.errorlog.data.ErrorData
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerController

class CopyErrorLongClickListener(
    val errorData: ErrorData,
    val controller: ErrorManagerController,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val content = "TIME:" + errorData.errorTime + "\nTIMESTAMP:" +
                errorData.errorId + "\nERROR_CONTENT:\n" + errorData.errorContent
        controller.jumpToFeedback(
            3, content
        )
        // Returning true consumes the long press.
        return true
    }
}
