/*
 * Opens the hashtag's screen by id and name, then reports a click event that carries the hashtag
 * id, the name and, when known, the card position.
 */
package app.ui.ranking.click

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagClickListener(private val ranking: HashTagRanking, private val position: Int?):View.OnClickListener {
    override fun onClick(v: View?) {
        HashTagActivity.openChatRoom(ranking.hashTagIndexDto.id, ranking.hashTagIndexDto.name)
        EventReporter.reportClick("HASHTAG_CARD", "2129594", Bundle().apply {
            putString("hashtag_id", ranking.hashTagIndexDto.id)
            putString("hashtag_name", ranking.hashTagIndexDto.name)
            // The position is reported one-based, so adapter position 0 becomes pos 1; a null
            // position leaves out the key.
            position?.let { it1 -> putInt("pos", it1 + 1) }
        })
    }

}
