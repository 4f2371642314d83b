package com.kwai.video.clipkit.post;

import com.kwai.video.clipkit.watermark.ClipWatermark;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the clip kit's job description: the session id, where the encoded video goes, the cover,
 * the project to encode, the clip type and the upload target.
 */
public class ClipPostInfo {
  public final String sessionId;
  public final String exportPath;
  public final String coverPath;
  public final EditorSdk2.VideoEditorProject project;
  public final Object exportOptions;
  public final int clipType;
  public final ClipUploadInfo uploadInfo;
  public final int flags;
  /** The watermarked copy to write after encoding, or null for none. */
  public final ClipWatermarkParam watermarkParam;
  private boolean forceCloseCape;

  public ClipPostInfo(String sessionId, String exportPath, String coverPath, EditorSdk2.VideoEditorProject project,
      Object exportOptions, int clipType, ClipUploadInfo uploadInfo, int flags) {
    this.sessionId = sessionId;
    this.exportPath = exportPath;
    this.coverPath = coverPath;
    this.project = project;
    this.exportOptions = exportOptions;
    this.clipType = clipType;
    this.uploadInfo = uploadInfo;
    this.flags = flags;
    this.watermarkParam = null;
  }

  public ClipPostInfo(String sessionId, String exportPath, String coverPath, EditorSdk2.VideoEditorProject project,
      Object exportOptions, int clipType, ClipUploadInfo uploadInfo, int flags, ClipWatermarkParam watermarkParam) {
    this.sessionId = sessionId;
    this.exportPath = exportPath;
    this.coverPath = coverPath;
    this.project = project;
    this.exportOptions = exportOptions;
    this.clipType = clipType;
    this.uploadInfo = uploadInfo;
    this.flags = flags;
    this.watermarkParam = watermarkParam;
  }

  /** Turns the upload decision maker (cape) off, so the job always uploads through the media cloud. */
  public void setForceCloseCape(boolean forceCloseCape) {
    this.forceCloseCape = forceCloseCape;
  }

  public boolean isForceCloseCape() {
    return forceCloseCape;
  }

  /** Where the encoded file is uploaded: the media cloud, with the signed token. */
  public static class ClipUploadInfo {
    public final String token;

    private ClipUploadInfo(String token) {
      this.token = token;
    }

    public static ClipUploadInfo buildMediaCloudUploadInfo(String token) {
      return new ClipUploadInfo(token);
    }
  }

  /** The watermarks to lay over the encoded video and the path of the watermarked copy. */
  public static class ClipWatermarkParam {
    public final List<ClipWatermark> watermarks;
    public final String outputPath;

    private ClipWatermarkParam(List<ClipWatermark> watermarks, String outputPath) {
      this.watermarks = watermarks;
      this.outputPath = outputPath;
    }

    public static ClipWatermarkParam buildWatermark(List<ClipWatermark> watermarks, String outputPath) {
      return new ClipWatermarkParam(watermarks == null ? new ArrayList<>() : new ArrayList<>(watermarks), outputPath);
    }
  }
}
