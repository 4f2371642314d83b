package app.camera.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

public final class FaceDetectConfigProto {
  public static com.google.protobuf.Descriptors.FileDescriptor
  getFileDescriptor() {
    return fileDescriptor;
  }
  public static  com.google.protobuf.Descriptors.FileDescriptor
  fileDescriptor;
  static {
    String[] descriptorData = {
            "\n" +
                    "\u0018face_detect_config.proto\u0012\u000Ekuaishou.model\"\u0091\u0002\n" +
                    "\u0010FaceDetectConfig\u0012,\n" +
                    "\u0004mode\u0018\u0001 \u0001(\u000E2\u001E.kuaishou.model.FaceDetectMode\u0012\u0015\n" +
                    "\rmin_face_size\u0018\u0002 \u0001(\u0002\u0012\u0010\n" +
                    "\binterval\u0018\u0003 \u0001(\u0002\u0012!\n" +
                    "\u0019face_confidence_threshold\u0018\u0004 \u0001(\u0002\u0012\u0019\n" +
                    "\u0011one_face_tracking\u0018\u0005 \u0001(\b\u0012\u0012\n" +
                    "\n" +
                    "detect_ear\u0018\u0006 \u0001(\b\u0012\u0016\n" +
                    "\u000Edetect_eyeball\u0018\u0007 \u0001(\b\u0012\u0015\n" +
                    "\rdetect_tongue\u0018\b \u0001(\b\u0012\u0014\n" +
                    "\fuse_robust3d\u0018\t \u0001(\b\u0012\u000F\n" +
                    "\u0007paramex\u0018\n" +
                    " \u0001(\t*%\n" +
                    "\u000EFaceDetectType\u0012\u0013\n" +
                    "\u000FkYcnnFaceDetect\u0010\u0000*:\n" +
                    "\u0010FaceDetectorName\u0012\u0012\n" +
                    "\u000EkVideoDetector\u0010\u0000\u0012\u0012\n" +
                    "\u000EkImageDetector\u0010\u0001*y\n" +
                    "\u000EFaceDetectMode\u0012\u000B\n" +
                    "\u0007kNormal\u0010\u0000\u0012\r\n" +
                    "\tkTracking\u0010\u0001\u0012\u0011\n" +
                    "\rkTrackingFast\u0010\u0003\u0012\u0013\n" +
                    "\u000FkTrackingRobust\u0010\u0004\u0012\u0010\n" +
                    "\fkDetectTrack\u0010\u0005\u0012\u0011\n" +
                    "\rkTrackingRect\u0010\u0006*\u00A2\u0001\n" +
                    "\u0012FaceDetectPriority\u0012\u0013\n" +
                    "\u000FkPriorityLowest\u0010\u0000\u0012\u0012\n" +
                    "\u000EkPriorityLower\u0010\u0001\u0012\u0010\n" +
                    "\fkPriorityLow\u0010\u0002\u0012\u0013\n" +
                    "\u000FkPriorityNormal\u0010\u0003\u0012\u0011\n" +
                    "\rkPriorityHigh\u0010\u0004\u0012\u0013\n" +
                    "\u000FkPriorityHigher\u0010\u0005\u0012\u0014\n" +
                    "\u0010kPriorityHighest\u0010\u0006*`\n" +
                    "\u0012FaceDetectInitType\u0012\u0017\n" +
                    "\u0013kFaceDetectInitAuto\u0010\u0000\u0012\u0017\n" +
                    "\u0013kFaceDetectInitSync\u0010\u0001\u0012\u0018\n" +
                    "\u0014kFaceDetectInitAsync\u0010\u0002B&\n" +
                    "\u0019com.kwai.camerasdk.modelsH\u0003P\u0001\u00A2\u0002\u0004KWAIb\u0006proto3"
    };
    fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                    descriptorData,
                    new com.google.protobuf.Descriptors.FileDescriptor[]{
                    });
  }

  public static final Descriptors.Descriptor descriptor = getFileDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(descriptor,
      new String[]{"Mode", "MinFaceSize", "Interval", "FaceConfidenceThreshold", "OneFaceTracking", "DetectEar", "DetectEyeball", "DetectTongue", "UseRobust3D", "Paramex",});
}
