/*
 * Callbacks for a rank item presenter that is bound, unbound or asking for focus.
 */
package com.velbeno.gifshow.music.rank.tab.adapter

import com.velbeno.gifshow.music.rank.tab.presenter.MusicRankItemPresenter

interface OnBindListener {
    fun onBind(presenter: MusicRankItemPresenter)
    fun requestFocus(presenter: MusicRankItemPresenter)
    fun onUnBind(presenter: MusicRankItemPresenter)
}
