/*
 * Forwards arrow clicks to the model's arrow callback with its current suggestion.
 */
package app.feed.search.suggestion

import android.view.View

class SuggestionArrowClickListener(val owner: SuggestionModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.clickArrowListener.invoke(owner.suggestion)
    }

}
