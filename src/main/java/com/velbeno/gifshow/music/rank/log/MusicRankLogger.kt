/*
 * Top-level helpers that build client log packages for the music rank screen and hand them to
 * Logger. Most click helpers go through logClickWithAction, which puts a numeric action into a
 * fresh ElementPackage. logMusicRankItemShow turns rank items into one batch music package through
 * the two build functions.
 */
package com.velbeno.gifshow.music.rank.log

import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.model.MusicRankItemModel

/**
 * Switch type passed to logSwitchMusicTab; any value other than SWITCH_TYPE_SWIPE takes the plain
 * click branch there.
 */
const val SWITCH_TYPE_CLICK = 1

fun logClickMusicRankRule(ep: ClientContentWrapper.ContentWrapper?) {
    logClickWithAction(31018, ep)
}

fun logClickWithAction(action: Int, ep: ClientContentWrapper.ContentWrapper?) {
    val ep1 = ClientEvent.ElementPackage()
    ep1.action = action
    Logger.logClickEvent(1, ep, ep1)
}

fun logClickMusicianEntrance(ep: ClientContentWrapper.ContentWrapper?) {
    logClickWithAction(1557, ep)
}

fun logSwitchMusicTab(ep: ClientContentWrapper.ContentWrapper?, switchType: Int, index: Int) {
    val ep1 = ClientEvent.ElementPackage()
    ep1.action = 803
    // The index field holds the switch type here, not the tab position. The position only reaches
    // Logger in the swipe branch.
    ep1.index = switchType
    if(switchType==2){
        Logger.logClickEvent("", 1, index, ep1, null, ep)

    }else{
        Logger.logClickEvent(1, ep, ep1)

    }
}

fun logClickMusicTimePickerDone(ep: ClientContentWrapper.ContentWrapper?) {
    logClickWithAction(869, ep)
}

fun logClickMusicUpdateTime(ep: ClientContentWrapper.ContentWrapper?) {
    logClickWithAction(31019, ep)
}

fun logMusicRankItemShow(
        ranks: List<MusicRankItemModel>,
        ep: ClientContentWrapper.ContentWrapper?
) {
    val cp = ClientContent.ContentPackage()
    cp.batchMusicDetailPackage = buildBatchMusicDetailPackage(ranks)
    val ep1 = ClientEvent.ElementPackage()
    ep1.action = 1095
    Logger.logShowEvent(3, ep1, cp, ep)
}

fun buildBatchMusicDetailPackage(ranks: List<MusicRankItemModel>): ClientContent.BatchMusicDetailPackage {
    val count = ranks.size
    val detailPackage = ClientContent.BatchMusicDetailPackage()
    // The array is sized to the list and every slot is filled below, so an empty list yields an
    // empty array.
    detailPackage.musicDetailPackage = arrayOfNulls(count)

    for (i in 0 until count) {
        detailPackage.musicDetailPackage[i] = buildMusicDetailPackage(ranks[i])
    }
    return detailPackage
}

fun buildMusicDetailPackage(rank: MusicRankItemModel): ClientContent.MusicDetailPackage {
    val music = rank.music
    val musicPackage = ClientContent.MusicDetailPackage()
    musicPackage.identity = music.mId
    musicPackage.name = music.mName
    musicPackage.type = music.mType.mValue.toString()
    // Position is zero-based while the logged index is one-based, so position 0 is logged as 1.
    musicPackage.index = rank.position + 1
    return musicPackage
}

const val SWITCH_TYPE_SWIPE = 2
