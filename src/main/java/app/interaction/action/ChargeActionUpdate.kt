package app.interaction.action

import app.store.Action

/** 更新电量 */
data class ChargeActionUpdate(
    val userId: String,
    val chargeCount:String,
    val newIncreaseChargeCount: String = ""
) : Action
