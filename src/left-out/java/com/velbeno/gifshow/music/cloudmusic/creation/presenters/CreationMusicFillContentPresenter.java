/*
 * Fills a music creation item's views from the injected Music: its name, an artist description,
 * and a participation-count row that, when clicked, opens the tag page for that music and logs the
 * click. doBindView looks up the five views from the root view, and onBind then runs the three
 * setters in order, so the views must be bound before onBind uses them. onBind skips all filling
 * when the music has no mPlayscript, because setParticipate reads its mTagPhotoCount. Under the
 * tag "injector", getObjectByTag and getObjectsByTag hand out a
 * CreationMusicFillContentPresenterInjector, which writes mCategoryId, mMusic and mIntentFetcher.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.plugin.impl.tag.TagPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.gifshow.util.linkcolor.LinkColorUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import app.resources.view.binding.CaptureListener;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.HashMap;
import java.util.Map;

public class CreationMusicFillContentPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public TextView mDescriptionView;

    /**
     * Read only inside the participation click handler, where a value of -6 fixes resourceFrom at
     * 2.
     */
    @Inject("CATEGORY_ID")
    public long mCategoryId;

    @Inject
    public Music mMusic;

    public TextView mNameView;

    public ViewGroup mParticipateLayout;

    public TextView mParticipateView;

    public ImageView mParticipateArrow;

    @Override
    public Object getObjectByTag(String tag) {
        // Any other tag yields null; the tag must be non-null because equals is called on it.
        if (tag.equals("injector")) {
            return new CreationMusicFillContentPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Unlike getObjectByTag, a non-matching tag still returns a one-entry map, with this class
        // mapped to null.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(CreationMusicFillContentPresenter.class, new CreationMusicFillContentPresenterInjector());
        } else {
            map.put(CreationMusicFillContentPresenter.class, null);
        }
        return map;
    }

    @Inject("CLOUD_MUSIC_INTENT_FETCHER")
    public MusicActivityArgsIntentFetcher mIntentFetcher;

    private void setDisplayName() {
        mNameView.setText(mMusic.getDisplayName());
    }

    private void setDescription() {
        // An artist that TextUtils treats as empty hides the description line instead of showing
        // blank text.
        if (!TextUtils.isEmpty(mMusic.mArtist)) {
            mDescriptionView.setVisibility(View.VISIBLE);
            // For soundtrack music, the original-sound string is appended after the
            // emoji-processed artist text.
            if (mMusic.mType == MusicType.SOUNDTRACK) {
                mDescriptionView.setText(EmojiHelper.update(mMusic.mArtist) + CommonUtil.string(R.string.music_original_sound));
            } else {
                mDescriptionView.setText(EmojiHelper.update(mMusic.mArtist));
            }
        } else {
            mDescriptionView.setVisibility(View.GONE);
        }
    }

    private void setParticipate() {
        // mPlayscript is non-null here because onBind returns early when it is null.
        long count = mMusic.mPlayscript.mTagPhotoCount;
        // A positive count is shown as its number, for example 12 gives "12"; a count of 0 or
        // below fills the same string with "99+".
        String string = CommonUtil.string(R.string.tag_info_products, count > 0 ? TextUtils.valueOf(count) : "99+");
        mParticipateView.setText(string);
        // Offline music greys the text and arrow and sets a null click listener, so a row
        // previously bound to online music drops its handler.
        if (mMusic.isOffline()) {
            mParticipateView.setTextColor(CommonUtil.color(R.color.text_search_hint_color_stable));
            mParticipateArrow.setImageDrawable(CommonUtil.drawable(R.drawable.chat_icon_arrow_grey_s_normal));
            mParticipateLayout.setOnClickListener(null);
        } else {
            mParticipateView.setTextColor(LinkColorUtils.getLinkColorStateList(getContext()));
            mParticipateArrow.setImageDrawable(CommonUtil.drawable(R.drawable.icon_universal_arrow_gary_normal));
            // The handler reads mMusic, mCategoryId and mIntentFetcher when it is clicked, not
            // when the row is bound.
            mParticipateLayout.setOnClickListener(v -> {
                PluginManager.get(TagPlugin.class)
                        .goToMusicTag(
                                ViewUtil.getActivity(v),
                                mMusic,
                                9,
                                1001);

                MusicLogger.logTagClick(mMusic, mIntentFetcher.getTaskId());
                // A search action is logged only for search-dispatched or recommended music; for
                // example, category -6 gives resourceFrom 2, otherwise search-dispatched music
                // gives 4 (even if it is also recommended) and recommended-only music gives 0.
                if (mMusic.isSearchDispatchMusic() || mMusic.isRecommendMusic()) {
                    int resourceFrom;
                    if (mCategoryId == -6L) {
                        resourceFrom = 2;
                    } else {
                        resourceFrom = mMusic.isSearchDispatchMusic() ? 4 : 0;
                    }
                    MusicLogger.logMusicSearchAction(mMusic, 3, resourceFrom);
                }
            });
        }
    }

    @Override
    public void doBindView(View rootView) {
        // The superclass binding runs first, before this presenter's own widget lookups.
        super.doBindView(rootView);
        mDescriptionView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.description);
        mParticipateLayout = (ViewGroup) ViewBindUtils.bindWidget(rootView, R.id.participate_layout);
        mNameView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.name);
        mParticipateView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.participate);
        mParticipateArrow = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.participate_arrow);
    }

    @Override
    public void onBind() {
        // Without a playscript none of the three setters run, so the views keep whatever they
        // showed before.
        if (mMusic.mPlayscript == null) {
            return;
        }
        setDisplayName();
        setDescription();
        setParticipate();
    }
}
