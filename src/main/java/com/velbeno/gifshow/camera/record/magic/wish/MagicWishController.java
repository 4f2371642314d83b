/*
 * Drives the "wish" magic effect. When an applied effect's popup config has data for the current
 * language, it shows a tip that opens WishInputFragment, and the chosen text is passed to
 * mImageHelper through setInputText. mWishContents holds one wish string per recorded segment. An
 * entry is added at capture start, the last one is dropped when a segment is removed, and the list
 * is cleared on reset. The entries are written as a JSON array into the record info for the
 * preview page. A null mWishMagicInfo means no wish effect is active, and the capture and preview
 * callbacks then skip their wish handling.
 */
package com.velbeno.gifshow.camera.record.magic.wish;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.PopupWindowConfig;
import com.kwai.video.westeros.models.PopupWindowConfigData;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.model.WishMagicInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;
import app.evdelia.bridge.EffectDescriptionBridge;

import java.util.ArrayList;

import org.json.JSONArray;

public class MagicWishController extends RecordController implements EffectDescriptionUpdatedListener {
    public ViewStub mWishMagicrViewStub;
    public ViewStubInflater mViewStubInflater;
    public View mWishLayout;
    public TextView mWishTip;
    public WishMagicInfo mWishMagicInfo;
    public WishInputFragment mWishInputFragment;
    /**
     * Current wish text; empty means the user has not chosen one yet.
     */
    public String mWishContent = "";

    /**
     * Parallel to the recorded segments: index i holds the wish text in effect when segment i
     * started.
     */
    public final ArrayList<String> mWishContents = new ArrayList<>();

