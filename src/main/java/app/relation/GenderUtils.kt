package app.relation

import android.content.Context
import androidx.annotation.DrawableRes
import com.zensarel.hlg.R

/**
 * Gender helpers. A user's gender is stored as the display string (R.string.male / R.string.female,
 * as ShareDialogFactory compares it).
 */
object GenderUtils {

    /** The small gender icon for [gender], or null when the gender is neither male nor female. */
    @DrawableRes
    fun getGenderIcon(gender: String, context: Context): Int? = when (gender) {
        context.getString(R.string.male) -> R.drawable.profile_icon_male_m_normal_v3
        context.getString(R.string.female) -> R.drawable.profile_icon_female_m_normal_v3
        else -> null
    }
}
