/*
 * A text view that styles itself as a small white label on a gender background. It can show an
 * icon from GenderUtils at its start or end. GenderData carries the text, the gender key passed to
 * GenderUtils, and which side the icon goes on.
 */
package com.zensarel.hlg.ui.components.profile

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.relation.GenderUtils
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

class GenderTextView(context: Context) : AppCompatTextView(context, null) {

    /**
     * Size, color, background and padding are set again on every call, so the same view can be
     * rebound.
     */
    fun setGenderString(gender: GenderData) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        setBackgroundResource(R.drawable.shape_gender_bg)
        val horizontalPadding = context.dip(4)
        val verticalPadding = context.dip(2)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // With left null, no icon is set and the drawable padding is left alone. With gender null,
        // or no icon returned, the padding is still set.
        gender.left?.let { left ->
            val iconRes = gender.gender?.let { genderKey ->
                GenderUtils.getGenderIcon(genderKey, context)
            }

            iconRes?.let {
                // true puts the icon in the left slot, false in the right slot.
                if (left) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, it),
                        null,
                        null,
                        null
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, it),
                        null
                    )
                }
            }

            compoundDrawablePadding = context.dip(2)
        }

        text = gender.str
    }

    data class GenderData(
        val str: String,
        val gender: String? = null,
        val left: Boolean? = null,
    )
}
