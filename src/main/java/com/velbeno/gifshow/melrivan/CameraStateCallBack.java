/*
 * Listener for camera events: opened, open failed with error code and exception, first frame size,
 * position change, closed.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.models.ErrorCode;

public interface CameraStateCallBack {
	void onCameraOpened();
	void onOpenCameraFailed(ErrorCode errorCode, Exception ex);
	void onReceivedFirstFrame(long width, long height);
	void onCameraPositionChanged();
	void onCameraClosed();
}
