/*
 * Converts between localized gender labels and the codes 0, 1 and 2, and finds a social label's
 * position in a string array; every lookup compares against the Context's current resource
 * strings.
 */
package app.util

import android.content.Context
import com.zensarel.hlg.R

object GenderHelper {
    /**
     * A null or unrecognized label falls through to 2, the same code as the secret label.
     */
    fun getGenderType(context: Context, content: String?): Int {
        return if (content == context.getString(R.string.hlg_male)) {
            0
        } else if (content == context.getString(R.string.hlg_female)) {
            1
        } else if (content == context.getString(R.string.hlg_gender_secret)) {
            2
        } else {
            2
        }
    }

    fun getGenderText(context: Context, male: Boolean, female: Boolean): String {
        // If both flags are true, male wins.
        return if (male) {
            context.getString(R.string.hlg_male)
        } else if (female) {
            context.getString(R.string.hlg_female)
        } else {
            context.getString(R.string.hlg_gender_secret)
        }
    }

    /**
     * The position of a social label in R.array.social; an unmatched or null label takes the first.
     */
    fun socialIndex(context: Context, social: String?): Int {
        return context.resources.getStringArray(R.array.social).indexOf(social).coerceAtLeast(0)
    }
}
