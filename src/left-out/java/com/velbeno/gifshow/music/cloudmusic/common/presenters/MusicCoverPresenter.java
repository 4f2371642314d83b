/*
 * Binds a music row's cover image and partner label. The cover comes from the local file path on
 * the injected HistoryMusic when it has one, and otherwise from the Music through bindMusicCover;
 * offline music is drawn through an AlphaPostProcessor. When the final image arrives,
 * mBaseControllerListener stores the Music on the cover view under R.id.music_cover. A non-empty
 * payload list skips the whole update, so only full binds redraw these views.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.viewbinder.BaseViewBinder;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IMusicCoverHolder;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.ViewBinderPresenter;
import com.velbeno.gifshow.music.utils.MusicCoverUtils;
import com.velbeno.image.tools.AlphaPostProcessor;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import com.facebook.drawee.controller.BaseControllerListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicCoverPresenter extends ViewBinderPresenter implements CaptureListener, BindingCallback {

    public Music mMusic;

    /**
     * Optional; only its mCoverPath is read, and a null or empty path falls back to the Music's
     * own cover.
     */
    public HistoryMusic mHistoryMusic;

    /**
     * Payloads from the binding source; onBind calls isEmpty on the list, so it must be injected
     * before binding.
     */
    public List<Object> mPayLoads;

    public KwaiImageView mCoverImageView;
    public KwaiImageView mMusicPartnerLabel;

    /**
     * Shared by both cover-loading paths. It reads mMusic when the callback fires, not when
     * loading began, so a late result is tagged with whatever Music is bound at that moment.
     */
    public final BaseControllerListener mBaseControllerListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            if (mCoverImageView != null) {
                mCoverImageView.setTag(R.id.music_cover, mMusic);
            }
        }
    };

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        BaseViewBinder viewBinder = getParentPresenter() == null ? null : getParentPresenter().getViewBinder();
        // Views come from the parent's binder when it implements IMusicCoverHolder, and otherwise
        // by id lookup; a missing parent takes the lookup path.
        if (viewBinder instanceof IMusicCoverHolder) {
            IMusicCoverHolder binder = (IMusicCoverHolder) viewBinder;
            mMusicPartnerLabel = binder.musicPartnerLabel();
            mCoverImageView = binder.coverImageView();
        } else {
            mMusicPartnerLabel = ViewBindUtils.bindWidget(view, R.id.music_partner_label);
            mCoverImageView = ViewBindUtils.bindWidget(view, R.id.cover_image);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object obj = null;
        if (tag.equals("injector")) {
            obj = new MusicCoverPresenterInjector();
        }
        return obj;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap();
        if (tag.equals("injector")) {
            objectMap.put(MusicCoverPresenter.class, new MusicCoverPresenterInjector());
        } else {
            objectMap.put(MusicCoverPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        if (!mPayLoads.isEmpty()) {
            return;
        }

        // Both loading paths request a square of MUSIC_COVER_SIDE_LENGTH_60 on each side.
        final int sideLength = MusicCoverUtils.MUSIC_COVER_SIDE_LENGTH_60;
        // Dim the cover of offline music
        AlphaPostProcessor postProcessor = mMusic.isOffline() ? new AlphaPostProcessor(51) : null;

        if (mCoverImageView != null) {
            // The file path is used only when HistoryMusic exists and its cover path is non-empty;
            // otherwise the cover is resolved from the Music.
            if (mHistoryMusic == null
                    || TextUtils.isEmpty(mHistoryMusic.mCoverPath)) {
                KwaiBindableImageViewExt.bindMusicCover(mCoverImageView, mMusic, sideLength, postProcessor,
                        mBaseControllerListener);
            } else {
                mCoverImageView.bindUri(
                        SafetyUriCalls.getUriFromFile(new File(mHistoryMusic.mCoverPath)),
                        sideLength, sideLength, postProcessor, mBaseControllerListener);
            }
        }

        if (mMusicPartnerLabel != null) {
            // The label is hidden when there are no partners or their list of cover layer URLs is
            // empty. It is shown only after its URLs are bound.
            if (mMusic.mMusicPartners == null || ArrayUtil.isEmpty(mMusic.mMusicPartners.mCoverLayerUrls)) {
                mMusicPartnerLabel.setVisibility(View.GONE);
            } else {
                mMusicPartnerLabel.bindUrls(mMusic.mMusicPartners.mCoverLayerUrls);
                mMusicPartnerLabel.setVisibility(View.VISIBLE);
            }
        }
    }
}
