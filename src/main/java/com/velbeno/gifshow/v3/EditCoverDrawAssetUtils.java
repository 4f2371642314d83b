/*
 * Draws text stickers onto a cover bitmap, either from the saved cover draft or from live text
 * elements. Each entry point works out a scale relative to the cover's real size and packs
 * position, scale and rotation into StickerTextCommonData. It then hands a rendered text bitmap to
 * drawOverlayToBitmap, which rotates it about its centre and places that centre at a percentage of
 * the destination size. The destination travels in a KwaiRef because drawOverlayToBitmap may swap
 * in a mutable copy, so callers must read the ref again afterwards. Draft paths load prerendered
 * sticker images, while element paths render text fresh through EditTextPainter at the required
 * scale.
 */
package com.velbeno.gifshow.v3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.Text;
import com.velbeno.gifshow.melrivan.model.Size;
import com.velbeno.gifshow.decoration.widget.BaseDrawerData;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.previewer.utils.StickerTextCommonData;
import com.velbeno.gifshow.edit.previewer.utils.StickerTextValueType;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.v3.editor.text.drawer.EditTextPainter;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils;
import com.velbeno.gifshow.v3.previewer.player.data.KwaiRef;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;

import kotlin.Pair;

/**
 * 修正编辑页的导出素材到封面
 */

public final class EditCoverDrawAssetUtils {
    public static final String TAG = "EditCoverDrawAssetUtils";

    /**
     * 将封面草稿中的第一个文字贴纸绘制到图片上
     *
     * @param coverDraft        封面草稿，用于获取预览的路径
     * @param destRectBitmapRef 封面，或文字
     * @param snapshotSizesList 预览图尺寸
     * @param globalScale       全局比例
     */
    public static void drawDraftTextToPhotoBitmap(@NonNull CoverDraft coverDraft, @NonNull KwaiRef<Bitmap> destRectBitmapRef,
                                                  @NonNull String[] snapshotSizesList, float globalScale) {
        Cover cover = coverDraft.getFirstMessage();
        // Only the first text of the cover is drawn, and it is skipped unless it has a result.
        // Nothing is drawn if the destination is empty.
        if (destRectBitmapRef.getValue() == null || cover == null || cover.getTextsCount() == 0
                || !cover.getTexts(0).hasResult()) {
            return;
        }
        StickerResult stickerResult = cover.getTexts(0).getResult();
        // If the preview image is not available, the output image is used instead, and the
        // sticker's own scale is then left out (see below).
        boolean needUseSourceImage = DraftFileManager.getInstance().getEffectiveFile(stickerResult.getPreviewImageFile(), coverDraft) == null;
        Bitmap stickerBitmap = DraftFileManager.getInstance().getEffectiveBitmap(needUseSourceImage ? stickerResult.getOutputImageFile() : stickerResult.getPreviewImageFile(), coverDraft);
        if (stickerBitmap == null) {
            return;
        }
        //只有一个预览图尺寸时，按封面宽度与预览图宽度的比例换算
        float assetPreviewProportion = 1f;
        float remainScale = globalScale;
        // With one snapshot size, the scale is the cover width over the snapshot width. For
        // example, 1080 / 540 = 2, times a sticker scale of 0.5, gives 1.0. With any other count,
        // both the proportion and the remaining scale stay at 1, so globalScale is ignored.
        if (snapshotSizesList.length == 1) {
            int snapshotSizeWidth = EditorPictureUtils.decodeSize(snapshotSizesList[0]).width;
            assetPreviewProportion = (destRectBitmapRef.getValue().getWidth() * 1.0f) / snapshotSizeWidth;
        } else {
            //不修正scale系数
            remainScale = 1.0f;
        }
        if (!needUseSourceImage) {
            assetPreviewProportion *= stickerResult.getScale();
        }
        StickerTextCommonData stickerCommonData = new StickerTextCommonData(
                stickerResult.getCenterX(),
                stickerResult.getCenterY(),
                assetPreviewProportion,
                stickerResult.getRotate(),
                StickerTextValueType.Draft,
                remainScale);
        //将预览图的坐标/比例转换为真实封面的坐标/比例
        stickerCommonData = stickerCommonData.generateData(StickerTextValueType.EditElement);
        EditCoverDrawAssetUtils.drawOverlayToBitmap(destRectBitmapRef, stickerBitmap, stickerCommonData);
    }

