/*
 * Forwards a title string into the view model's textData when invoked.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishActivity

class SetTitleAction(private val activity:PublishActivity): Function1<String, Unit> {
    fun setTitle(title:String){
        activity.viewModel.textData.value=title
    }

    override fun invoke(p1: String) {
        setTitle(p1)
    }



}
