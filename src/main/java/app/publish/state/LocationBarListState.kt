package app.publish.state

import com.zensarel.hlg.model.poi.LocationItem
import org.rekotlin.StateType

/**
 * 客户端自己存储的poi列表
 */
data class LocationBarListState  (
    val locationList:List<LocationItem>? = null
):StateType
