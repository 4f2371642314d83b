/*
 * Shows the cover of a Music's playscript demo photo in the poster view, and reloads it when the
 * view's bounds change. When the final image is set, the Music is stored as the poster's tag;
 * bindCover then skips the reload if that tag already equals the bound Music. Offline musics are
 * drawn through an alpha post-processor. The layout listener removes itself once the bound Music
 * has no playscript.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.kwai.framework.model.feed.BaseFeed;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.Playscript;
import com.kwai.library.widget.surface.SafeTextureView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.tools.KwaiImageViewExt;
import com.velbeno.gifshow.music.R;
import com.velbeno.image.tools.AlphaPostProcessor;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import lib.photo.feed.util.cover.CoverSize;

import java.util.HashMap;
import java.util.Map;

public class CreationMusicCoverPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    @Inject
    public Music mMusic;
    /**
     * The tag is written only when the final image arrives, so a load that never finishes leaves
     * the old tag and the next bind reloads.
     */
    public final BaseControllerListener mControllerListener = new BaseControllerListener() {
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            mPosterView.setTag(R.id.music_cover, mMusic);
        }
    };
    public TextView mTimeTv;
    public SafeTextureView mTextureView;
    public ConstraintLayout mTextureFrame;
    public KwaiImageView mPosterView;

    // 封面尺寸变化时重新绑定封面
    public final View.OnLayoutChangeListener mOnLayoutChangeListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        // A view recycled for a Music without a playscript unregisters here; otherwise any change
        // in bounds, such as a width going from 300 to 360, rebinds the cover at the new size.
        Music music = CreationMusicCoverPresenter.this.mMusic;
        if (music == null || music.mPlayscript == null) {
            view.removeOnLayoutChangeListener(CreationMusicCoverPresenter.this.mOnLayoutChangeListener);
        } else if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            CreationMusicCoverPresenter.this.bindPhoto();
        }
    };

    private void bindCover() {
        // 宽高的变化监听器
        this.mPosterView.removeOnLayoutChangeListener(this.mOnLayoutChangeListener);
        this.mPosterView.addOnLayoutChangeListener(this.mOnLayoutChangeListener);

        Music music = (Music) this.mPosterView.getTag(R.id.music_cover);
        // A poster with no tag yet gives null, which never equals mMusic, so the first bind always
        // loads.
        if (!this.mMusic.equals(music)) {
            bindPhoto();
        }
    }

    private void bindPhoto() {
        // Callers reach this only when mPlayscript is non-null.
        BaseFeed baseFeed = this.mMusic.mPlayscript.mDemoPhoto;
        if (baseFeed != null) {
            AlphaPostProcessor processor = null;
            if (this.mMusic.isOffline()) {
                processor = new AlphaPostProcessor(51);
            }
            KwaiImageViewExt.bindFFCreateCover(this.mPosterView, baseFeed, CoverSize.DEFAULT, this.mControllerListener, processor);
        }
    }

    public void doBindView(View view) {
        super.doBindView(view);
        // Must run before onBind, which uses mPosterView.
        this.mPosterView = (KwaiImageView) ViewBindUtils.bindWidget(view, R.id.poster);
        this.mTextureFrame = (ConstraintLayout) ViewBindUtils.bindWidget(view, R.id.texture_view_frame);
        this.mTextureView = (SafeTextureView) ViewBindUtils.bindWidget(view, R.id.texture_view);
        this.mTimeTv = (TextView) ViewBindUtils.bindWidget(view, R.id.time_tv);
    }

    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new CreationMusicCoverPresenterInjector();
        }
        return null;
    }

    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap hashMap = new HashMap();
        if (tag.equals("injector")) {
            hashMap.put(CreationMusicCoverPresenter.class, new CreationMusicCoverPresenterInjector());
        } else {
            hashMap.put(CreationMusicCoverPresenter.class, null);
        }
        return hashMap;
    }

    /**
     * Without a demo photo the listener is dropped, so later layout changes cannot reload a stale
     * cover.
     */
    public void onBind() {
        Playscript playscript = this.mMusic.mPlayscript;
        if (playscript != null && playscript.mDemoPhoto != null) {
            bindCover();
        } else {
            this.mPosterView.removeOnLayoutChangeListener(this.mOnLayoutChangeListener);
        }
    }
}