    /**
     * 绘制全部的文字到视频的第一帧的长宽对应的位置
     *
     * @param coverDraft            封面草稿，用于获取预览的路径
     * @param videoCoverRef         视频封面
     * @param videoOriginSize       视频的大小
     * @param assetTransformedScale 全局比例的放大系数
     */
    public static void drawDraftTextToVideoBitmap(@NonNull CoverDraft coverDraft,
                                                  @NonNull KwaiRef<Bitmap> videoCoverRef, Size videoOriginSize, float assetTransformedScale) {
        long startTime = System.currentTimeMillis();
        // Returns quietly for an empty draft or a missing cover bitmap; videoOriginSize must be
        // non-null with a non-zero height.
        if (coverDraft.isEmpty() || videoCoverRef.getValue() == null) {
            Log.i(TAG, "drawDraftTextToVideoBitmap coverDraft is empty or coverFrameRef is null");
            return;
        }
        // 封面高度与视频原始高度的比例
        float videoOriginAndCoverSizeProportion = (videoCoverRef.getValue().getHeight() * 1.0f) / videoOriginSize.height;
        // Every text of the draft is drawn in order onto the same ref. A text whose bitmap cannot
        // be loaded is skipped, and the loop goes on to the next one.
        for (Text text : coverDraft.getTextDraft().getMessages()) {
            StickerResult textStickerResult = text.getResult();
            boolean needUseSourceImage = DraftFileManager.getInstance().getEffectiveFile(
                    textStickerResult.getPreviewImageFile(), coverDraft) == null;
            Bitmap textBitmap = DraftFileManager.getInstance().getEffectiveBitmap(
                    needUseSourceImage ? textStickerResult.getOutputImageFile() : textStickerResult.getPreviewImageFile(), coverDraft);
            if (textBitmap == null) {
                continue;
            }
            //使用原图时不乘贴纸的缩放
            float assetPreviewProportion = 1.0f;
            if (!needUseSourceImage) {
                assetPreviewProportion *= textStickerResult.getScale();
            }
            // Example: a 640-pixel-high cover of a 1280-pixel-high video gives 0.5, and with a
            // preview scale of 1.5 the proportion is 0.75.
            assetPreviewProportion *= videoOriginAndCoverSizeProportion;
            // assetTransformedScale is supplied as the common data's transformed scale rather than
            // being multiplied into the proportion here.
            StickerTextCommonData textCommonData = new StickerTextCommonData(
                    textStickerResult.getCenterX(),
                    textStickerResult.getCenterY(),
                    assetPreviewProportion,
                    textStickerResult.getRotate(),
                    StickerTextValueType.Draft,
                    assetTransformedScale);
            textCommonData = textCommonData.generateData(StickerTextValueType.EditElement);
            drawOverlayToBitmap(videoCoverRef, textBitmap, textCommonData);
        }
        Log.d("EditCoverDrawAssetUtilsEditCost", "添加文字贴纸到封面耗时:" + Utils.since(startTime)
                + "videoOriginAndCoverSizeProportion:" + videoOriginAndCoverSizeProportion
                + "videoOriginSize:" + videoOriginSize);
    }

