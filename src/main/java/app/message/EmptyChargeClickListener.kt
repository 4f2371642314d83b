/*
 * Forwards a tap on the empty-charge layout to the model's longClickAction, if one is set.
 */
package app.message

import android.view.View

class EmptyChargeClickListener(
    private val model: EmptyChargeModel,
    private val holder: EmptyChargeModel.EmptyChargeHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.longClickAction?.invoke()
    }
}
