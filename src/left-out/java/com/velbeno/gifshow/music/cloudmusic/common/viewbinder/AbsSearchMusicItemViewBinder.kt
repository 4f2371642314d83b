/*
 * Abstract base for a search result music item binder, with the same holder interfaces and view
 * fields as the category binder. Subclasses assign the views, and the holder interface code works
 * with them. The lateinit fields throw if they are read before they are assigned. The nullable
 * fields, among them the four corner stub containers, default to null and need null checks.
 * viewType is fixed at construction and can be read from outside.
 */
package com.velbeno.gifshow.music.cloudmusic.common.viewbinder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kuaishou.viewbinder.BaseViewBinder
import com.kwai.library.widget.specific.misc.PlayBackView
import com.kwai.library.widget.specific.misc.SpectrumView
import com.velbeno.gifshow.image.KwaiImageView
import view.intercept.ActionHost

abstract class AbsSearchMusicItemViewBinder(actionHost: ActionHost?, val viewType: Int) : BaseViewBinder(actionHost), IMusicCoverHolder, IFillContentHolder, IPlayMusicHolder {
    /**
     * These corner containers are optional and stay null until a subclass sets them.
     */
    var topRightStub0: ViewGroup? = null
    var topRightStub1: ViewGroup? = null
    var topLeftStub0: ViewGroup? = null
    var bottomLeftStub0: ViewGroup? = null
    /**
     * These views have to be assigned in binding before anything reads them.
     */
    lateinit var _rootView: View
    lateinit var _playBtn: PlayBackView
    lateinit var _spectrumView: SpectrumView
    lateinit var _confirmBtn: LinearLayout
    /**
     * Nullable, so the item layout may have no cover image.
     */
    var _coverImage: KwaiImageView? = null
    lateinit var _contentLayout: ConstraintLayout
    lateinit var _underLayout: View
    var _durationView: TextView? = null// 时长
    var _nameView: TextView? = null// 歌曲名称
    var _tagView: TextView? = null// 歌曲名称后的tag
    var _detailGroup: LinearLayout? = null// 作者、时长、视频数等信息的整体容器
    var _descView: TextView? = null// 作者、时长等信息
    var _statusView: TextView? = null// 下载状态
    var _photoCountView: TextView? = null //  视频数
    var _descriptionGroup: LinearLayout? = null  //  描述
    var _musicPartnerLabel: KwaiImageView? = null // 音乐合作公司商标
    var _detailDividerView: View? = null
}
