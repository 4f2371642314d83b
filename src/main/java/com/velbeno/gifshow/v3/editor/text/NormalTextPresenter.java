/*
 * Wires a click on the panel's add-text view and, on each tap, appends one text to the injected
 * text draft and announces its layer on the timeline subject. The public fields are filled from
 * the caller contexts by the injector this class hands out for the "injector" tag. addText reads
 * only the text draft, the editor delegate and the timeline subject, and does nothing without a
 * draft.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.view.View;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.kuaishou.edit.draft.TextExtraParam;
import com.kuaishou.edit.draft.TimeRange;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * The text panel's "add text": a tap appends a text of the panel's first style to the text draft,
 * centred, unscaled, over the whole video, on the layer above the draft's texts.
 */
public class NormalTextPresenter extends PresenterV2 implements BindingCallback {
    private static final String TAG = "NormalTextPresenter";

    public DecorationPlayer mDecorationPlayer;
    public PublishSubject mDecorationTimelineUpdate;
    public EditorDelegate mEditorDelegate;
    public int mReportType;
    public String mSubType;
    public TextDraft mTextDraft;
    public TimelineSavedData mTimelineSavedData;
    public WorkspaceDraft mWorkspaceDraft;

    /**
     * A null tag throws NullPointerException; any tag but "injector" gives null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new NormalTextPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        // The class key is always present; its value is null for any tag but "injector".
        objects.put(NormalTextPresenter.class, tag.equals("injector") ? new NormalTextPresenterInjector() : null);
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        View addText = getRootView().findViewById(R.id.tv_add_text);
        // A layout without tv_add_text gets no listener, so taps add nothing.
        if (addText != null) {
            addText.setOnClickListener(v -> addText());
        }
    }

    private void addText() {
        if (mTextDraft == null) {
            return;
        }
        String textId = EditTextManager.ALL_NEW_TEXT_ID_IN_TEXT[0];
        // One above the highest layer in use, or 0 for an empty draft: z-indexes 0, 3 and 1 give
        // 4. Starting at 0 keeps the new layer from going negative.
        int layerIndex = 0;
        for (Text text : mTextDraft.getMessages()) {
            layerIndex = Math.max(layerIndex, text.getResult().getZIndex() + 1);
        }
        VideoSDKPlayerView player = EditUtils.getPlayerView(mEditorDelegate);
        // Without a player view the duration is 0, so the text's range starts and ends at 0.
        double duration = player != null ? player.getVideoLength() : 0;
        StickerResult.Builder result = StickerResult.newBuilder()
                .setZIndex(layerIndex)
                .setCenterX(0.5f)
                .setCenterY(0.5f)
                .setScale(1f)
                .setRange(TimeRange.newBuilder().setStart(0).setDuration(duration));
        // An edit already open belongs to the caller and is left for it to commit; otherwise this
        // method opens and commits its own, so the append is one edit.
        boolean editing = mTextDraft.isEditing();
        if (!editing) {
            mTextDraft.startEdit();
        }
        Text.Builder text = mTextDraft.append()
                .setResult(result)
                .setText(getContext().getString(R.string.text))
                .setTextExtraParam(TextExtraParam.newBuilder());
        // A text id with no feature id leaves the feature unset instead of failing.
        FeatureId featureId = EditTextManager.findFeatureIdFromTextId(textId);
        if (featureId != null) {
            text.setFeatureId(featureId);
        }
        if (!editing) {
            mTextDraft.commitEdit();
        }
        if (mDecorationTimelineUpdate != null) {
            // Listeners get the new text's layer index; the subject is checked because it may not
            // have been injected.
            mDecorationTimelineUpdate.onNext(result.getZIndex());
        }
        Log.i(TAG, "addText textId:" + textId + ", layer:" + layerIndex);
    }
}
