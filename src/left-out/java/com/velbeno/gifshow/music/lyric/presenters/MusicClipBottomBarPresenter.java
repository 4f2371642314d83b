/*
 * Binds the bottom bar of the music clip screen: the song title, an artist name and avatar, an
 * optional "more" entry, and click handling that depends on the music's type. Views are looked up
 * in doBindView. The shared caller context and intent fetcher are filled in by
 * MusicClipBottomBarPresenterInjector. onBind then calls bindBottomBar, which branches on local,
 * singer, soundtrack and other music. Each branch decides which label and avatar to show and
 * whether the preview bar or the avatar opens a profile, a photo detail or an artist page. Every
 * screen it starts uses request code 1000.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.framework.model.user.UserInfo;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.image.utils.KwaiBindableImageViewExt;
import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicHelper;
import com.velbeno.gifshow.music.utils.MusicViewHelper;
import com.velbeno.gifshow.plugin.impl.detail.DetailBasePlugin;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.plugin.impl.profile.ProfilePlugin;
import com.velbeno.gifshow.plugin.impl.profile.ProfileStartParam;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import common.utility.app.context.AppContextHolder;
import common.framework.base.user.model.convert.UserInfoConverter;
import app.music.model.MusicFavoriteUtils;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as its own injector source through getObjectByTag and getObjectsByTag, each of which
 * hands out a fresh MusicClipBottomBarPresenterInjector for the "injector" tag.
 */
