/*
 * Binds one carousel card to a feed item. It shows the cover, caption, author, bottom text and
 * play count, and it plays either a video through a MediaFeedPlayer or an image atlas through a
 * ViewPager that pages by itself. After onBind, the card reacts to the shared ItemContext
 * publishers: the selected position decides which card plays, page lifecycle values pause and
 * restore playback, control values start or pause, and a release signal tears everything down. The
 * local status in mCurrentPlayStatus is mirrored into mItemContext.mPlayState using the same 1/2
 * codes. onUnbind releases the player and disposes the subscriptions, so onBind must run again
 * before the card responds to any publisher.
 */
package com.velbeno.gifshow.music.carouselview

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.KwaiViewPager
import androidx.viewpager.widget.PagerAdapter

import com.kuaishou.android.model.feed.ImageFeed
import com.kuaishou.android.model.feed.VideoFeed
import com.kwai.framework.model.feed.BaseFeed
import com.kwai.video.player.IMediaPlayer
import com.velbeno.gifshow.entity.QPhoto
import com.velbeno.gifshow.image.KwaiFixRatioImageView
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt
import com.velbeno.gifshow.music.FixedHeightAspectRatioRelativeLayout
import com.velbeno.gifshow.music.utils.MusicTagPhotoAtlasAdapter
import com.velbeno.gifshow.music.utils.ViewRadiusOutlineProvider
import com.velbeno.gifshow.music.utils.ext.user
import com.velbeno.plugin.tag.music.v2.player.IRenderView
import com.velbeno.plugin.tag.music.v2.player.imp.FixRatioSafeTextureRenderView
import com.velbeno.plugin.tag.music.v2.player.imp.MediaFeedPlayer
import com.velbeno.utility.ViewUtil
import com.velbeno.widget.music.R

import app.feed.meta.FeedMetaUtil
import app.feed.config.CoverScale

import common.utility.app.context.AppContextHolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

/**
 * mPosition is this card's index in the carousel and is compared against every selected-position
 * emission. bottomText is shown only when the carousel enables bottom text.
 */
