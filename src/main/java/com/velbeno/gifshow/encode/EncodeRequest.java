package com.velbeno.gifshow.encode;

import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.io.File;

/**
 * One encode job handed from the editor (the project it encodes) or the camera (the recorded buffer
 * it encodes) to the encode manager, with where the result goes and how it is made.
 */
public class EncodeRequest {
  public VideoEncodeSDKInfo mVideoEncodeSDKInfo;
  public String mOutputPath;
  public String mVideoBufferPath;
  public String mAudioPath;
  public float mAudioVolume;
  public float mAudioStartTime;
  public boolean mAudioLoop;
  public int mWidth;
  public int mHeight;
  /** Written into the output's description tag. */
  public String mComment;
  /** The buffer is deleted once encoded. */
  public boolean mAutoDeleteBuffer;
  public boolean mIsPhotoMovie;
  /** Not listed among the user's post works. */
  public boolean mHidden;
  public boolean mExportTaskInQueueing;
  /** A draft's work to encode (the re-edit pages), with its draft folder. */
  public Workspace mWorkspace;
  public File mWorkspaceDirectory;
  public String mSessionId;
  public boolean mIsImport;
  public boolean mIsPipelineSupported;

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builds a request field by field; build() hands out a copy. */
  public static class Builder {
    private final EncodeRequest mRequest = new EncodeRequest();

    public Builder setOutputPath(String outputPath) {
      mRequest.mOutputPath = outputPath;
      return this;
    }

    /** The sound track: its file (null for none), a trimmed copy's path, volume, start and loop. */
    public Builder setAudioPath(String audioPath, String trimmedAudioPath, float volume, float startTime,
        boolean loop) {
      mRequest.mAudioPath = trimmedAudioPath != null ? trimmedAudioPath : audioPath;
      mRequest.mAudioVolume = volume;
      mRequest.mAudioStartTime = startTime;
      mRequest.mAudioLoop = loop;
      return this;
    }

    public Builder setWidth(int width) {
      mRequest.mWidth = width;
      return this;
    }

    public Builder setHeight(int height) {
      mRequest.mHeight = height;
      return this;
    }

    public Builder setComment(String comment) {
      mRequest.mComment = comment;
      return this;
    }

    public Builder setVideoBufferPath(String videoBufferPath) {
      mRequest.mVideoBufferPath = videoBufferPath;
      return this;
    }

    public Builder setAutoDeleteBuffer(boolean autoDeleteBuffer) {
      mRequest.mAutoDeleteBuffer = autoDeleteBuffer;
      return this;
    }

    public Builder setIsPhotoMovie(boolean isPhotoMovie) {
      mRequest.mIsPhotoMovie = isPhotoMovie;
      return this;
    }

    public Builder setHidden(boolean hidden) {
      mRequest.mHidden = hidden;
      return this;
    }

    public Builder setExportTaskInQueueing(boolean exportTaskInQueueing) {
      mRequest.mExportTaskInQueueing = exportTaskInQueueing;
      return this;
    }

    public Builder setWorkspace(Workspace workspace) {
      mRequest.mWorkspace = workspace;
      return this;
    }

    public Builder setWorkspaceDirectory(File workspaceDirectory) {
      mRequest.mWorkspaceDirectory = workspaceDirectory;
      return this;
    }

    public Builder setSessionId(String sessionId) {
      mRequest.mSessionId = sessionId;
      return this;
    }

    public Builder setIsImport(boolean isImport) {
      mRequest.mIsImport = isImport;
      return this;
    }

    public Builder setIsPipelineSupported(boolean isPipelineSupported) {
      mRequest.mIsPipelineSupported = isPipelineSupported;
      return this;
    }

    public EncodeRequest build() {
      EncodeRequest request = new EncodeRequest();
      request.mVideoEncodeSDKInfo = mRequest.mVideoEncodeSDKInfo;
      request.mOutputPath = mRequest.mOutputPath;
      request.mVideoBufferPath = mRequest.mVideoBufferPath;
      request.mAudioPath = mRequest.mAudioPath;
      request.mAudioVolume = mRequest.mAudioVolume;
      request.mAudioStartTime = mRequest.mAudioStartTime;
      request.mAudioLoop = mRequest.mAudioLoop;
      request.mWidth = mRequest.mWidth;
      request.mHeight = mRequest.mHeight;
      request.mComment = mRequest.mComment;
      request.mAutoDeleteBuffer = mRequest.mAutoDeleteBuffer;
      request.mIsPhotoMovie = mRequest.mIsPhotoMovie;
      request.mHidden = mRequest.mHidden;
      request.mExportTaskInQueueing = mRequest.mExportTaskInQueueing;
      request.mWorkspace = mRequest.mWorkspace;
      request.mWorkspaceDirectory = mRequest.mWorkspaceDirectory;
      request.mSessionId = mRequest.mSessionId;
      request.mIsImport = mRequest.mIsImport;
      request.mIsPipelineSupported = mRequest.mIsPipelineSupported;
      return request;
    }
  }

  /** What the editor engine needs to encode: the project. */
  public static class VideoEncodeSDKInfo {
    public EditorSdk2.VideoEditorProject mProject;
  }
}
