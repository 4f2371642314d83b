/*
 * Shared favorite-toggle logic for music item presenters. onBind syncs the icon and text with the
 * bound Music and listens to its change stream until the fragment is destroyed. A click flips the
 * state on screen right away, before the collect request returns. isFavorite caches the last shown
 * state so repeated updates are skipped. mDisposable holds the single request in flight and is
 * disposed on a new click or on unbind. Subclasses supply music, fragment and onCollectFinished,
 * and may override the text, resource type, view id and login source.
 */
package com.velbeno.plugin.tag.music.v2.presenter.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kuaishou.android.model.music.Music
import com.kwai.framework.model.user.QCurrentUser
import com.trello.rxlifecycle3.RxLifecycle
import com.trello.rxlifecycle3.android.FragmentEvent
import com.velbeno.gifshow.music.utils.MusicFavUtils
import com.velbeno.gifshow.music.utils.kottor.KPresenterV2
import com.velbeno.gifshow.plugin.LoginPlugin
import com.velbeno.gifshow.recycler.fragment.BaseFragment
import com.velbeno.gifshow.widget.CollectAnimationView
import com.velbeno.music.core.R
import com.velbeno.patch.model.ActionResponse
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.utility.NetworkUtils
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import g.u.s.a.j.toast.ToastHelper

/**
 * 抽离音乐收藏模块的统一逻辑
 */
abstract class BaseMusicFavoritePresenter : KPresenterV2() {

  /**
   * 收藏按钮动画View
   */
  open val mMusicFavIcon by bindView<CollectAnimationView>(collectionViewId)

  /**
   * 子View收藏按钮ClickView
   */
  private val mFavoriteLayout by bindOptionalView<LinearLayout>(R.id.favorite_layout)

  /**
   * 子View收藏文字
   */
  open val mMusicFavoriteText by bindOptionalView<TextView>(R.id.music_favorite_text)
  open val resourceType: Int
    get() = 1

  abstract val music: Music?
  open val activityUrl: String
    get() = ""

  abstract val fragment: BaseFragment
  open val collectionViewId: Int
    get() = R.id.music_favorite_icon

  private val mMusic: Music? get() = music

  /**
   * Stays null until the first update, so the first updateCollectStatus call always applies its
   * state, even when that state is false.
   */
  private var isFavorite: Boolean? = null
  private var mDisposable: Disposable? = null

  override fun onBind() {
    super.onBind()
    mMusic?.let { music ->
      with(mMusicFavIcon) {
        this.setResourceType(this@BaseMusicFavoritePresenter.resourceType, music.isFavorited)
        music.startSyncWithFragment(fragment.lifecycle())
        // Changes to this Music made elsewhere arrive through updateMusic, and errors on the
        // stream are ignored.
        autoDispose(
          music.observable()
            .compose(RxLifecycle.bindUntilEvent(fragment.lifecycle(), FragmentEvent.DESTROY))
            .subscribe(Consumer<Music> { this@BaseMusicFavoritePresenter.updateMusic(it) }, Consumer<Throwable> { })
        )
        updateCollectStatus(music.isFavorited)
      }
    }

    mFavoriteLayout?.setOnClickListener { v -> this.onClick(mMusicFavIcon) }
    mMusicFavIcon.setOnClickListener { v -> this.onClick(mMusicFavIcon) }
  }

  private fun onClick(v: View) {
    val music = mMusic
    val currentUser = QCurrentUser.me()
    // When the user is logged out, or no music is bound, the login launcher opens instead.
    if (currentUser.isLogined && music != null) {
      val collect = !music.isFavorited
      // Only the latest request keeps its callbacks. The earlier one is disposed so its late
      // success or error cannot overwrite the new state.
      if (mDisposable != null) {
        mDisposable!!.dispose()
      }
      onCollectButtonClicked(collect)
      // The UI changes with animation before the network answers, and onCollectError reverts it on
      // failure.
      updateCollectStatus(collect, true)
      mDisposable = MusicFavUtils.doMusicCollection(music, collect, true).subscribe(
        Consumer<ActionResponse> { this@BaseMusicFavoritePresenter.onCollectFinished(collect) },
        Consumer<Throwable> { this@BaseMusicFavoritePresenter.onCollectError(collect, it, v) })
    } else {
      PluginManager.get(LoginPlugin::class.java).buildLoginLauncher(
        activity,
        activityUrl,
        activityUrl,
        58,
        "",
        null,
        null,
        null,
        null
      ).launch()
    }

  }

  override fun onUnbind() {
    super.onUnbind()
    if (mDisposable != null) {
      mDisposable!!.dispose()
    }
  }

  open fun updateFavText(favorited: Boolean) {
    mMusicFavoriteText?.setText(if (favorited) R.string.has_collected else R.string.music_tag_collect)
  }

  private fun updateCollectStatus(favorited: Boolean, animated: Boolean = false) {
    // Skips redundant redraws and repeated animations. For example, a sync event reporting true
    // after a click already showed true changes nothing.
    if (isFavorite == favorited) {
      return
    }

    isFavorite = favorited
    updateFavText(favorited)
    if (animated) {
      if (favorited) {
        mMusicFavIcon.favorite()
      } else {
        mMusicFavIcon.unfavorite()
      }
    } else {
      mMusicFavIcon.setFavoriteState(favorited)
    }
  }

  private fun updateMusic(music: Music) {
    // 确保是当前music回调
    val currentMusic = mMusic
    // Events whose id differs from the currently bound music are dropped.
    if (currentMusic != null && currentMusic.id == music.id) {
      updateCollectStatus(music.isFavorited)
    }
  }

  private fun onCollectError(collect: Boolean, throwable: Throwable, v: View) {
    // Reverts the state with animation first. It then shows a network toast when offline. Only a
    // failed add with error code 250 shows the server's message.
    updateCollectStatus(!collect, true)
    if (!NetworkUtils.isNetworkConnected(v.context)) {
      ToastHelper.show(R.string.network_failed_tip)
      return
    }
    if (collect && throwable is KwaiException && throwable.errorCode == 250) {
      val message = throwable.message
      ToastHelper.show(message ?: "")
    }
  }

  /**
   * @param favorited
   * 是否点赞了
   */
  abstract fun onCollectFinished(favorited: Boolean)

  open fun onCollectButtonClicked(collect: Boolean) {}
}
