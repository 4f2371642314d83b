/*
 * Loads one rank's music list page by page over the network, keyed by rankId and an optional
 * update time. The first page's response sets the shown update time and the history dates. Later
 * pages are requested with the previous page's cursor.
 */
package com.velbeno.gifshow.music.rank.tab.pagelist

import com.velbeno.gifshow.model.MusicRankItemModel
import com.velbeno.gifshow.model.response.MusicRankTabResponse
import com.velbeno.gifshow.music.network.MusicService
import com.velbeno.gifshow.page.RetrofitPageList
import com.velbeno.gifshow.retrofit.tools.ApiTools
import com.velbeno.retrofit.consumer.ResponseFunction

import io.reactivex.Observable

class MusicRankTabPageList(
        var rankId: Long = 0,
        var updateTimeInMillis: Long = 0
) :
        RetrofitPageList<MusicRankTabResponse, MusicRankItemModel>() {

    val historyTime: List<Long>
        get() = historyDateListInMillis

    val updateTime: Long
        get() = updateTimeInMillis

    var historyDateListInMillis: MutableList<Long> = mutableListOf()

    override fun onCreateRequest(): Observable<MusicRankTabResponse> {
        // The first page sends no cursor, and later pages continue from the last response's
        // cursor. An update time of 0 or less is sent as null.
        val cursor = if (!isFirstPage) latestPage?.cursor else null
        return MusicService.api().musicRankTabDetail(rankId,
                if (updateTimeInMillis > 0) updateTimeInMillis else null,
                cursor).map(ResponseFunction())
    }

    /**
     * The time is set before refresh so the new request carries it. The first response then
     * replaces updateTimeInMillis with the value from the response.
     */
    fun refreshWithTime(updateTimeInMillis: Long) {
        this.updateTimeInMillis = updateTimeInMillis
        refresh()
    }

    override fun getHasMoreFromResponse(response: MusicRankTabResponse): Boolean {
        return ApiTools.hasMore(response.cursor)
    }

    override fun onLoadItemFromResponse(response: MusicRankTabResponse, items: MutableList<MusicRankItemModel>) {
        if (isFirstPage) {
            items.clear()
            updateTimeInMillis = response.updateDateInMills
            historyDateListInMillis.clear()
            historyDateListInMillis.addAll(response.historyDateListInMills)
        }
        // Only items with at least three demo photos are shown
        response.topMusicList.forEachIndexed { index, musicRankItemModel ->
            musicRankItemModel.position = index
            if ((musicRankItemModel.demoPhotos?.size ?: 0) >= 3) {
                items.add(musicRankItemModel)
            }
        }
    }

}
