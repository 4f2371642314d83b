/*
 * Parameters of one batch upload, filled by FrameConsumer for a FrameUploader.
 */
package com.velbeno.gifshow.camera.multipleFrameUpload;

public class FrameInfo {
    public String mEditSessionId;
    public int mBatchNumber;
    public String mFilePath;
    public String mTaskId;
    public String mMagicId;
}
