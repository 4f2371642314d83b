/*
 * On a click on a guess-list item, passes the model's recommend text to the model's callback, then
 * reports the click with that text as query_name.
 */
package app.feed.search.recommend

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter

class GuessClickListener(private val model: RecommendModel):View.OnClickListener {
    override fun onClick(v: View?) {

        model.clickListener(model.recommend)
        EventReporter.reportLogEvent("CLICK_GUESS_LIST",
            "2550083", Bundle().apply {
                putString("query_name",model.recommend)
            })
    }
}
