package app.feedback.ui

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.model.openApi.team.ApiFieldModel
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FieldObserver(val activity: FeedBackActivity): Observer<List<ApiFieldModel>> {
    /**
     * This method is called when the fields are loaded.
     * It stores the keys and options of some fixed fields and then shows the send button.
     * @param [fieldData] all fields loaded from the server.
     */
    override fun onChanged(fieldData: List<ApiFieldModel>?) {
        fieldData?.forEach {
            // Fields are matched by exact server-side name. Other names are ignored, and a name
            // that is absent sets no key here.
            when(it.fieldName) {
                "问题发现阶段" -> {
                    activity.setFindStageOptions(it.fieldName, it.fieldItemModels)
                    activity.extraKey = it.fieldKey.toString()
                }
                "复现概率" -> {
                    activity.setRecurrenceOptions(it.fieldName, it.fieldItemModels)
                    activity.typeKey = it.fieldKey.toString()
                }
                "优先级" -> activity.versionKey = it.fieldKey.toString()
                "执行人" -> activity.accountIdKey = it.fieldKey.toString()
                "参与人" -> activity.attachmentKey = it.fieldKey.toString()
                "报告人" -> activity.accountKey = it.fieldKey.toString()
            }
        }
        activity.setLoading()
        activity.findViewById<AppCompatButton>(R.id.sendFeedback).visibility = View.VISIBLE
        // This also runs when fieldData is null. With feedback off, the next section load compares
        // the sections and submits instead of refilling the options.
        activity.feedbackEnabled = false
    }


}
