/*
 * Click handler that asks the view model to rotate the picture.
 */
package app.editor.crop.action

import android.view.View

class CropRotateClickListener(private val viewHolder: CropViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.viewModel.rotate()
    }
}
