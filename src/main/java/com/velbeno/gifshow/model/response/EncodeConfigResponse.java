/*
 * Gson maps each JSON key named in an annotation onto its field and keeps a field's initial value
 * when that key is absent. Fields with no initializer therefore read null for a missing key, and
 * callers must check them before use.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.gifshow.platform.network.keyconfig.PlayerConfig;
import com.velbeno.gifshow.media.model.CameraConfig;
import com.velbeno.gifshow.media.model.EditorSdkDecodeConfig;
import com.velbeno.gifshow.media.model.EncodeConfig;
import com.velbeno.gifshow.media.model.ImageConfig;
import com.velbeno.gifshow.media.model.KtvMvEncodeConfig;
import com.velbeno.gifshow.media.model.MessageEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieEncodeConfig;
import com.velbeno.gifshow.media.model.PhotoMovieTransitionEncodeConfig;
import com.velbeno.gifshow.media.model.PreviewConfig;

/**
 * The encode config answer (EncodeConfigFetcher): the camera, decode, encode, image, preview and
 * player settings, which ConfigPrefs stores one key each. The decode and encode settings are
 * always there, so a fetcher can fill them in field by field.
 */
public class EncodeConfigResponse {
    @SerializedName("cameraConfig")
    public CameraConfig mCameraConfig;

    /**
     * An explicit JSON null still replaces this default with null, because Gson sets a
     * non-primitive field to whatever value it reads.
     */
    @SerializedName("editorSdkDecodeConfig")
    public EditorSdkDecodeConfig mDecodeConfig = new EditorSdkDecodeConfig();

    @SerializedName("encodeConfig")
    public EncodeConfig mEncodeConfig = new EncodeConfig();

    @SerializedName("imageConfig")
    public ImageConfig mImageConfig;

    @SerializedName("ktvMvEncodeConfig")
    public KtvMvEncodeConfig mKtvMvEncodeConfig;

    /**
     * Same type as mEncodeConfig but with no default, so an answer without this key leaves it null
     * rather than an empty config.
     */
    @SerializedName("longEncodeConfig")
    public EncodeConfig mLongEncodeConfig;

    @SerializedName("messageEncodeConfig")
    public MessageEncodeConfig mMessageEncodeConfig;

    @SerializedName("photoMovieEncodeConfig")
    public PhotoMovieEncodeConfig mPhotoMovieEncodeConfig;

    @SerializedName("photoMovieTransitionEncodeConfig")
    public PhotoMovieTransitionEncodeConfig mPhotoMovieTransitionEncodeConfig;

    @SerializedName("playerConfig")
    public PlayerConfig mPlayerConfig;

    @SerializedName("previewConfig")
    public PreviewConfig mPreviewConfig;

    /**
     * Also an EncodeConfig with no default; a missing key leaves it null.
     */
    @SerializedName("watermarkEncodeConfig")
    public EncodeConfig mWatermarkEncodeConfig;
}
