/*
 * Removes the edit item with a matching epoxyId from the publish list, first logging a delete
 * event with the activity's creationId and clearing the current id if that item was selected.
 */
package app.publish.callbacks

import android.os.Bundle
import app.analytics.EventReporter
import com.zensarel.hlg.ui.publish.PublishActivity

class DeleteEditorAction(private val activity:PublishActivity): Function1<String, Unit> {
    fun deleteEditor(epoxyId:String){
        val tmp= Bundle()
        tmp.putString("task_id",activity.creationId)
        EventReporter.instance.reportLogEvent("DELETE_PHOTO_ICON","2061942",tmp)
        // Exits before any change when there is no list, but the event above has already been
        // logged.
        val list = activity.viewModel.publishList.value?.editModelList?: return
        val index = list.indexOf(list.firstOrNull {
            it.epoxyId==epoxyId
        })
        if(index < 0) return
        if(list[index].isSelected){
            activity.viewModel.setCurrentId(null)
        }
        list.removeAt(index)
        activity.viewModel.publishList.value=activity.viewModel.publishList.value?.copy(
            editModelList = list
        )
    }

    override fun invoke(p1: String) {
        deleteEditor(p1)
    }

}
