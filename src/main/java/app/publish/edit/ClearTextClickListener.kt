/*
 * On click, calls the model's directAddText callback with an empty string in place of an item id.
 */
package app.publish.edit

import android.view.View

class ClearTextClickListener(
    private val owner: DirectAddTextModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.directAddText.invoke("")
    }
}
