package app.camera.proto;

public final class ErrorProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
  getFileDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
  fileDescriptor;
  static {
    String[] descriptorData = {
            "\n" +
                    "\u000Berror.proto\u0012\u000Ekuaishou.model*\u0096\u0011\n" +
                    "\tErrorCode\u0012\u0006\n" +
                    "\u0002OK\u0010\u0000\u0012\u0016\n" +
                    "\tMUX_ERROR\u0010\u0097\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u0001\u0012\u001C\n" +
                    "\u000FMUX_STATE_ERROR\u0010\u0096\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012$\n" +
                    "\u0017BIND_FRAME_BUFFER_ERROR\u0010\u0095\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u00FF\u0001\u0012.\n" +
                    "!MUX_NO_SPACE_LEFT_ON_DEVICE_ERROR\u0010\u0094\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u00FF\u0001\u0012\u0015\n" +
                    "\bGL_ERROR\u0010\u0093\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u0001\u0012\u001E\n" +
                    "\u0011BLACK_CHECK_ERROR\u0010\u0092\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012-\n" +
                    " HAS_PROCESSOR_NOT_INSERTED_ERROR\u0010\u0091\u00F8\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u00FF\u0001\u0012!\n" +
                    "\u0014RECORDER_STATE_ERROR\u0010\u00DF\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012+\n" +
                    "\u001EALLOCATE_OUTPUT_CONTEXT_FAILED\u0010\u00DE\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012#\n" +
                    "\u0016ALLOCATE_STREAM_FAILED\u0010\u00DD\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012 \n" +
                    "\u0013FIND_ENCODER_FAILED\u0010\u00DC\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012%\n" +
                    "\u0018RECORDER_NOT_INITIALIZED\u0010\u00DB\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012.\n" +
                    "!RUNLOOP_TASK_QUEUE_OVERFLOW_ERROR\u0010\u00DA\u00F2\u00F9\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001F\n" +
                    "\u0012CAMERA_OPEN_FAILED\u0010\u00BF\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012(\n" +
                    "\u001BCAMERA_START_PREVIEW_FAILED\u0010\u00BE\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012.\n" +
                    "!CAMERA_GET_CHARACTERISTICS_FAILED\u0010\u00BD\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012 \n" +
                    "\u0013CAMERA_DISCONNECTED\u0010\u00BC\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001D\n" +
                    "\u0010CAMREA_2_ONERROR\u0010\u00BB\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00120\n" +
                    "#CAMERA_2_SET_CAPTURE_REQUEST_FAILED\u0010\u00BA\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00123\n" +
                    "&CAMERA_2_CREATE_CAPTURE_REQUEST_FAILED\u0010\u00B9\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00126\n" +
                    ")CAMERA_2_CONFIGURE_CAPTURE_SESSION_FAILED\u0010\u00B8\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00123\n" +
                    "&CAMERA_2_CREATE_CAPTURE_SESSION_FAILED\u0010\u00B7\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00127\n" +
                    "*CAMERA_THREAD_EGLCONTEXT_INITIALIZE_FAILED\u0010\u00B6\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00124\n" +
                    "'CAMERA_CAPTURE_IMAGE_BITMAP_NULL_FAILED\u0010\u00B5\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00121\n" +
                    "$CAMERA_SET_ADAPTED_CAMERA_FPS_FAILED\u0010\u00B4\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012-\n" +
                    " CAMERA_2_SENSOR_TIME_STAMP_ERROR\u0010\u00B3\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001F\n" +
                    "\u0012CAMERA_2_PTS_ERROR\u0010\u00B2\u00E5\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012;\n" +
                    ".CAMERA_CAPTURE_IMAGE_MEDIA_RECORDER_NULL_ERROR\u0010\u00DC\u00E4\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00123\n" +
                    "&CAMERA_CAPTURE_IMAGE_CAMERA_NULL_ERROR\u0010\u00DB\u00E4\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012F\n" +
                    "9CAMERA_CAPTURE_IMAGE_NATIVE_CAPTURE_ONE_VIDEO_FRAME_ERROR\u0010\u00DA\u00E4\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012E\n" +
                    "8CAMERA_CAPTURE_IMAGE_SYSTIME_TAKE_PICTURE_TIME_OUT_ERROR\u0010\u00D9\u00E4\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012.\n" +
                    "!CAMERA_2_PREVIEW_EXCEPTION_FAILED\u0010\u00D8\u00E4\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012)\n" +
                    "\u001CAUDIO_MICROPHONE_OPEN_FAILED\u0010\u00B0\u0097\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012$\n" +
                    "\u0017AUDIO_DEVICE_READ_ERROR\u0010\u00AF\u0097\u00F3\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012&\n" +
                    "\u0019AUDIO_ENCODER_OPEN_FAILED\u0010\u009F\u00D8\u00ED\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012'\n" +
                    "\u001AAUDIO_ENCODER_ENCODE_ERROR\u0010\u009E\u00D8\u00ED\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012-\n" +
                    " AUDIO_ENCODER_ENCODE_FATAL_ERROR\u0010\u00CD\u0095\u00FE\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012'\n" +
                    "\u001AVIDEO_ENCODER_ENCODE_ERROR\u0010\u008F\u008A\u00ED\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012-\n" +
                    " VIDEO_ENCODER_ENCODE_FATAL_ERROR\u0010\u008E\u008A\u00ED\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00124\n" +
                    "'VIDEO_ENCODER_ENCODE_BUFFER_FATAL_ERROR\u0010\u008D\u008A\u00ED\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012(\n" +
                    "\u001BMUX_VIDEO_DATA_LENGTH_ERROR\u0010\u00FF\u00BB\u00EC\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001D\n" +
                    "\u0010CAMERA_KIT_ERROR\u0010\u00FF\u00CA\u00E7\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012*\n" +
                    "\u001DCAMERA_KIT_ACTION_STATE_ERROR\u0010\u00FE\u00CA\u00E7\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001E\n" +
                    "\u0011CAMERA_UNIT_ERROR\u0010\u00DF\u00BD\u00E1\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u00120\n" +
                    "#CAMERA_UNIT_SENSOR_TIME_STAMP_ERROR\u0010\u00DE\u00BD\u00E1\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\"\n" +
                    "\u0015CAMERA_UNIT_PTS_ERROR\u0010\u00DD\u00BD\u00E1\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012.\n" +
                    "!CAMERA_UNIT_AUTHENTICATION_FAILED\u0010\u00DC\u00BD\u00E1\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012)\n" +
                    "\u001CCAMERA_VIVO_CONFIGURE_FAILED\u0010\u00BF\u00B0\u00DB\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012\u001E\n" +
                    "\u0011CAMERA_VIVO_ERROR\u0010\u00BE\u00B0\u00DB\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001\u0012)\n" +
                    "\u001CCAMERA_VIVO_CAMERA_USE_ERROR\u0010\u00BD\u00B0\u00DB\u00FF\u00FF\u00FF\u00FF\u00FF\u00FF" +
                    "\u0001B&\n" +
                    "\u0019com.kwai.camerasdk.modelsH\u0003P\u0001\u00A2\u0002\u0004KWAIb\u0006proto3"
    };
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                    descriptorData,
                    new com.google.protobuf.Descriptors.FileDescriptor[]{
                    });
  }
}
