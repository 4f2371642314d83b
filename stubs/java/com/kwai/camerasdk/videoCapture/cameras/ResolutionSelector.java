// Stand-in for the camera SDK's resolution selector (com.kwai.camerasdk.videoCapture.cameras.ResolutionSelector):
// picks, from the sizes a camera supports, the preview and picture sizes closest to a request, with the crop
// and scale that turn them into the requested shape.
package com.kwai.camerasdk.videoCapture.cameras;

import app.camera.sdk.capture.cameras.CameraOptions;
import app.camera.sdk.util.FrameSize;

public class ResolutionSelector {
    private FrameSize previewSize;
    private FrameSize previewCropSize;
    private float previewScaleRatio = 1.0f;
    private FrameSize pictureSize;
    private FrameSize pictureCropSize;
    private float pictureScaleRatio = 1.0f;

    /**
     * rotated: the camera's sizes are landscape while the request is given in display orientation, so the
     * request is turned before it is matched.
     */
    public ResolutionSelector(CameraOptions options, boolean rotated, FrameSize[] previewSizes, FrameSize[] pictureSizes) {
        FrameSize wantedPreview = options.requestChangePreviewSize != null ? options.requestChangePreviewSize : options.previewSize;
        wantedPreview = turn(wantedPreview, rotated);
        previewSize = choose(previewSizes, wantedPreview, options.maxPreviewSize);
        if (previewSize != null) {
            previewCropSize = options.canCrop ? crop(previewSize, wantedPreview) : previewSize;
            previewScaleRatio = scale(previewCropSize, wantedPreview);
        }
        FrameSize wantedPicture = turn(options.pictureSize != null ? options.pictureSize : wantedPreview, rotated);
        pictureSize = choose(pictureSizes, wantedPicture, 0);
        if (pictureSize != null) {
            pictureCropSize = options.canCrop ? crop(pictureSize, wantedPicture) : pictureSize;
            pictureScaleRatio = scale(pictureCropSize, wantedPicture);
        }
    }

    private static FrameSize turn(FrameSize size, boolean rotated) {
        if (size == null || !rotated) {
            return size;
        }
        return new FrameSize(size.getHeight(), size.getWidth());
    }

    /**
     * The smallest size of the wanted aspect ratio that covers the wanted size; else the one of nearest area.
     * Sizes whose longer edge passes maxEdge (when positive) are left out unless none is left.
     */
    private static FrameSize choose(FrameSize[] sizes, FrameSize wanted, int maxEdge) {
        if (sizes == null || sizes.length == 0) {
            return null;
        }
        if (wanted == null || wanted.getWidth() <= 0 || wanted.getHeight() <= 0) {
            return sizes[0];
        }
        FrameSize best = null;
        long bestScore = Long.MAX_VALUE;
        for (boolean limit : new boolean[] {true, false}) {
            for (FrameSize size : sizes) {
                if (limit && maxEdge > 0 && Math.max(size.getWidth(), size.getHeight()) > maxEdge) {
                    continue;
                }
                boolean sameRatio = (long) size.getWidth() * wanted.getHeight() == (long) size.getHeight() * wanted.getWidth();
                boolean covers = size.getWidth() >= wanted.getWidth() && size.getHeight() >= wanted.getHeight();
                long area = (long) size.getWidth() * size.getHeight();
                long score = Math.abs(area - (long) wanted.getWidth() * wanted.getHeight());
                if (!(sameRatio && covers)) {
                    score += Long.MAX_VALUE / 4;
                }
                if (score < bestScore) {
                    bestScore = score;
                    best = size;
                }
            }
            if (best != null) {
                return best;
            }
        }
        return best;
    }

    /** The largest centred part of size that has the wanted aspect ratio. */
    private static FrameSize crop(FrameSize size, FrameSize wanted) {
        if (wanted == null || wanted.getWidth() <= 0 || wanted.getHeight() <= 0) {
            return size;
        }
        long w = size.getWidth();
        long h = size.getHeight();
        if (w * wanted.getHeight() > h * wanted.getWidth()) {
            w = h * wanted.getWidth() / wanted.getHeight();
        } else {
            h = w * wanted.getHeight() / wanted.getWidth();
        }
        return new FrameSize((int) w, (int) h);
    }

    /** How much the cropped size is scaled to reach the wanted width (1 when none is wanted). */
    private static float scale(FrameSize cropped, FrameSize wanted) {
        if (wanted == null || wanted.getWidth() <= 0 || cropped.getWidth() <= 0) {
            return 1.0f;
        }
        return (float) wanted.getWidth() / cropped.getWidth();
    }

    public FrameSize getPreviewSize() {
        return previewSize;
    }

    public FrameSize getPreviewCropSize() {
        return previewCropSize;
    }

    public float getPreviewScaleRatio() {
        return previewScaleRatio;
    }

    public FrameSize getPictureSize() {
        return pictureSize;
    }

    public FrameSize getPictureCropSize() {
        return pictureCropSize;
    }

    public float getPictureScaleRatio() {
        return pictureScaleRatio;
    }
}
