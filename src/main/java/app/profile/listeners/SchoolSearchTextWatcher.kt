/*
 * After each edit, copies the search box's trimmed text into the view model's selectedCity. Only
 * afterTextChanged does any work.
 */
package app.profile.listeners

import android.text.Editable
import android.text.TextWatcher
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 搜索框输入变化的监听
class SchoolSearchTextWatcher(val activity: ChooseSchoolActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val search = it.toString().trim()
            // Equal values are skipped: "abc " typed after "abc" trims to the same text and leaves
            // selectedCity untouched, so it does not emit again.
            if (search.isNotEmpty() && activity.viewModel.selectedCity.value != search) {
                activity.viewModel.selectedCity.value = search
            }
        }
        s?.let {
            val search = it.toString().trim()
            // Empty or all-space text, or a null Editable, always resets selectedCity to empty.
            if (search.isEmpty()) {
                activity.viewModel.selectedCity.value = ""
            }

        } ?: kotlin.run {
            activity.viewModel.selectedCity.value = ""
        }
    }
}
