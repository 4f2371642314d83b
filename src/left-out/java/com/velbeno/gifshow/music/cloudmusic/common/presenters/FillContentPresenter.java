/*
 * Fills a music row's text parts from the injected Music: the name, a description line chosen by
 * music type, an "original" tag and the spacing of the spectrum view. Views come from the parent
 * presenter's view binder when it implements IFillContentHolder, and otherwise are looked up by id
 * in doBindView, which must run before onBind. When the music detail experiment is on, onBind also
 * re-links the description group above the detail group and shows the duration. For show type 2 it
 * also shows a used-count with a divider.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.viewbinder.BaseViewBinder;
import com.kwai.library.widget.specific.misc.SpectrumView;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.IFillContentHolder;
import com.velbeno.gifshow.music.cloudmusic.common.viewbinder.ViewBinderPresenter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import d.g.d.d_2;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class FillContentPresenter extends ViewBinderPresenter implements CaptureListener, BindingCallback {
    /**
     * Show types returned by PostExperimentUtils.getMusicDetailShowType: 0 skips the whole detail
     * section, 2 adds the used-count, and any other non-zero value updates only the duration.
     */
    public static final int ABTEST_NOT_SHOW = 0;
    public static final int ABTEST_SHOW_DURATION_PHOTOCOUNT = 2;
    /**
     * Category id for which the used-count stays hidden even when the photo count is positive.
     */
    public static final int USED_CATEGORY_ID = -2;
    /**
     * These pixel values are converted from dp once, when the class is initialised.
     */
    public static final int SPECTRUM_MARGIN_LEFT = CommonUtil.dip2px(10.0f);
    public static final int DESCRIPTION_GROUP_MARGIN_TOP = CommonUtil.dip2px(5.0f);

    /**
     * Set by FillContentPresenterInjector; onBind dereferences it without a null check, so
     * injection must happen before binding.
     */
    public Music mMusic;

    public TextView mStatusView;
    public TextView mDescView;
    public TextView mTagView;
    public SpectrumView mSpectrumView;
    public TextView mNameView;
    public TextView mDurationView;
    public TextView mPhotoCountView;
    public View mDetailDividerView;
    public LinearLayout mDescriptionGroup;
    public LinearLayout mDetailGroup;
    public ConstraintLayout mContentLayout;

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // A missing parent presenter is handled like a binder that does not hold the views, so the
        // id lookup path is taken.
        BaseViewBinder viewBinder = getParentPresenter() == null ? null : getParentPresenter().getViewBinder();
        // Both branches fill the same eleven view fields, so onBind behaves the same whichever
        // source supplied them.
        if (viewBinder instanceof IFillContentHolder) {
            IFillContentHolder binder = (IFillContentHolder) viewBinder;
            mStatusView = binder.statusView();
            mDescView = binder.descView();
            mTagView = binder.tagView();
            mSpectrumView = binder.spectrumView();
            mNameView = binder.nameView();
            mDurationView = binder.durationView();
            mPhotoCountView = binder.photoCountView();
            mDetailDividerView = binder.detailDividerView();
            mDescriptionGroup = binder.descriptionGroup();
            mDetailGroup = binder.detailGroup();
            mContentLayout = binder.contentLayout();
        } else {
            mStatusView = ViewBindUtils.bindWidget(view, R.id.status);
            mDescView = ViewBindUtils.bindWidget(view, R.id.description);
            mTagView = ViewBindUtils.bindWidget(view, R.id.tag);
            mSpectrumView = ViewBindUtils.bindWidget(view, R.id.spectrum);
            mNameView = ViewBindUtils.bindWidget(view, R.id.name);
            mDurationView = ViewBindUtils.bindWidget(view, R.id.duration);
            mPhotoCountView = ViewBindUtils.bindWidget(view, R.id.photo_count);
            mDetailDividerView = ViewBindUtils.bindWidget(view, R.id.detail_divider);
            mDescriptionGroup = ViewBindUtils.bindWidget(view, R.id.description_group);
            mDetailGroup = ViewBindUtils.bindWidget(view, R.id.detail_group);
            mContentLayout = ViewBindUtils.bindWidget(view, R.id.content_layout);
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object obj = null;
        if (tag.equals("injector")) {
            obj = new FillContentPresenterInjector();
        }
        return obj;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap();
        if (tag.equals("injector")) {
            objectMap.put(FillContentPresenter.class, new FillContentPresenterInjector());
        } else {
            objectMap.put(FillContentPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        if (mNameView != null) {
            mNameView.setText(EmojiHelper.update(mMusic.getDisplayName()));
        }

        if (mStatusView != null) {
            // The status view is hidden and the description view shown on every bind. This resets
            // what an earlier bind set, before the type-specific rules below decide again.
            mStatusView.setVisibility(View.GONE);
        }
        if (mDescView != null) {
            mDescView.setVisibility(View.VISIBLE);
        }

        // An empty desc counts as "no description": the text is cleared, and in the non-original
        // branch the description view is hidden.
        String desc = "";
        // A null type would make the enum switch throw a NullPointerException. It is replaced with
        // UNKNOWN, and this also writes UNKNOWN back into the Music object.
        if (mMusic.mType == null) {
            mMusic.mType = MusicType.UNKNOWN;
        }

        // COVER and ORIGINAL show the uploader's name, LIP the music's description and ELECTRICAL
        // the artist. SOUNDTRACK shows the uploader name followed by the music_original_sound
        // string. Every other type, including UNKNOWN and LOCAL, shows the artist when it is
        // non-empty. A missing user profile leaves desc empty.
        switch (mMusic.mType) {
            case COVER:
                if (mMusic.mUserProfile != null) {
                    desc = mMusic.mUserProfile.mName;
                }
                break;
            case LIP:
                desc = mMusic.mDescription;
                break;
            case ELECTRICAL:
                desc = mMusic.getArtist();
                break;
            case ORIGINAL:
                if (mMusic.mUserProfile != null) {
                    desc = mMusic.mUserProfile.mName;
                }
                break;
            case SOUNDTRACK:
                if (mMusic.mUserProfile != null) {
                    desc = mMusic.mUserProfile.mName + CommonUtil.string(R.string.music_original_sound);
                }
                break;
            default:
                if (!TextUtils.isEmpty(mMusic.getArtist())) {
                    desc = mMusic.getArtist();
                    break;
                }
                break;
        }
        // Non-empty text is passed through EmojiHelper.update before it is displayed.
        if (!TextUtils.isEmpty(desc) && mDescView != null) {
            mDescView.setText(EmojiHelper.update(desc));
        } else if (mDescView != null) {
            mDescView.setText("");
        }

        // Original music keeps the description view visible even when desc is empty, and it does
        // not touch the spectrum margin, which keeps whatever an earlier bind set.
        if (mMusic.isOriginal) {
            if (mTagView != null) {
                mTagView.setText(R.string.original);
                mTagView.setBackgroundResource(R.drawable.music_presenter_tag_original);
                mTagView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mTagView != null) {
                mTagView.setVisibility(View.GONE);
            }
            if (mSpectrumView != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mSpectrumView.getLayoutParams();
                // With a description the spectrum gets a left margin of SPECTRUM_MARGIN_LEFT
                // (10dp). With an empty desc the margin is 0, which matches the description view
                // being hidden just below.
                lp.setMargins(TextUtils.isEmpty(desc) ? 0 : SPECTRUM_MARGIN_LEFT, 0, 0, 0);
                mSpectrumView.setLayoutParams(lp);
            }
            if (mDescView != null) {
                mDescView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            }
        }

        // Entered for every show type except ABTEST_NOT_SHOW; the getter is called again for the
        // used-count check, so both calls must return the same value.
        if (PostExperimentUtils.getMusicDetailShowType() != ABTEST_NOT_SHOW) {
            // Pin the bottom of the description group to the top of the detail group
            d_2 constraintSet = new d_2();
            constraintSet.c(mContentLayout);
            constraintSet.a(mDescriptionGroup.getId(), 4, mDetailGroup.getId(), 3);
            constraintSet.b(mContentLayout);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mDescriptionGroup.getLayoutParams();
            // Only the top margin is replaced, with 5dp; the left, right and bottom margins read
            // from the current params are kept.
            lp.setMargins(lp.leftMargin, DESCRIPTION_GROUP_MARGIN_TOP, lp.rightMargin, lp.bottomMargin);
            mDescriptionGroup.setLayoutParams(lp);

            // A duration of 0 or less hides the view. Local music passes mDuration as is and other
            // types pass mDuration * 1000, so a non-local 65 reaches timeSpreadFormat as 65000
            // while a local 65000 is passed unchanged.
            if (mMusic.mDuration > 0) {
                mDurationView.setVisibility(View.VISIBLE);
                if (mMusic.mType == MusicType.LOCAL) {
                    mDurationView.setText(TextUtils.timeSpreadFormat(mMusic.mDuration));
                } else {
                    mDurationView.setText(TextUtils.timeSpreadFormat(mMusic.mDuration * 1000));
                }
            } else {
                mDurationView.setVisibility(View.GONE);
            }

            //abtest
            if (PostExperimentUtils.getMusicDetailShowType() == ABTEST_SHOW_DURATION_PHOTOCOUNT) {
                // The used-count is hidden when the photo count is null, zero or negative, or when
                // the category id is USED_CATEGORY_ID (-2). The null check has to come first
                // because the <= comparison unboxes mPhotoCount.
                if (mMusic.mPhotoCount == null || mMusic.mPhotoCount <= 0 || mMusic.mCategoryId == USED_CATEGORY_ID) {
                    mDetailDividerView.setVisibility(View.GONE);
                    mPhotoCountView.setVisibility(View.GONE);
                } else {
                    // The divider appears only when the duration is shown as well, so it never
                    // stands next to a hidden duration.
                    if (mMusic.mDuration > 0) {
                        mDetailDividerView.setVisibility(View.VISIBLE);
                    } else {
                        mDetailDividerView.setVisibility(View.GONE);
                    }
                    mPhotoCountView.setVisibility(View.VISIBLE);
                    String text = getResources().getString(R.string.music_used_count);
                    // String.format fills the music_used_count pattern with the photo count
                    // rendered as text by TextUtils.valueOf.
                    mPhotoCountView.setText(String.format(text, TextUtils.valueOf(mMusic.mPhotoCount)));
                }
            }
        }
    }
}
