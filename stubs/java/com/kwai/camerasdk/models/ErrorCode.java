// Stand-in for the camera SDK's ErrorCode model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

/** Error codes the camera reports; the numbers are those of the app's error.proto (app.camera.proto.ErrorProto). */
public enum ErrorCode {
    OK(0),
    CAMERA_START_PREVIEW_FAILED(-200002),
    CAMERA_DISCONNECTED(-200004),
    CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED(-200011),
    CAMERA_SET_ADAPTED_CAMERA_FPS_FAILED(-200012),
    CAMERA_2_SENSOR_TIME_STAMP_ERROR(-200013),
    CAMERA_2_PTS_ERROR(-200014),
    CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR(-200100),
    CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR(-200101),
    CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR(-200102),
    CAMERA_CAPTURE_IMAGE_SYSTIME_TAKE_PICTURE_TIME_OUT_ERROR(-200103),
    CAMERA_2_PREVIEW_EXCEPTION_FAILED(-200104),
    AUDIO_MICROPHONE_OPEN_FAILED(-210000),
    CAMERA_KIT_ERROR(-400001),
    CAMERA_KIT_ACTION_STATE_ERROR(-400002),
    CAMERA_UNIT_ERROR(-500001),
    CAMERA_UNIT_SENSOR_TIME_STAMP_ERROR(-500002),
    CAMERA_UNIT_PTS_ERROR(-500003),
    CAMERA_UNIT_AUTHENTICATION_FAILED(-500004),
    CAMERA_VIVO_CONFIGURE_FAILED(-600001),
    CAMERA_VIVO_ERROR(-600002),
    CAMERA_VIVO_CAMERA_USE_ERROR(-600003);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The constant with the given number, or null when no constant has it. */
    public static ErrorCode forNumber(int value) {
        for (ErrorCode v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
