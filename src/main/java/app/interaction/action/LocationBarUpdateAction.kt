package app.interaction.action

import com.zensarel.hlg.model.poi.LocationItem
import app.store.Action

/** 更新定位气泡*/
data class LocationBarUpdateAction(val locationList: List<LocationItem>) : Action
