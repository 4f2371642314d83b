/*
 * Keeps the title on one line by stripping newlines after each edit, and reports the title through
 * updateTitle only when it contains none.
 */
package app.publish.edit

import android.text.Editable
import android.text.TextWatcher

class NewlineTextWatcher(
    private val owner: PublishHashTagModel.PublishHashTagHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Text with a newline is rewritten without it and is not reported on this pass;
        // updateTitle only ever receives newline-free text.
        if (owner.publishTitle.text?.contains('\n') == true) {
            owner.publishTitle.setText(owner.publishTitle.text.toString().replace("\n", ""))
        }else {
            owner.updateTitle.invoke(owner.publishTitle.text.toString())
        }
    }
}