    public MagicWishController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment cameraFragment) {
        super(cameraPageType, cameraFragment);
    }

    @Override
    public void onViewCreated(View parent) {
        super.onViewCreated(parent);
        // Only the stub is looked up here; the wish views are created on the first effect update
        // that carries wish config.
        mWishMagicrViewStub = parent.findViewById(R.id.magic_emoji_wish_stub);
    }

    private void closeWishView() {
        ViewUtil.hideSoftInput(mActivity);
        mWishLayout.setVisibility(View.GONE);
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot slot) {
        // Every effect change resets the wish text and the per-segment list, even when the new
        // effect is again a wish effect.
        mWishContent = "";
        mWishContents.clear();
        mWishMagicInfo = getWishMagicInfo();
        if (null == mWishMagicInfo) {
            // mWishLayout is null until the stub has been inflated once, so there is nothing to
            // hide before that.
            if (null != mWishLayout) {
                closeWishView();
            }
            return;
        }
        mViewStubInflater = new ViewStubInflater(mWishMagicrViewStub);
        mWishTip = (TextView) mViewStubInflater.id(R.id.magic_emoji_wish_tip);
        mWishLayout = mViewStubInflater.id(R.id.magic_emoji_wish_layout);
        mWishTip.setOnClickListener(view -> onClickTip());
        mWishLayout.setVisibility(View.VISIBLE);
        ViewUtil.hideSoftInput(mActivity);

        ViewUtil.setViewVisibility(mWishTip, View.VISIBLE, false);
        mWishTip.setText(mWishMagicInfo.mTitle);
        // The colour is applied only when the tip's background is a GradientDrawable.
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, which is
        // logged, and the drawable keeps its current colour.
        if (!TextUtils.isEmpty(mWishMagicInfo.mTitleBg)) {
            if (mWishTip.getBackground() instanceof GradientDrawable) {
                GradientDrawable background = (GradientDrawable) mWishTip.getBackground();
                try {
                    background.setColor(Color.parseColor(mWishMagicInfo.mTitleBg));
                } catch (IllegalArgumentException e) {
                    Log.logCrashStackTrace("MagicWishController", e);
                }
            }
        }
    }

    /**
     * Hides the tip while the input fragment is open. The fragment and its arguments are created
     * once, but the wish info and listener are set on every open so they match the current effect.
     * onTouchViewClick shows the tip again.
     */
    private void onClickTip() {
        ViewUtil.setViewVisibility(mWishTip, View.GONE, false);
        if (null == mWishInputFragment) {
            mWishInputFragment = new WishInputFragment();
            Bundle bundle = new BaseEditorFragment.Arguments()
                    .setEnableAtFriends(false)
                    .setMonitorTextChange(false)
                    .setCancelWhileKeyboardHidden(true)
                    .setDismissAfterEntryComplete(false)
                    .setShowLeftBtn(false)
                    .setShowEmojiFirst(false)
                    .setEnableEmoji(false)
                    .setHintText(null)
                    .build();
            mWishInputFragment.setArguments(bundle);
        }
        mWishInputFragment.setWishMagicInfo(mWishMagicInfo);
        mWishInputFragment.setWishInputListener(new WishInputFragment.WishInputListener() {
            @Override
            public void onTouchViewClick() {
                ViewUtil.setViewVisibility(mWishTip, View.VISIBLE, false);
            }

            @Override
            public void setContent(String content) {
                setWishContent(content);
            }
        });
        mWishInputFragment.show(mActivity.getSupportFragmentManager(), "WishInputFragment");
    }

    /**
     * Stores the text, pushes it to the engine, then hides the keyboard and the wish layout.
     * mWishMagicInfo is non-null only if mImageHelper was non-null at the last effect update.
     */
    private void setWishContent(String content) {
        mWishContent = content;
        mImageHelper.setInputText(mWishContent);
        closeWishView();
    }

    /**
     * Returns null if any link of helper, popup config or language entry is missing. The title,
     * hint and candidate words come from the language entry; max length and background colour come
     * from the outer config.
     */
    private WishMagicInfo getWishMagicInfo() {
        if (null == mImageHelper) {
            return null;
        }
        PopupWindowConfig config = mImageHelper.getPopupWindowConfig();
        if (null == config) {
            return null;
        }
        PopupWindowConfigData configData = config.getDataOrDefault(mImageHelper.getLanguage(), null);
        if (null == configData) {
            return null;
        }
        WishMagicInfo wishMagicInfo = new WishMagicInfo();
        wishMagicInfo.mInputHint = configData.getInputHint();
        wishMagicInfo.mTitle = configData.getTitle();
        wishMagicInfo.mCandidateWords.clear();
        wishMagicInfo.mCandidateWords.addAll(configData.getAlternativeContentList());
        wishMagicInfo.mMaxInputLength = config.getMaxInputLength();
        wishMagicInfo.mTitleBg = config.getBgColor();
        
        return wishMagicInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends an already chosen wish on resume so the engine shows it again.
        if (mImageHelper != null && mWishMagicInfo != null && !TextUtils.isEmpty(mWishContent)) {
            setWishContent(mWishContent);
        }
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo info) {
        super.prepareIntentForPreviewActivityInWorkThread(builder, info);
        if (mWishMagicInfo == null) {
            return;
        }
        // Words are written in segment order, one per recorded segment.
        if (info != null) {
            JSONArray wishWord = new JSONArray();
            for (int i = 0; i < mWishContents.size(); i++) {
                wishWord.put(mWishContents.get(i));
            }
            info.mVideoContext.setWishWord(wishWord);
        }
    }

    @Override
    public void afterEffectRestore(EffectDescription description, EffectSlot slot) {
        // A restored effect goes through the same update path, so wish state is reset and rebuilt
        // from the restored effect's config.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, description, slot);
    }

    @Override
    public void onCaptureStart() {
        RecordControllerHelper.cancelRecord(this);
        if (mWishMagicInfo == null) {
            return;
        }
        // The tip stays visible only while no segment has been recorded and no text is chosen. On
        // a first capture with empty text it is VISIBLE; on later captures it is GONE.
        ViewUtil.setViewVisibility(mWishTip, mWishContents.isEmpty() && TextUtils.isEmpty(mWishContent) ? View.VISIBLE : View.GONE, false);

        // If the user entered nothing, the first candidate word is used automatically. With
        // candidates ["x", "y"], "x" becomes the wish and is recorded for this segment.
        if (TextUtils.isEmpty(mWishContent) && mWishMagicInfo != null && !CollectionUtils.isEmpty(mWishMagicInfo.mCandidateWords)) {
            setWishContent(mWishMagicInfo.mCandidateWords.get(0));
        }
        // emptyIfNull keeps entries non-null; with no text and no candidates the entry is "".
        mWishContents.add(TextUtils.emptyIfNull(mWishContent));
    }

    @Override
    public void onCaptureReset() {
        RecordControllerHelper.resumeRecord(this);
        if (mWishMagicInfo == null) {
            return;
        }
        mWishContents.clear();
    }

    @Override
    public void onRemoveLastSegment() {
        RecordControllerHelper.releaseController(this);
        if (mWishMagicInfo == null) {
            return;
        }
        // Drops only the removed segment's entry; on an empty list this does nothing.
        int lastIndex = mWishContents.size() - 1;
        if (lastIndex >= 0) {
            mWishContents.remove(lastIndex);
        }
    }

}
