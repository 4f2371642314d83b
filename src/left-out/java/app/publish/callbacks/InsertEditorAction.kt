/*
 * Inserts a blank text edit model into the publish list, posts it with image animation and tips
 * off, then opens the text editor route and selects the new item by epoxyId.
 */
package app.publish.callbacks

import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.PublishActivity

class InsertEditorAction(private val activity:PublishActivity): Function1<Int, Unit> {
    fun insertEditor(index:Int){
        val list = activity.viewModel.publishList.value?:return
        val model = PublishEditModel(mediaType = 3, inputTextModel = PublishEditInputTextModel())
        val listCopy = mutableListOf<PublishEditModel>()
        // Because of the copy, the posted value carries a new list; an index below -1 or past the
        // size makes add throw.
        listCopy.addAll(list.editModelList)
        // -1 appends the new editor at the end
        listCopy.add(if(index==-1) listCopy.size else index,model)
        activity.viewModel.publishList.value=activity.viewModel.publishList.value?.copy(
            isPlayImageAnim = false,
            isShowTips = false,
            editModelList = listCopy
        )

        ARouter.getInstance().build("/app/publish/text/editor")
            .withString("enter_route", "shortcut_add")
            .withString("epoxyId", model.epoxyId)
            .navigation()


        // By now the new model is already in the posted list.
        activity.itemActions.select(model.epoxyId,true)
    }



    override fun invoke(p1: Int) {
        insertEditor(p1)
    }
}