public class MusicClipBottomBarPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * These two caps match the literals 16 and 12 passed to setMaxEms in bindBottomBar, which
     * limit the artist and title widths only when the "more" entry may share the row.
     */
    public static final int MUSIC_ARTIST_MAX_EMS = 16;
    public static final int MUSIC_NAME_MAX_EMS = 12;
    public KwaiImageView mArtistAvatarView;
    public TextView mArtistNameView;
    public MusicClipCallerContext mCallerContext;
    public MusicClipActivityArgsIntentFetcher mIntentFetcher;
    public TextView mMoreTextView;
    public LinearLayout mMoreView;
    public TextView mMusicNameView;
    public View mMusicPreviewBar;

    /**
     * Reads mCallerContext.mMusic, so the context must already be injected; the activity is cast
     * to GifshowActivity because the profile, detail and artist launches below need it.
     */
    public void bindBottomBar() {
        // One square cover size shared by every bindMusicCover call below.
        int size = MusicViewHelper.MUSIC_COVER_SIDE_LENGTH_50;
        Music music = this.mCallerContext.mMusic;
        GifshowActivity gifshowActivity = (GifshowActivity) getActivity();
        // The title is set for every music type before branching, so no branch needs to repeat it.
        this.mMusicNameView.setText(music.mName);
        // Local music hides the "more" entry and returns early, so no click listener is attached
        // for it.
        if (music.mType == MusicType.LOCAL) {
            // 8 is View.GONE and 0 is View.VISIBLE, here and below.
            this.mMoreView.setVisibility(8);
            this.mArtistNameView.setText(music.mArtist);
            KwaiBindableImageViewExt.bindMusicCover(this.mArtistAvatarView, music, size, null, null);
            return;
        }
        // Singer music shows the uploader's profile name when the track is an original or cover
        // and a profile exists, otherwise the plain artist text.
        if (MusicHelper.isSinger(music)) {
            this.mMusicNameView.setMaxEms(12);
            this.mArtistNameView.setMaxEms(16);
            if (MusicFavoriteUtils.isOriginalOrCover(music) && music.mUserProfile != null) {
                this.mArtistNameView.setText(music.mUserProfile.mName);
            } else {
                this.mArtistNameView.setText(music.mArtist);
            }
            KwaiBindableImageViewExt.bindMusicCover(this.mArtistAvatarView, music, size, null, null);
            // The preview bar becomes clickable only when musician info exists and the user is not
            // banned; otherwise the "more" entry keeps its layout visibility and no listener is
            // set here.
            final UserInfo userInfo = this.mCallerContext.mMusicianUserInfo;
            if (userInfo != null && !userInfo.isUserBanned()) {
                this.mMoreTextView.setText(R.string.music_trim_artist_all_music);
                this.mMoreView.setVisibility(0);
                this.mMusicPreviewBar.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        MusicLogger.logClickArtistAvatar(music.mMusicianUid, MusicHelper.isSinger(music));
                        // Playback is paused before the profile screen opens so the clip does not
                        // keep playing behind it.
                        if (MusicClipBottomBarPresenter.this.mCallerContext.mPlayer != null) {
                            MusicClipBottomBarPresenter.this.mCallerContext.mPlayer.pause();
                        }
                        // The profile opens on its music tab and carries the clip background and
                        // the origin path and ranges from the intent fetcher.
                        PluginManager.get(ProfilePlugin.class).startUserProfileActivityForResult(gifshowActivity, ProfileStartParam.newUserProfileParam(UserInfoConverter.convertToUser(userInfo)).setExtraCropCover(true).setMusicClipBackground(MusicClipBottomBarPresenter.this.mIntentFetcher.getBackground()).setIsOriginPathAndRanges(MusicClipBottomBarPresenter.this.mIntentFetcher.getResultOriginAndRanges()).setJumpToMusicTab(true), 1000);
                    }
                });
            }
        } else if (music.mType == MusicType.SOUNDTRACK) {
            // Soundtrack music offers "view photo" only when it has a photo id and the origin
            // photo is already loaded in the context; otherwise both "more" views are hidden.
            if (TextUtils.isEmpty(music.mPhotoId) || this.mCallerContext.mSoundTrackOriginPhoto == null) {
                this.mMoreTextView.setVisibility(8);
                this.mMoreView.setVisibility(8);
            } else {
                this.mMoreTextView.setText(R.string.music_trim_view_photo);
                this.mMoreView.setVisibility(0);
                this.mMusicNameView.setMaxEms(12);
                this.mArtistNameView.setMaxEms(16);
            }
            this.mArtistNameView.setText(music.mArtist);
            KwaiBindableImageViewExt.bindMusicCover(this.mArtistAvatarView, music, size, null, null);
            // This listener is attached even when the "more" entry is hidden, but it does nothing
            // while mSoundTrackOriginPhoto is null.
            this.mMusicPreviewBar.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    QPhoto qPhoto = MusicClipBottomBarPresenter.this.mCallerContext.mSoundTrackOriginPhoto;
                    if (qPhoto != null) {
                        if (MusicClipBottomBarPresenter.this.mCallerContext.mPlayer != null) {
                            MusicClipBottomBarPresenter.this.mCallerContext.mPlayer.pause();
                        }
                        // Photo detail opens only when the screen was not entered from the
                        // soundtrack's own photo; if the source photo id equals mMusic.mPhotoId
                        // the activity just finishes instead.
                        if (MusicClipBottomBarPresenter.this.mIntentFetcher.getSourcePhoto() == null || !TextUtils.equals(MusicClipBottomBarPresenter.this.mIntentFetcher.getSourcePhoto().getId(), MusicClipBottomBarPresenter.this.mCallerContext.mMusic.mPhotoId)) {
                            // a third of the screen width, height keeps the photo's aspect ratio
                            int screenWidth = ViewUtil.getScreenWidth(AppContextHolder.get().getAppContext()) / 3;
                            // For a 1080 px wide screen and a photo of width 1080 and height 1920,
                            // screenWidth is 360 and the height is 1920/1080 × 360 = 640.
                            PluginManager.get(DetailBasePlugin.class).navigatePhotoDetailForResult((GifshowActivity) MusicClipBottomBarPresenter.this.getActivity(), 1000, qPhoto, null, null, view, screenWidth, (int) (qPhoto.getHeight() * 1.0F / qPhoto.getWidth() * screenWidth));
                            MusicLogger.logClickSoundTrackOriginPhoto(qPhoto.getUserId(), music.mArtist, music.mId, music.mName);
                            return;
                        }
                        // Reached when the source photo is the soundtrack's photo, so closing this
                        // screen is used instead of opening that photo again.
                        MusicClipBottomBarPresenter.this.getActivity().finish();
                    }
                }
            });
        } else {
            // Every other type hides the "more" entry and makes only the avatar clickable, and
            // only in two of its three sub-cases.
            this.mMoreTextView.setVisibility(8);
            this.mMoreView.setVisibility(8);
            // Non-original, non-cover music shows the artist text and the music cover.
            if (!MusicFavoriteUtils.isOriginalOrCover(music)) {
                this.mArtistNameView.setText(music.mArtist);
                KwaiBindableImageViewExt.bindMusicCover(this.mArtistAvatarView, music, size, null, null);
                this.mArtistAvatarView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // LIP music never opens the artist page, even though the listener is
                        // attached.
                        if (music != null && music.mType != MusicType.LIP) {
                            Intent buildArtistActivityIntent = PluginManager.get(MusicPlugin.class).buildArtistActivityIntent(view.getContext());
                            if (buildArtistActivityIntent != null) {
                                // All extras of the current activity's intent are copied first,
                                // then enter type, requested duration and artist name are added,
                                // so those three override any copied keys with the same names.
                                buildArtistActivityIntent.putExtras(gifshowActivity.getIntent().getExtras());
                                buildArtistActivityIntent.putExtra("enter_type", MusicClipBottomBarPresenter.this.mIntentFetcher.getEnterType());
                                buildArtistActivityIntent.putExtra("duration", MusicClipBottomBarPresenter.this.mIntentFetcher.getRequestDuration());
                                buildArtistActivityIntent.putExtra("artist_name", music.mArtist);
                                gifshowActivity.startActivityForResult(buildArtistActivityIntent, 1000);
                            }
                        }
                    }
                });
            } else if (music.mUserProfile != null) {
                // Original or cover music with a profile shows the uploader's name and head image
                // instead of the music cover.
                this.mArtistNameView.setText(music.mUserProfile.mName);
                UserInfo userInfo2 = music.mUserProfile;
                // The head image URLs are built from both mHeadUrls and mHeadUrl and bound as a
                // list.
                this.mArtistAvatarView.bindUrls(Arrays.asList(CDNUtil.convertToUrls(userInfo2.mHeadUrls, userInfo2.mHeadUrl)), null);
                this.mArtistAvatarView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if (music != null && music.mType != MusicType.LIP) {
                            Intent buildArtistActivityIntent = PluginManager.get(MusicPlugin.class).buildArtistActivityIntent(view.getContext());
                            if (buildArtistActivityIntent != null) {
                                buildArtistActivityIntent.putExtras(gifshowActivity.getIntent().getExtras());
                                buildArtistActivityIntent.putExtra("enter_type", MusicClipBottomBarPresenter.this.mIntentFetcher.getEnterType());
                                buildArtistActivityIntent.putExtra("duration", MusicClipBottomBarPresenter.this.mIntentFetcher.getRequestDuration());
                                buildArtistActivityIntent.putExtra("artist_name", music.mArtist);
                                gifshowActivity.startActivityForResult(buildArtistActivityIntent, 1000);
                            }
                        }
                    }
                });
            } else {
                // Original or cover music without a profile gets the artist text and cover but no
                // avatar click.
                this.mArtistNameView.setText(music.mArtist);
                KwaiBindableImageViewExt.bindMusicCover(this.mArtistAvatarView, music, size, null, null);
            }
        }
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // Binds the six views that bindBottomBar uses; they must be bound before onBind runs.
        this.mArtistAvatarView = (KwaiImageView) ViewBindUtils.bindWidget(view, R.id.artist_avatar);
        this.mMoreTextView = (TextView) ViewBindUtils.bindWidget(view, R.id.more_music_tv);
        this.mMusicPreviewBar = ViewBindUtils.bindWidget(view, R.id.music_preview_bar);
        this.mMusicNameView = (TextView) ViewBindUtils.bindWidget(view, R.id.music_name);
        this.mMoreView = (LinearLayout) ViewBindUtils.bindWidget(view, R.id.more_music);
        this.mArtistNameView = (TextView) ViewBindUtils.bindWidget(view, R.id.artist_name);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns a new injector for the "injector" tag and null for any other tag.
        if (tag.equals("injector")) {
            return new MusicClipBottomBarPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one key, this class, mapped to a new injector for
        // "injector" and to null otherwise.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(MusicClipBottomBarPresenter.class, new MusicClipBottomBarPresenterInjector());
        } else {
            map.put(MusicClipBottomBarPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Binding runs after the base onBind, once the injected fields are set.
        bindBottomBar();
    }
}
