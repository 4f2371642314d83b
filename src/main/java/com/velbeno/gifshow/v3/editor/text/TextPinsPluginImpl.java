/*
 * Provides the text-editor features behind the TextPinsPlugin interface: writing a centered cover
 * text into a draft, cloning text elements, and posting edited subtitles to a server.
 * buildSmartCoverText brackets its changes in a startEdit/commitEdit pair on the draft.
 * postSubtitle records session data on the photo metadata before it starts its asynchronous
 * request.
 */
package com.velbeno.gifshow.v3.editor.text;

import android.graphics.Bitmap;

import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.velbeno.gifshow.EditTextApiServiceManager;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.plugin.TextPinsPlugin;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.text.drawer.SmartAlbumV2Drawer;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.editor.text.element.EditTextFixedWidthElement;
import com.velbeno.gifshow.v3.editor.text.subtitle.model.SubtitlePostInfo;
import com.velbeno.utility.Log;

import app.thread.ThreadSchedulers;
import app.gson.config.GsonHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TextPinsPluginImpl implements TextPinsPlugin {
    public boolean isAvailable() {
        return true;
    }

    public String getSingleText() {
        return "啊";
    }

    /**
     * Rewrites the draft's first text entry as a sticker centered at (0.5, 0.5) with scale 1, no
     * rotation and z-index 0. The preview bitmap is drawn synchronously on the calling thread and
     * stored in the draft as a PNG file, and highlightLetters is kept in the time-text field.
     */
    public void buildSmartCoverText(TextDraft textDraft, String sentence, String highlightLetters, String categoryId) {
        textDraft.startEdit();
        Text.Builder textBuilder = textDraft.ensureFirstBuilder().setFeatureId(EditTextManager.findFeatureIdFromTextId(categoryId));
        StickerResult.Builder stickerBuilder = textBuilder.getResultBuilder().setCenterX(0.5f).setCenterY(0.5f).setScale(1.0f).setRotate(0.0f).setZIndex(0);
        Bitmap previewBitmap = SmartAlbumV2Drawer.getSmartAlbumV2Drawer(sentence, highlightLetters, categoryId).drawAllSync();
        stickerBuilder.setPreviewImageFile(textDraft.registerBitmap(previewBitmap, ".png"));
        textBuilder.setResult(stickerBuilder).setText(sentence).setTimeText(highlightLetters).setContentFontName("SourceHanSansCN-Bold.otf").setFeatureId(EditTextManager.findFeatureIdFromTextId(categoryId));
        textDraft.commitEdit();
    }

    public boolean instanceOfTextEditor(RevertableEditor editor) {
        return editor instanceof TextEditor;
    }

    /**
     * Builds a new element of the same kind from the source's element data, then copies the base
     * drawer parameters onto it; any other drawer type yields null.
     */
    public EditDecorationBaseDrawer<? extends EditBaseDrawerData> cloneTextBaseElement(EditDecorationBaseDrawer<? extends EditBaseDrawerData> source) {
        EditTextBaseElement textBaseElement = null;
        // The fixed-width check must come first because EditTextFixedWidthElement is also an
        // EditTextBaseElement, so the base branch would otherwise catch it and lose the
        // fixed-width type.
        if (source instanceof EditTextFixedWidthElement) {
            textBaseElement = new EditTextFixedWidthElement(((EditTextFixedWidthElement) source).getEditTextBaseElementData(), "");
            source.cloneBaseParam(textBaseElement);
        } else if (source instanceof EditTextBaseElement) {
            textBaseElement = new EditTextBaseElement(((EditTextBaseElement) source).getEditTextBaseElementData(), "");
            source.cloneBaseParam(textBaseElement);
        }
        return textBaseElement;
    }

    public float getLandscapeVideoTextScaleFactor() {
        return 0.7f;
    }


    /**
     * The session and style ids are written on the calling thread before the request starts. The
     * subtitle list is then serialized with Gson and posted on the computation scheduler. Success
     * and failure are only logged, and the returned Disposable can cancel the request.
     */
    public Disposable postSubtitle(SubtitlePostInfo subtitleInfoEntity, EditorContext editorContext) {
        editorContext.getVideoContext().getPhotoMeta().editInfo.subtitleEditSessionId = subtitleInfoEntity.getEditSessionId();
        editorContext.getVideoContext().getPhotoMeta().editInfo.subtitleStyleId = subtitleInfoEntity.getStyleId();
        return Observable.just(subtitleInfoEntity).observeOn(ThreadSchedulers.computationScheduler).flatMap(info -> {
            String subTitle = GsonHolder.GSON.toJson(info.getSubtitleInfoList());
            return EditTextApiServiceManager.getApiService().postSubtitle(info.getEditSessionId(), subTitle);
        }).subscribe(o -> Log.d("postSubtitle", "postSubtitle success"), throwable -> Log.e("postSubtitle", "handleNextStepClick error", throwable));
    }
}
