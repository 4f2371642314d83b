/*
 * Room entity storing a video's cover, optional path and size, tied to a user and optionally to an
 * item and creation id.
 */
package app.publish.fake

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zensarel.hlg.base.UserManager

/**
 * fakeId stays null until insert generates it.
 */
@Entity
data class FakeWork(@PrimaryKey(autoGenerate = true) val fakeId:Long? = null ,
                    var userId:String = UserManager.userId,
                    var itemId:String? = null,
                    var videoCover: String,
                    var videoPath:String ?= null,
                    var height:Int,
                    var width:Int,
                    var creationId: String?,
                    )