    public static void drawElementTextToPhotoBitmap(
            @NonNull EditTextBaseElement editTextBaseElement, @NonNull KwaiRef<Bitmap> destRectBitmapRef, float previewWidth, float assetTransformedScale) {
        if (destRectBitmapRef.getValue() == null) {
            Log.i(TAG, "drawElementTextToVideoBitmap realCoverBitmapRef is null");
            return;
        }
        float assetPreviewProportion = 1.0f;
        BaseDrawerData baseDrawerData = editTextBaseElement.getEditTextBaseElementData();
        // All scaling is folded into this one factor. For example, a 1080-pixel cover with a 360
        // preview width gives 3, and times a scale of 1.2, an editor scale of 1 and a global scale
        // of 1 this gives 3.6.
        assetPreviewProportion *= (destRectBitmapRef.getValue().getWidth() * 1.0f / previewWidth) * baseDrawerData.getScale() * baseDrawerData.getEditorScale() * assetTransformedScale;
        Bitmap textBitmapWithEditTextPainter = EditCoverDrawAssetUtils.getTextBitmapWithEditTextPainter(editTextBaseElement.getEditPainter(), assetPreviewProportion);
        // Scale and transformed scale are both 1, and the type is already EditElement, so
        // drawOverlayToBitmap neither converts the data nor rescales the bitmap, which was already
        // rendered at full size.
        StickerTextCommonData textCommonData = new StickerTextCommonData(
                baseDrawerData.getMoveX(),
                baseDrawerData.getMoveY(),
                1.0f,
                baseDrawerData.getRotate(),
                StickerTextValueType.EditElement,
                1);
        EditCoverDrawAssetUtils.drawOverlayToBitmap(destRectBitmapRef, textBitmapWithEditTextPainter, textCommonData);
        Log.i(TAG, "drawElementTextToPhotoBitmap editTextBaseElement:" + editTextBaseElement + ",scale:" + assetPreviewProportion + ",globalScale:"
                + assetTransformedScale);
    }

    /**
     * 将一个文字数据绘制到当前封面中
     *
     * @param editTextBaseElement  绘制的对象
     * @param videoCoverRef        视频封面
     * @param videoProportion      额外的缩放比例
     * @param videoOriginSize      视频的原始大小
     */
    public static void drawElementTextToVideoBitmap(@NonNull EditTextBaseElement editTextBaseElement,
                                                    @NonNull KwaiRef<Bitmap> videoCoverRef,
                                                    float videoProportion,
                                                    Size videoOriginSize) {
        if (videoCoverRef.getValue() == null) {
            Log.i(TAG, "drawElementTextToVideoBitmap videoCoverBitmapRef is null");
            return;
        }
        // 封面高度与视频原始高度的比例
        float videoOriginAndCoverSizeProportion = (videoCoverRef.getValue().getHeight() * 1.0f) / videoOriginSize.height;
        BaseDrawerData baseDrawerData = editTextBaseElement.getEditTextBaseElementData();
        // Unlike the photo path, the text is rendered only at its own scale × editor scale. The
        // cover-size factor goes into the common data, so drawOverlayToBitmap rescales the
        // rendered bitmap by videoProportion × height ratio.
        StickerTextCommonData textCommonData = new StickerTextCommonData(
                baseDrawerData.getMoveX(),
                baseDrawerData.getMoveY(),
                videoProportion * videoOriginAndCoverSizeProportion,
                baseDrawerData.getRotate(),
                StickerTextValueType.EditElement,
                1);
        EditCoverDrawAssetUtils.drawOverlayToBitmap(videoCoverRef,
                EditCoverDrawAssetUtils.getTextBitmapWithEditTextPainter(
                        editTextBaseElement.getEditPainter(), baseDrawerData.getScale() * baseDrawerData.getEditorScale()), textCommonData);
        Log.i(TAG, "drawTextToVideoBitmap editTextBaseElement:" + editTextBaseElement + ",assetPreviewProportion:" + videoProportion + ",videoOriginSize:" + videoOriginSize
                + ",videoOriginAndCoverSizeProportion:" + videoOriginAndCoverSizeProportion);
    }

