package publish.draft

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.data.PublishActivityListModel

/**
 * 草稿
 * @property mediaType  类型
 * @property craftId 草稿
 * @property userId 用户id
 * @property title 标题
 * @property hashTag 话题
 * @property location 地点
 * @property postClipType  视频模板
 * @property publishActivityListModel 注意这个activity 还是 activities 的是[publishActivityListModel]
 */
@Entity
data class Craft(
    /**
     * 类型
     */
    var mediaType: Int,
    /**
     * 用户id
     */
    var userId: String = UserManager.userId,
    /**
     * 草稿id
     */
    @PrimaryKey(autoGenerate = true)
    var craftId: Long? = null,
    /**
     * 标题
     */
    var title: String?,
    /**
     * 话题
     */
    var hashTag: HashTag?,
    /**
     * 地点
     */
    var location: LocationItem?,
    /**
     * 活动列表
     */
    var publishActivityListModel: PublishActivityListModel,

    /**
     * 创建ID
     */
    var creationId: String? = null,

    /**
     * 作品ID
     */
    var itemId:String? = null,

    /**
     * 编辑信息的key
     */
    var editVideoKey:String? = null,

    /**
     * 视频模板类型
     */
    var postClipType:Int = 1,

    /**
     * 视频封面
     */
    var videoCover:String? = null
)
