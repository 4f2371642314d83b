/*
 * Epoxy row model that shows one school name and reports clicks with that name.
 */
package app.profile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.velbeno.utility.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * 学校名模型
 */
abstract class SchoolNameModel : EpoxyModelWithHolder<SchoolNameModel.SchoolNameHolder>() {

    /**
     * On the JVM the setter is named schoolNameValue. The property must be set before bind, or
     * reading it throws.
     */
    @set:JvmName("schoolNameValue")
    lateinit var schoolName: String
    /**
     * This is read when the row is clicked, not when it is bound, so a later assignment still
     * takes effect.
     */
    var onSchoolClick: ((String) -> Unit)? = null

    override fun bind(holder: SchoolNameHolder) {
        holder.tvSchoolName.text = schoolName
        // A new listener is attached on every bind, replacing the listener from the row's previous
        // binding.
        holder.tvSchoolName.setOnClickListener(SchoolNameClickListener(this))
    }

    class SchoolNameHolder : EpoxyHolder() {
        lateinit var tvSchoolName: AppCompatTextView

        /**
         * Epoxy calls this once per holder, before bind uses tvSchoolName.
         */
        override fun bindView(itemView: View) {
            tvSchoolName = itemView.findViewById(R.id.tvSchoolName)
        }
    }
}