class CarouselItemBinder(
    private val mPhoto: BaseFeed?,
    private val mItemContext: CarouselLayoutWrapper.ItemContext,
    private val mPosition: Int,
    rootView: View,
    private val onItemClickListener: CarouselLayoutWrapper.OnItemClickListener?,
    private val bottomText: String? = "",
    private val onVideoFinishListener: CarouselLayoutWrapper.OnVideoFinishListener? = null
) {

    /**
     * bindPlayer stores the first three values in mediaType. UNKNOWN stays for a null feed or for
     * one that is neither ImageFeed nor VideoFeed.
     */
    companion object {
        const val SINGLE_PICTURE = 3
        const val ATLAS_PICTURES = 2
        const val VIDEO_TYPE = 1
        const val UNKNOWN = 0
        private const val SWITCH_PHOTO_ATLAS_DELAY = 3000L   //图集轮播间隔3s
    }

    private var mRootView: View
    private var mRootItemView: View
    private var mHolderView: FixedHeightAspectRatioRelativeLayout
    private var mCoverView: KwaiFixRatioImageView
    private var mRenderView: FixRatioSafeTextureRenderView
    private var mPlayControlImageView: ImageView
    private var mMusicTitleText: TextView
    private var mMusicAuthorText: TextView
    private var mBottomBlackView: View
    private var mBottomTextView: TextView
    private var mPlayCount: TextView
    private var mPhotosViewPager: KwaiViewPager

    private var mAutoDisposables: CompositeDisposable
    private var mContext: Context
    private var mIsSelected = false
    private var mPlayer: MediaFeedPlayer
    /**
     * openAndStart, pause and resume read this to decide whether the atlas pager loop runs, and
     * hideCoverView reads it to keep the cover for SINGLE_PICTURE.
     */
    private var mediaType = UNKNOWN
    // 1: playing, 2: paused
    private var mCurrentPlayStatus = 2
    private var mMainHandler: Handler
    private var mPagerAdapter: PagerAdapter? = null
    private var mCurrentPhotoAtlasPos = 0
    /**
     * Captured when the page pauses while this card is selected. The resume branch reads it to
     * choose between restarting playback and leaving the cover with the play icon.
     */
    private var mShouldPlayWhenResume = false
    /**
     * True between a page-lifecycle 2 and a later 1. A selection that arrives in this window shows
     * the cover instead of starting playback.
     */
    private var isPaused = false
    /**
     * Cleared by onUnbind, so late surface or size callbacks leave the views alone.
     */
    private var isBind = false

    /**
     * Each run advances the atlas one page and schedules the next run after
     * SWITCH_PHOTO_ATLAS_DELAY. The loop keeps going until pausePlayAtlas removes it from
     * mMainHandler.
     */
    private val switchToNextPhoto = Runnable {
        mCurrentPhotoAtlasPos++
        mPhotosViewPager.setCurrentItem(mCurrentPhotoAtlasPos, true)
        loopPlayAtlas()
    }

    private val mOnInfoListener: IMediaPlayer.OnInfoListener = object : IMediaPlayer.OnInfoListener{
        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            // 10101: playback reached the end
            if(what == 10101){
                // Asks the carousel to move on by emitting true, then reports the finished item.
                // The method always returns false.
                mItemContext.mPlayNextPublisher.onNext(true)
                 mPhoto?.let {
                    onVideoFinishListener?.onVideoFinish(it,mPosition)
                }
            }
            return false
        }
    }

    private val mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener = object : IMediaPlayer.OnVideoSizeChangedListener{
        override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int) {
            // The listener clears itself on the first size report, so the cover fades once per
            // openAndStart, which installs the listener again.
            mPlayer.setVideoSizeChangedListener(null)
            if (isBind && mIsSelected) {
                coverAnimationOut()
            }
        }
    }

    private val mRenderCallback: IRenderView.IRenderCallback = object : IRenderView.IRenderCallback {
        override fun onSurfaceCreated(holder: IRenderView.ISurfaceHolder, width: Int, height: Int) {
        }
        override fun onSurfaceChanged(holder: IRenderView.ISurfaceHolder, format: Int, width: Int, height: Int) {
        }
        override fun onSurfaceDestroyed(holder: IRenderView.ISurfaceHolder) {
            // If the surface goes away while the card is still selected, the cover returns unless
            // the player is still playing. The play button stays visible so a tap can restart.
            if (isBind && mIsSelected) {
                if (!mPlayer.isPlaying) {
                    showCoverView()
                }
                mPlayControlImageView.visibility = View.VISIBLE
            }
        }
    }

    init {
        mRootView = rootView
        mRootItemView = rootView.findViewById(R.id.rootItemView)
        mHolderView = rootView.findViewById(R.id.holder_view)
        mCoverView = rootView.findViewById(R.id.coverView)
        mRenderView = rootView.findViewById(R.id.renderView)
        mPlayControlImageView = rootView.findViewById(R.id.playControlImageView)
        mMusicTitleText = rootView.findViewById(R.id.music_title_text)
        mMusicAuthorText = rootView.findViewById(R.id.music_author_text)
        mBottomBlackView = rootView.findViewById(R.id.bottomBlackView)
        mBottomTextView = rootView.findViewById(R.id.bottom_text)
        mPlayCount = rootView.findViewById(R.id.play_count)
        mPhotosViewPager = rootView.findViewById(R.id.photos_viewpager)
        mContext = rootView.context
        mAutoDisposables = CompositeDisposable()
        mMainHandler = Handler(Looper.getMainLooper())
        mPlayer = MediaFeedPlayer(AppContextHolder.get().appContext)
        mPlayer.setLooping(false)
        mPlayer.setOnInfoListener(mOnInfoListener)
        mHolderView.setAspectRadioAndMargin(0.75f, 0f)
        // Clips the video surface and the atlas pager to 4dp rounded corners. The outline API
        // exists only from Lollipop on, so older devices keep square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mRenderView.outlineProvider =
                ViewRadiusOutlineProvider(ViewUtil.dip2px(mContext, 4f))
            mRenderView.clipToOutline = true
            mPhotosViewPager.outlineProvider =
                ViewRadiusOutlineProvider(ViewUtil.dip2px(mContext, 4f))
            mPhotosViewPager.clipToOutline = true
        }
    }

    private fun addToAutoDisposes(disposable: Disposable) {
        mAutoDisposables.add(disposable)
    }

    private fun bindPlayer() {
        // Karaoke image posts count as single pictures, so hideCoverView never hides their cover.
        // All other image feeds become atlases shown in the pager.
        if (mPhoto is ImageFeed) {
            this.mediaType =
                if (mPhoto.mExtMeta.isSinglePicture ||
                    FeedMetaUtil.getKaraokeInfo(mPhoto) != null
                ) {
                    SINGLE_PICTURE
                } else {
                    ATLAS_PICTURES
                }
            mRenderView.visibility = View.GONE
            mPhotosViewPager.visibility = View.VISIBLE
        } else if (mPhoto is VideoFeed) {
            this.mediaType = VIDEO_TYPE
            mRenderView.visibility = View.VISIBLE
            mPhotosViewPager.visibility = View.GONE
            mPlayer.setRenderView(mRenderView)
            // This callback lets a destroyed surface bring the cover back. releasePlayer detaches
            // it again.
            mRenderView.addRenderCallback(mRenderCallback)
        }
    }

    private fun bindPublishers() {

        // For value 1, isPaused is cleared and the selected card rebinds the player, because
        // releasePlayer detached the render view; it then restarts or shows the cover. For value
        // 2, the selected card records whether it was playing and releases the player. Unselected
        // cards release only if their player is playing. Errors are turned into strings and
        // dropped.
        addToAutoDisposes(
            mItemContext.mPageLifecyclePublisher.subscribe({ loadingIndex: Int? ->
            if (loadingIndex == 1) {
                isPaused = false
                if (mIsSelected) {
                    // 重新设置播放
                    bindPlayer()
                    if (mShouldPlayWhenResume) {
                        hideCoverView()
                        openAndStart()
                    } else {
                        showCoverView()
                        updatePlayBtnImage(false)
                    }
                }
            } else if (loadingIndex == 2) {
                isPaused = true
                if (mIsSelected) {
                    mShouldPlayWhenResume = mPlayer.isPlaying()
                    releasePlayer()
                } else {
                    if (mPlayer.isPlaying()) {
                        releasePlayer()
                    }
                }
            }
        }, { it.toString() })
        )

        addToAutoDisposes(
            mItemContext.mSelectedPositionPublisher
            .subscribe({
                // Every card receives each position, and a null or different value deselects this
                // card. Repeating the current state returns early, so duplicate emissions cause no
                // restart.
                val selected = it != null && it == mPosition
                if (mIsSelected == selected) {
                    return@subscribe
                }

                mIsSelected = selected
                updateSelectCardInfo()
                if (mIsSelected) {
                    bindPlayer()
                    mPlayCount.visibility = View.VISIBLE
                    if (mItemContext.mIsShouldPlay && !isPaused) {
                        updatePlayBtnImage(true)
                        openAndStart()
                    } else {
                        // The card is selected but may not play yet. It publishes the paused state
                        // and clears the size listener so a stale callback cannot fade the cover.
                        mItemContext.mPlayState.value = 2
                        mPlayer.setVideoSizeChangedListener(null)
                        showCoverView()
                        updatePlayBtnImage(false)
                    }
                } else {
                    // mIsSelected is already false here, so the pause inside releasePlayer does
                    // not write state 2 over the newly selected card's state.
                    mPlayer.setVideoSizeChangedListener(null)
                    mPlayCount.visibility = View.INVISIBLE
                    showCoverView()
                    updatePlayBtnImage(false)
                    releasePlayer()
                }
            },
            {  it.toString() })
        )

        addToAutoDisposes(
            mItemContext.mControlPlayPublisher
            .subscribe({
                // Only the selected card obeys: 1 starts and 2 pauses, and each is skipped when
                // mCurrentPlayStatus already matches.
                if (mIsSelected) {
                    if (it == 1) {
                        if (mCurrentPlayStatus != 1) {
                            updatePlayBtnImage(true)
                            openAndStart()
                        }
                    } else if (it == 2) {
                        if (mCurrentPlayStatus != 2) {
                            updatePlayBtnImage(false)
                            pause()
                        }
                    }
                }
            },
            {  it.toString() })
        )

        addToAutoDisposes(
            mItemContext.mReleasePlayerPublisher
            .subscribe({
                // A true value releases the player and disposes every subscription, including this
                // one. The card stays silent until onBind subscribes again.
                if (it == true) {
                    release()
                }
            },
            {  it.toString() })
        )
    }

    @SuppressLint("CheckResult")
    private fun bindViewClickListeners() {
        mPlayControlImageView.setOnClickListener {
            // Toggles on local status. When starting, a playerState below 12 reopens the feed
            // through openAndStart; otherwise the existing player resumes. The listener then gets
            // the new status: 1 after starting, 2 after pausing.
            if (mCurrentPlayStatus == 2) {
                updatePlayBtnImage(true)
                if (mPlayer.playerState < 12) {
                    openAndStart()
                } else {
                    resume()
                }
            } else if (mCurrentPlayStatus == 1) {
                updatePlayBtnImage(false)
                pause()
            }
            mPhoto?.let { it ->
                onItemClickListener?.onPlayControlClick(
                    it,
                    if (mCurrentPlayStatus == 2) 2 else 1,
                    mPosition
                )
            }
        }
    }

    private fun coverAnimationOut() {
        // Fades the cover from opaque to clear over 200 ms and sets it INVISIBLE at the end.
        // showCoverView clears any running fade before showing the cover again.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 200
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mCoverView.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        mCoverView.startAnimation(alphaAnimation)
    }

    /**
     * Values under 10000 print unchanged; larger ones are shown in units of 10000 with a w suffix.
     * A remainder under 1000 uses the integer quotient, so 20500 gives 2w. Otherwise one decimal
     * is kept, so 12345 becomes 1.2345 and prints 1.2w.
     */
    private fun formatBigNumber(num: Long): String {
        return if (num < 10000) {
            num.toString()
        } else if (num % 10000 < 1000) {
            val i = num / 10000
            "${i}w"
        } else {
            val tempValue = num / 10000.0.toDouble()
            DecimalFormat("0.0").format(tempValue) + "w"
        }
    }

    private fun hideCoverView() {
        if (mediaType == SINGLE_PICTURE) return  //单张图封面不消失
        mCoverView.visibility = View.INVISIBLE
        mPlayControlImageView.visibility = View.VISIBLE
    }

    private fun loopPlayAtlas() {
        // Only schedules the next step. pausePlayAtlas stops the loop by removing pending steps.
        mMainHandler.postDelayed(switchToNextPhoto, SWITCH_PHOTO_ATLAS_DELAY)
    }

    private fun openAndStart() {
        // A null feed does nothing. The size listener is set before open so the first size report
        // fades the cover. Image feeds are opened too, and for an atlas the pager is rebuilt and
        // the slideshow started. The shared state is written only when it changes.
        mPhoto?.run {
            mPlayer.setVideoSizeChangedListener(mSizeChangedListener)
            mPlayer.open(this)
            mPlayer.start()
            if (mediaType == ATLAS_PICTURES) {
                bindPhotoAtlas(this as ImageFeed)
            }
            mCurrentPlayStatus = 1
            if (mItemContext.mPlayState.value != 1) {
                mItemContext.mPlayState.value = 1
            }
        }
    }

    private fun pause() {
        mPlayer.pause()
        mCurrentPlayStatus = 2
        // Only the selected card updates the shared state, so releasing an unselected card leaves
        // the current card's state intact.
        if (mItemContext.mPlayState.value != 2 && mIsSelected) {
            mItemContext.mPlayState.value = 2
        }
        if(mediaType == ATLAS_PICTURES){
            pausePlayAtlas()
        }
    }
    private fun pausePlayAtlas(){
        mMainHandler.removeCallbacks(switchToNextPhoto)
    }
    private fun resume() {
        // Unlike openAndStart, this does not reopen the feed. For an atlas, bindPhotoAtlas starts
        // the pager again from the first photo, not from where it paused.
        hideCoverView()
        mPlayer.start()
        if (mediaType == ATLAS_PICTURES) {
            bindPhotoAtlas(mPhoto as ImageFeed)
        }
        mCurrentPlayStatus = 1
        if (mItemContext.mPlayState.value != 1 && mIsSelected) {
            mItemContext.mPlayState.value = 1
        }
    }

    private fun bindPhotoAtlas(photoAtlas: ImageFeed) {
        // A new adapter is made on each call, and the index is reset so switchToNextPhoto counts
        // from the first page.
        mCurrentPhotoAtlasPos = 0
        mPagerAdapter = MusicTagPhotoAtlasAdapter(photoAtlas)
        mPhotosViewPager.adapter = mPagerAdapter
        hideCoverView()
        loopPlayAtlas()
    }

    private fun updateSelectCardInfo() {
        // Caption and author appear only on the selected card, and only when the carousel enables
        // music info.
        if (mIsSelected && mItemContext.mCarouselLayout != null && mItemContext.mCarouselLayout!!.isMusicInfoVisible) {
            mMusicAuthorText.visibility = View.VISIBLE
            mMusicAuthorText.text = mPhoto?.user?.name
            mMusicTitleText.visibility = View.VISIBLE
            mMusicTitleText.text = QPhoto(mPhoto).caption
        } else {
            mMusicAuthorText.visibility = View.GONE
            mMusicTitleText.visibility = View.GONE
        }
    }

    private fun updatePlayBtnImage(shouldBePlay: Boolean) {
        // Visibility follows selection, while the icon follows the requested state. Playing shows
        // the pause icon with no bottom shade; otherwise the play icon shows with the shade.
        if (mIsSelected) {
            mPlayControlImageView.visibility = View.VISIBLE
        } else {
            mPlayControlImageView.visibility = View.INVISIBLE
        }

        if (shouldBePlay) {
            mBottomBlackView.visibility = View.GONE
            mPlayControlImageView.setImageResource(R.drawable.music_icon_pause_m_normal)
        } else {
            mBottomBlackView.visibility = View.VISIBLE
            mPlayControlImageView.setImageResource(R.drawable.music_icon_play_m_normal)
        }
    }

    private fun updateUI() {
        mPhoto?.let {
            // Shows the cover and loads its thumbnail at half scale.
            showCoverView()
            KwaiBindableImageViewExt.bindThumb(
                mCoverView,
                it,
                CoverScale.HALF
            )
        }

        mRootItemView.setOnClickListener {
            // Tells the listener whether the tapped card is the carousel's current item, so a tap
            // on the centred card can be told from a tap on a neighbour.
            if (mItemContext.mCarouselLayout != null && mItemContext.mCarouselLayout!!.currentItem == mPosition) {
                mPhoto?.let { p -> onItemClickListener?.onItemClick(p, true, mPosition) }
            } else {
                mPhoto?.let { p -> onItemClickListener?.onItemClick(p, false, mPosition) }
            }
        }

        if (mItemContext.mCarouselLayout != null && mItemContext.mCarouselLayout!!.isBottomTextVisible) {
            mBottomTextView.visibility = View.VISIBLE
            mBottomTextView.text = bottomText
        } else {
            mBottomTextView.visibility = View.GONE
        }
        if (mItemContext.mCarouselLayout != null &&
            mItemContext.mCarouselLayout!!.isPlayCountTextVisible
        ) {
            val stringFormatBigNumber = formatBigNumber(QPhoto(mPhoto).numberOfReview())
            val numberString = String.format(
                mRootView.resources.getString(R.string.n_played),
                stringFormatBigNumber
            )
            val style = SpannableStringBuilder(numberString)
            // Bolds the first characters up to the number's length. This lines up with the number
            // only when the n_played text begins with it.
            style.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                stringFormatBigNumber.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            mPlayCount.text = style
        }
    }

    private fun showCoverView() {
        // Clears any running fade before showing the cover. The play control stays hidden while
        // the cover is up, until hideCoverView or a surface loss shows it.
        mCoverView.clearAnimation()
        mCoverView.visibility = View.VISIBLE
        mPlayControlImageView.visibility = View.INVISIBLE
    }

    private fun release() {
        releasePlayer()
        // A disposed CompositeDisposable disposes anything added later, so a fresh one is created
        // to let the next onBind subscribe again.
        if (!mAutoDisposables.isDisposed) {
            mAutoDisposables.dispose()
            mAutoDisposables = CompositeDisposable()
        }
    }

    private fun releasePlayer() {
        // The render callback is detached before teardown so the resulting surface loss does not
        // touch the cover. pause then stops any atlas loop and updates shared state.
        mRenderView.removeRenderCallback(mRenderCallback)
        mPlayer.setRenderView(null)
        pause()
        mPlayer.release()
    }

    fun onBind() {
        // isBind is set before subscribing, so callbacks caused by the first emissions are
        // honoured.
        isBind = true
        bindPublishers()
        bindViewClickListeners()
        updateUI()
    }

    fun onUnbind() {
        // Clearing isBind before release stops callbacks fired during teardown from changing the
        // cover.
        isBind = false
        release()
    }
}
