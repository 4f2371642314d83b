/*
 * Copies the name field into the view model's nickname after each edit and cuts text that is
 * longer than 15 characters.
 */
package app.guide

import android.text.Editable
import android.text.TextWatcher
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuideNameWatcher(private val activity: NewUserGuideActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Text over 15 characters keeps its first 16, so a 20-character entry is stored as 16
        // characters and a 15-character entry is stored unchanged.
        if (s.toString().length > 15) {
            NewUserGuideActivity.viewModel(activity).getNicknameData().value =
                s.toString().subSequence(0, 16).toString()
        } else {
            NewUserGuideActivity.viewModel(activity).getNicknameData().value = s.toString()
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
