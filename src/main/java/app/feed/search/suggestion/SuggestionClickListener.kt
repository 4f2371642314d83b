/*
 * Forwards clicks on the suggestion text to the model's click callback.
 */
package app.feed.search.suggestion

import android.view.View

class SuggestionClickListener(val owner: SuggestionModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.clickListener.invoke(owner.suggestion)
    }
}
