/*
 * Shows a dialog explaining the charge feature when clicked, using one button, feed title color
 * and a rule icon.
 */
package app.feed.epoxy.models

import android.view.View
import androidx.core.content.ContextCompat
import app.client.core.R
import com.zensarel.hlg.ui.components.dialog.HlgDialog

class ChargeIntroClickListener(
    val chargeAdapter: ChargeAdapter,
    val holder: ChargeAdapter.ChargeViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog takes its context from holder.ws rather than from the clicked view. That view
        // may be null, and any click shows the same dialog.
        holder.ws.context.let { context ->
            HlgDialog(
                context,
                title = context.getString(R.string.charge_intro),
                titleColor = ContextCompat.getColor(context, R.color.feed_primary),
                content = context.getString(R.string.charge_desc),
                contentColor = ContextCompat.getColor(context, R.color.gray_tips),
                buttonColor = ContextCompat.getColor(context, R.color.white),
                buttonText = context.getString(R.string.okay),
                titleIcon = R.drawable.feed_ic_rule,
                cancelable = false,
                buttonCount = 1
            ).show()
        }
    }
}