    /**
     * 通用的绘制到大小的方法，只会绘制到或则拉伸指定的坐标+比例，其他没有任何变化
     *
     * @param destBitmapRef  目的的图片
     * @param overlayBitmap  需要抠出来的文字，或则贴纸
     * @param commonData     对应的最终需要的(比例+偏移)信息
     */
    public static void drawOverlayToBitmap(@NonNull KwaiRef<Bitmap> destBitmapRef, Bitmap overlayBitmap, StickerTextCommonData commonData) {
        // Nothing is drawn when either bitmap is missing; commonData must be non-null.
        if (destBitmapRef.getValue() == null || overlayBitmap == null) {
            Log.i(TAG, "drawOverlayToBitmap can not destBitmap:" + destBitmapRef + ",overlayBitmap:" + overlayBitmap + "commonData:" + commonData);
            return;
        }
        if (!destBitmapRef.getValue().isMutable()) {
            // An immutable destination cannot back a Canvas, so it is copied as mutable ARGB_8888
            // and put back into the ref. Any bitmap the caller held from before no longer receives
            // the drawing.
            Bitmap newDestBitmap = destBitmapRef.getValue().copy(Bitmap.Config.ARGB_8888, true);
            destBitmapRef.setValue(newDestBitmap);
            Log.i(TAG, "drawOverlayToBitmap destBitmap not mutable");
        }
        Log.i(TAG, "drawOverlayToBitmap start coverWidth:" + destBitmapRef.getValue().getWidth() + ",coverHeight:" + destBitmapRef.getValue().getHeight()
                + ",textWidth:" + overlayBitmap.getWidth() + ",textHeight:" + overlayBitmap.getHeight()
                + ",commonData:" + commonData);
        // Data in Draft form is converted first, because the placement below reads EditElement
        // percentages and scales.
        if (commonData.getStickerTextValueType() != StickerTextValueType.EditElement) {
            commonData = commonData.generateData(StickerTextValueType.EditElement);
        }
        int destWidth = destBitmapRef.getValue().getWidth();
        int destHeight = destBitmapRef.getValue().getHeight();

        Canvas imgCanvas = new Canvas(destBitmapRef.getValue());

        Matrix matrix = new Matrix();
        // The overlay is resampled only when the combined factor differs from 1. Its new size then
        // decides the rotation pivot and the offsets below.
        float overlayScale = commonData.getScale() * commonData.getAssetTransformedScale();
        if (overlayScale != 1.0f) {
            overlayBitmap = BitmapUtil.scaleBitmap(overlayBitmap, overlayScale);
        }
        int overlayWidth = overlayBitmap.getWidth();
        int overlayHeight = overlayBitmap.getHeight();
        float rotateX = overlayWidth / 2f;
        float rotateY = overlayHeight / 2f;
        // The rotation is about the overlay's centre. The translation then moves that centre to
        // the percentage position. For example, a 200x100 overlay at 0.5/0.25 of a 1000x800 cover
        // is shifted by 400 and 150, so its centre lands at (500, 200).
        matrix.setRotate(commonData.getRotate(), rotateX, rotateY);
        matrix.postTranslate(commonData.getPositionXPercent() * destWidth - overlayWidth / 2f, commonData.getPositionYPercent() * destHeight - overlayHeight / 2f);
        imgCanvas.drawBitmap(overlayBitmap, matrix, null);
        Log.i(TAG, "drawOverlayToBitmap end coverWidth:" + destBitmapRef.getValue().getWidth() + ",coverHeight:" + destBitmapRef.getValue().getHeight()
                + ",textWidth:" + overlayBitmap.getWidth() + ",textHeight:" + overlayBitmap.getHeight()
                + ",commonData:" + commonData);
    }


    public static Bitmap getTextBitmapWithEditTextPainter(EditTextPainter editPainter, float assetPreviewProportion) {
        Pair<Float, Float> contentDimension = editPainter.getContentDimension();
        // The bitmap size is the content size times the proportion, truncated to int. For example,
        // 300x100 content at 1.5 gives 450x150. A product below 1 in either direction gives size
        // 0, which Bitmap.createBitmap rejects with an exception.
        Bitmap bitmap = Bitmap.createBitmap((int) (contentDimension.getFirst() * assetPreviewProportion), (int) (contentDimension.getSecond() * assetPreviewProportion), Bitmap.Config.ARGB_8888);
        Canvas imgCanvas = new Canvas(bitmap);
        // The canvas is scaled so the painter keeps drawing in content units and its output fills
        // the enlarged bitmap exactly.
        imgCanvas.scale(assetPreviewProportion, assetPreviewProportion);
        editPainter.drawAllSync(imgCanvas);
        Log.i(TAG, "getTextBitmapWithEditTextPainter scale:" + assetPreviewProportion);
        return bitmap;
    }
}
