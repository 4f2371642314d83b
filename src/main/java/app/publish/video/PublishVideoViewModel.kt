/*
 * Holds the publish screen's state in an AndroidViewModel so it survives configuration changes.
 * Ids, timing, media info and the edited flag are plain fields, while the hash tag, location,
 * title, text and hash tag list are LiveData that observers can follow.
 */
package app.publish.video

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import com.zensarel.hlg.model.poi.LocationItem
import publish.draft.Craft

class PublishVideoViewModel(application: Application) : AndroidViewModel(application){
    var taskId: String? = null
    var startTime: Long = 0L
    /**
     * Reading any lateinit property before it is assigned throws. VideoViewClickListener assigns
     * sessionId and creationId before it opens the player.
     */
    lateinit var sessionId: String
    lateinit var creationId: String
    var subtitle: String? = null
    lateinit var videoInfo: VideoInfo
    lateinit var imageInfo: ImageInfo
    var publishParams: Craft? = null
    var edited = false

    val hashTagData = MutableLiveData<HashTag>()
    val locationData = MutableLiveData<LocationItem>()
    /**
     * TitleTextWatcher writes the newline-stripped title here whenever the field holds 140 or
     * fewer characters.
     */
    val titleData = MutableLiveData<String>()

    val hashTagListData = MutableLiveData<List<HashTag>>()

    val textData = MutableLiveData<String>()
}
