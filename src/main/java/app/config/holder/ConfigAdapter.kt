/*
 * Epoxy model that renders one config entry as a list row. The holder looks up the row's text
 * views once in bindView. bind copies the key, value, policy and raw value from configData into
 * those views and attaches clickListener, and unbind clears it again. context and configData are
 * lateinit, so both must be assigned before bind runs, or an UninitializedPropertyAccessException
 * is thrown.
 */
package app.config.holder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ConfigAdapter : EpoxyModelWithHolder<ConfigAdapter.ConfigViewHolder>() {
    @set:JvmName("assignContext")
    lateinit var context: Context
    @set:JvmName("assignConfigData")
    lateinit var configData: ConfigData
    var clickListener: View.OnClickListener? = null
    /**
     * Removing the listener stops a recycled view from firing the previous model's click handler.
     */
    override fun unbind(holder: ConfigViewHolder) {
        holder.configView.setOnClickListener(null)
    }

    class ConfigViewHolder : EpoxyHolder() {
        lateinit var configKeyView: AppCompatTextView
        lateinit var configValueView: AppCompatTextView
        lateinit var configValueJsonView: AppCompatTextView
        lateinit var configView: View
        lateinit var configPolicyView: AppCompatTextView
        override fun bindView(itemView: View) {
            configKeyView = itemView.findViewById(R.id.configKey)
            configValueView = itemView.findViewById(R.id.configValue)
            configPolicyView = itemView.findViewById(R.id.configPolicy)
            configValueJsonView = itemView.findViewById(R.id.configValueJson)
            configView = itemView.findViewById(R.id.item_config_view)
        }
    }

    override fun bind(holder: ConfigViewHolder) {
        super.bind(holder)
        with(holder) {
            configKeyView.text = configData.configKey
            // These fields are Any?, so a null value shows as the text "null" rather than leaving
            // the view blank.
            configValueView.text = configData.configKeyValue.toString()
            configPolicyView.text = configData.configKeyPolicy.toString()
            configValueJsonView.text = configData.configValue.toString()
            configView.setOnClickListener(clickListener)
        }
    }
}
