package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishActivity

class InsertEditorAfterIdAction(
    private val activity:PublishActivity,private val addAction:InsertEditorAction): Function1<String, Unit> {
    fun insertEditorAfterId(id:String){
        val list = activity.viewModel.publishList.value?.editModelList
        // The new editor goes just after the matching item; an unknown id yields -1, which
        // appends.
        val index = if (list != null) {
            val model = list.firstOrNull {
                it.epoxyId == id
            }
            list.indexOf(model).let { if (it >= 0) it + 1 else it }
        } else 0
        addAction.insertEditor(index)
    }

    override fun invoke(p1: String) {
        insertEditorAfterId(p1)
    }

}
