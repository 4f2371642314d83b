/*
 * Fills a music row's text: the display name, an audit-status label with its own color and, behind
 * an experiment value, duration and usage count. When PostExperimentUtils.getMusicDetailShowType()
 * is not 0, the description group is moved above the detail group in the ConstraintLayout with a
 * fixed top margin. Type 2 also shows the photo count and a divider. Views are bound in
 * doBindView, mMusic comes from the paired injector, and onBind redraws everything from mMusic
 * each time.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.UploadedMusicAuditStatus;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class WorksMusicFillContentPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Computed once, when the class is loaded, by converting 5 dp to pixels.
     */
    public static final int DESCRIPTION_GROUP_MARGIN_TOP = CommonUtil.dip2px(5.0f);
    /**
     * Type 2 shows both duration and photo count, 0 shows neither, and any other non-zero value
     * shows only the duration.
     */
    public static final int ABTEST_SHOW_DURATION_PHOTOCOUNT = 2;
    public static final int ABTEST_NOT_SHOW = 0;

    public LinearLayout mDescriptionGroup;
    public LinearLayout mDetailGroup;
    public ConstraintLayout mContentLayout;

    public Music mMusic;
    public TextView mStatusView;
    public TextView mNameView;
    public TextView mTagView;
    public TextView mDescView;
    public TextView mDurationView;
    public TextView mPhotoCountView;
    public View mDetailDividerView;

    @Override
    public void onBind() {
        super.onBind();
        mNameView.setText(mMusic.getDisplayName());
        // This row always hides the tag and the description.
        mTagView.setVisibility(View.GONE);
        mDescView.setVisibility(View.GONE);

        mStatusView.setVisibility(View.VISIBLE);
        // The status view is made visible on every bind, even when the status matches none of the
        // listed values.
        UploadedMusicAuditStatus auditStatus = mMusic.mAuditStatus;
        if (auditStatus == UploadedMusicAuditStatus.AUDITING) {
            mStatusView.setText(R.string.original_music_audit_status_in_progress);
            mStatusView.setTextColor(CommonUtil.color(R.color.upload_status_auditing));
        } else if (auditStatus == UploadedMusicAuditStatus.PASSED) {
            mStatusView.setText(R.string.original_music_audit_status_passed);
            mStatusView.setTextColor(CommonUtil.color(R.color.upload_status_passed));
        } else if (auditStatus == UploadedMusicAuditStatus.DENIED) {
            mStatusView.setText(R.string.original_music_audit_status_reject);
            mStatusView.setTextColor(CommonUtil.color(R.color.upload_status_denied));
        } else {
            // Any other value, including null, shows the pending text in the auditing color.
            mStatusView.setText(R.string.original_music_audit_status_pending);
            mStatusView.setTextColor(CommonUtil.color(R.color.upload_status_auditing));
        }

        if (PostExperimentUtils.getMusicDetailShowType() != ABTEST_NOT_SHOW) {
            // Place the description group above the detail group
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints so only the description group's
            // bottom anchor changes, and applyTo writes the result back.
            constraintSet.clone(mContentLayout);
            constraintSet.connect(mDescriptionGroup.getId(), ConstraintSet.BOTTOM, mDetailGroup.getId(), ConstraintSet.TOP);
            constraintSet.applyTo(mContentLayout);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mDescriptionGroup.getLayoutParams();
            // Only the top margin is replaced; the left, right and bottom margins keep their
            // current values.
            params.setMargins(params.leftMargin, DESCRIPTION_GROUP_MARGIN_TOP, params.rightMargin, params.bottomMargin);
            mDescriptionGroup.setLayoutParams(params);

            // Duration is shown only when positive and is multiplied by 1000 before formatting, so
            // 65 is passed as 65000.
            if (mMusic.mDuration > 0) {
                mDurationView.setVisibility(View.VISIBLE);
                mDurationView.setText(TextUtils.timeSpreadFormat(mMusic.mDuration * 1000));
            } else {
                mDurationView.setVisibility(View.GONE);
            }

            // Only type 2 touches the divider and photo count; under any other non-zero type they
            // keep whatever visibility they already had.
            if (PostExperimentUtils.getMusicDetailShowType() == ABTEST_SHOW_DURATION_PHOTOCOUNT) {
                // mPhotoCount is boxed and may be null; a null or zero count hides both the count
                // and the divider.
                if (mMusic.mPhotoCount != null && mMusic.mPhotoCount > 0) {
                    // The divider appears only when both duration and count are visible, since it
                    // sits between them.
                    if (mMusic.mDuration > 0) {
                        mDetailDividerView.setVisibility(View.VISIBLE);
                    } else {
                        mDetailDividerView.setVisibility(View.GONE);
                    }
                    mPhotoCountView.setVisibility(View.VISIBLE);
                    String musicUsedCountTemp = getResources().getString(R.string.music_used_count);
                    // The count is turned into text by TextUtils.valueOf and placed into the
                    // music_used_count format string.
                    String musicUsedCount = String.format(musicUsedCountTemp, TextUtils.valueOf(mMusic.mPhotoCount.longValue()));
                    mPhotoCountView.setText(musicUsedCount);
                } else {
                    mDetailDividerView.setVisibility(View.GONE);
                    mPhotoCountView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mStatusView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.status);
        mNameView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.name);
        mTagView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.tag);
        mDescView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.description);
        mDurationView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.duration);
        mPhotoCountView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.photo_count);
        mDetailDividerView = ViewBindUtils.bindWidget(rootView, R.id.detail_divider);
        // The description group, the detail group and the content layout are needed for the
        // constraint change in onBind.
        mDescriptionGroup = (LinearLayout) ViewBindUtils.bindWidget(rootView, R.id.description_group);
        mDetailGroup = (LinearLayout) ViewBindUtils.bindWidget(rootView, R.id.detail_group);
        mContentLayout = (ConstraintLayout) ViewBindUtils.bindWidget(rootView, R.id.content_layout);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // The "injector" tag gets the generated injector; any other tag yields null.
        if (tag.equals("injector")) {
            return new WorksMusicFillContentPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            // For any other tag the map still holds this class, mapped to null.
            map.put(WorksMusicFillContentPresenter.class, new WorksMusicFillContentPresenterInjector());
        } else {
            map.put(WorksMusicFillContentPresenter.class, null);
        }
        return map;
    }
}
