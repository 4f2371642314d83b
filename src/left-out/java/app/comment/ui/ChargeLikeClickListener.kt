/*
 * Forwards a click on the view to the click lambda of the given ChargeLikeModel.
 */
package app.comment.ui

import android.view.View

class ChargeLikeClickListener(val model: ChargeLikeModel) : View.OnClickListener {

    override fun onClick(view: View?) {
        model.click.invoke()
    }
}
