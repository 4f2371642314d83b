// Stand-in for the camera SDK's resolution request (app.camera.sdk.capture.cameras.CameraOptions): the
// preview and picture sizes a camera session is asked for; ResolutionSelector picks the camera's sizes from it.
package app.camera.sdk.capture.cameras;

import app.camera.sdk.util.FrameSize;

public class CameraOptions {
    public FrameSize previewSize;
    public FrameSize pictureSize;
    /** Longest preview edge allowed; 0 means no limit. */
    public int maxPreviewSize;
    /** A preview size asked for at run time; it wins over previewSize while set. */
    public FrameSize requestChangePreviewSize;
    /** The camera's size may be cropped to the requested aspect ratio. */
    public boolean canCrop;
}
