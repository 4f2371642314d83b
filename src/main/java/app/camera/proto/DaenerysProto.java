/*
 * Builds the reflection metadata for a set of camera capture, pipeline, recording and per-frame
 * message types, and their enums, from a serialized file descriptor held as string literals. It
 * does this once, when the class loads. The static initializer parses that data against
 * CommonProto's descriptor, which it depends on. It then fetches each top-level message type by
 * its position and pairs it with an accessor table that lists the fields' camel-case names in
 * declaration order. getDescriptor hands out the built file descriptor, and the public per-type
 * fields expose each descriptor and table for reflective field access. The JVM runs the
 * initializer once, under its class-initialization lock, so every field is set before any thread
 * reads it.
 */
package app.camera.proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds only static state: the file descriptor and, for each top-level message type, one
 * Descriptor and one FieldAccessorTable. The static initializer below writes all of them, and no
 * shown code writes them again.
 */
public final class DaenerysProto {
  /**
   * The built file descriptor. It is not final, but only the static initializer assigns it, and
   * getDescriptor and every message-type lookup below read it. Until that assignment runs it is
   * null.
   */
  public static Descriptors.FileDescriptor
    descriptor;
  /**
   * Descriptor for DaenerysCapturePresetConfig, the message at position 0 of the file's message
   * list. DaenerysCaptureConfig refers to this type through its preset_config field.
   */
  public final static Descriptors.Descriptor internal_static_DaenerysCapturePresetConfig_descriptor;
  /**
   * Accessor table for the same type. Like every table in this class, it pairs the i-th camel-case
   * name with the i-th declared field. Reflection uses those names to find accessor methods, for
   * example "Enable" leads to getEnable.
   */
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_DaenerysCapturePresetConfig_fieldAccessorTable;
  /**
   * Descriptor for DaenerysCaptureConfig, position 1. It holds per-capture settings such as
   * resolution, frame rate, stabilization, zoom and take-picture behaviour, and its enum-typed
   * fields refer to enums declared in the same descriptor.
   */
  public final static Descriptors.Descriptor internal_static_DaenerysCaptureConfig_descriptor;
  /**
   * Accessor table for DaenerysCaptureConfig. Its name list is the longest in this class, so the
   * order of fields in the descriptor and the order of names must be kept in step.
   */
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_DaenerysCaptureConfig_fieldAccessorTable;
  /**
   * Descriptor for DaenerysConfig, position 2. It groups pipeline threading, adaptive resolution,
   * encoder and audio settings. Its fields refer to enums such as GLSyncTestResult, Business,
   * AdaptiveResolution, AudioProfile and AudioCodecType, which this same descriptor declares.
   */
  public final static Descriptors.Descriptor internal_static_DaenerysConfig_descriptor;
  /**
   * Accessor table for DaenerysConfig. Names map to fields by position, so the field numbers
   * inside the descriptor play no part in the pairing.
   */
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_DaenerysConfig_fieldAccessorTable;
  /**
   * Descriptor for Transform, position 3: rotation, mirror and vertical flip, scaled size and four
   * crop fractions.
   */
  public final static Descriptors.Descriptor internal_static_Transform_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_Transform_fieldAccessorTable;
  /**
   * Descriptor for Point, position 4, with x, y and visible.
   */
  public final static Descriptors.Descriptor internal_static_Point_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_Point_fieldAccessorTable;
  /**
   * Descriptor for Point3D, position 5. Compared with Point it adds z and valid, and it keeps
   * visible as its last field.
   */
  public final static Descriptors.Descriptor internal_static_Point3D_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_Point3D_fieldAccessorTable;
  /**
   * Descriptor for Rect, position 6. FaceData uses it twice, for rect and for original_rect.
   */
  public final static Descriptors.Descriptor internal_static_Rect_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_Rect_fieldAccessorTable;
  /**
   * Descriptor for FacePose, position 7: pitch, yaw and roll.
   */
  public final static Descriptors.Descriptor internal_static_FacePose_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_FacePose_fieldAccessorTable;
  /**
   * Descriptor for FaceLandmark, position 8. Its points field has type Point and its pointsOther
   * field has type Point3D, and it sits next to several fields whose names end in PointBytes.
   */
  public final static Descriptors.Descriptor internal_static_FaceLandmark_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_FaceLandmark_fieldAccessorTable;
  /**
   * Descriptor for FaceData, position 9. It nests Rect, FacePose and FaceLandmark, and its gender
   * field has the Gender enum type from this descriptor.
   */
  public final static Descriptors.Descriptor internal_static_FaceData_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_FaceData_fieldAccessorTable;
  /**
   * Descriptor for MetaData, position 10. It carries a millisecond time stamp plus exposure, ISO
   * and exposure-compensation readings.
   */
  public final static Descriptors.Descriptor internal_static_MetaData_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_MetaData_fieldAccessorTable;
  /**
   * Descriptor for ARCameraTransformPerRow, position 11. It has a single field, column.
   */
  public final static Descriptors.Descriptor internal_static_ARCameraTransformPerRow_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_ARCameraTransformPerRow_fieldAccessorTable;
  /**
   * Descriptor for SystemARAnchor, position 12. Its field layout matches ARCameraTransformPerRow,
   * but it is a distinct type, so the two descriptors and tables cannot be swapped.
   */
  public final static Descriptors.Descriptor internal_static_SystemARAnchor_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_SystemARAnchor_fieldAccessorTable;
  /**
   * Descriptor for SystemARCameraIntrinsicsPerRow, position 13. It also has only a column field.
   */
  public final static Descriptors.Descriptor internal_static_SystemARCameraIntrinsicsPerRow_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_SystemARCameraIntrinsicsPerRow_fieldAccessorTable;
  /**
   * Descriptor for SystemARData, position 14. It ties together the three row and anchor types
   * above, an ARFrameType enum field and a tracking-state flag.
   */
  public final static Descriptors.Descriptor internal_static_SystemARData_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_SystemARData_fieldAccessorTable;
  /**
   * Descriptor for BracketImageContext, position 15: a bracket flag plus the index and count
   * within the bracket.
   */
  public final static Descriptors.Descriptor internal_static_BracketImageContext_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_BracketImageContext_fieldAccessorTable;
  /**
   * Descriptor for VideoFrameAttributes, position 16. It is the per-frame container: it nests
   * Transform, FaceData, MetaData, SystemARData and BracketImageContext, and adds color space,
   * layout, source and session fields.
   */
  public final static Descriptors.Descriptor internal_static_VideoFrameAttributes_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_VideoFrameAttributes_fieldAccessorTable;
  /**
   * Descriptor for VideoSourceYuvConfig, position 17: an enabled flag and a
   * VideoSourceYuvResolutionQuality value.
   */
  public final static Descriptors.Descriptor internal_static_VideoSourceYuvConfig_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_VideoSourceYuvConfig_fieldAccessorTable;
  /**
   * Descriptor for VideoSourceYuvRequest, position 18. It embeds VideoSourceYuvConfig and adds a
   * YUVType and a short-edge size.
   */
  public final static Descriptors.Descriptor internal_static_VideoSourceYuvRequest_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_VideoSourceYuvRequest_fieldAccessorTable;
  /**
   * Descriptor for CameraCapability, position 19, the highest position this class looks up. It
   * records API version, facing, preview sizes, maximum preview fps and HDR support.
   */
  public final static Descriptors.Descriptor internal_static_CameraCapability_descriptor;
  public final static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_CameraCapability_fieldAccessorTable;

  /**
   * Returns the shared file descriptor. Calling it from outside first forces this class's static
   * initializer, so callers always get the built value. Inside the initializer it is only called
   * after the assignment, which is why the lookups below never see null.
   */
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  static {
    // Serialized file descriptor. Each char carries one byte of the encoded definition, and the
    // literals are joined at compile time into one element. Names are preceded by embedded length
    // bytes, so renaming anything here by hand breaks the encoding around it. Besides the message
    // types, the data also declares many enum types that have no fields of their own in this
    // class. They stay reachable through getDescriptor().getEnumTypes().
    String[] descriptorData = {
        "\n\016daenerys.proto\022\016kuaishou.model\032\014common.proto" +
            "\"\210\001\n\033DaenerysCapturePresetConfig" +
            "\022\016\n\006enable\030\001 \001(\010" +
            "\022,\n$prefer_photo_preset_for_front_camera\030\002 \001(\010" +
            "\022+\n#prefer_photo_preset_for_back_camera\030\003 \001(\010" +
            "\"\313\021\n\025DaenerysCaptureConfig" +
            "\022\030\n\020use_front_camera\030\001 \001(\010" +
            "\022\030\n\020resolution_width\030\002 \001(\005" +
            "\022\031\n\021resolution_height\030\003 \001(\005" +
            "\022#\n\033resolution_max_preview_size\030\004 \001(\005" +
            "\022#\n\033resolution_min_preview_size\030\005 \001(\005" +
            "\022\022\n\ntarget_fps\030\006 \001(\005" +
            "\022\023\n\013sample_rate\030\007 \001(\005" +
            "\022\025\n\rchannel_count\030\010 \001(\005" +
            "\022\030\n\020bytes_per_sample\030\t \001(\005" +
            "\022<\n\022camera_api_version\030\013 \001(\0162 .kuaishou.model.CameraApiVersion" +
            "\022(\n enable_face_detect_auto_exposure\030\014 \001(\010" +
            "\022\035\n\025capture_picture_width\030\r \001(\005" +
            "\022\036\n\026capture_picture_height\030\016 \001(\005" +
            "\0220\n(automatically_manager_stabilization_mode\030\017 \001(\010" +
            "\022 \n\030enable_smooth_auto_focus\030\020 \001(\010" +
            "\022 \n\030resolution_capture_width\030\022 \001(\005" +
            "\022!\n\031resolution_capture_height\030\023 \001(\005" +
            "\022\033\n\023prefer_photo_preset\030\025 \001(\010" +
            "\022<\n4enable_capture_image_use_zero_shutter_lag_if_support\030\026 \001(\010" +
            "\022.\n&enable_recording_hint_for_front_camera\030\027 \001(\010" +
            "\022-\n%enable_recording_hint_for_back_camera\030\030 \001(\010" +
            "\022\"\n\032low_light_detect_threshold\030\031 \001(\002" +
            "\022\'\n\037enable_ios_face_metadata_output\030\032 \001(\010" +
            "\022&\n\036disable_set_adapted_camera_fps\030\033 \001(\010" +
            "\022\026\n\016target_min_fps\030\034 \001(\005" +
            "\0221\n\014aspect_ratio\030\035 \001(\0162\033.kuaishou.model.AspectRatio" +
            "\022d\n*capture_stabilization_mode_for_back_camera\030\036 \001(\01620.kuaishou.model.DaenerysCaptureStabilizationMode" +
            "\022e\n+capture_stabilization_mode_for_front_camera\030\037 \001(\01620.kuaishou.model.DaenerysCaptureStabilizationMode" +
            "\022L\n\"camera_stream_type_for_back_camera\030  \001(\0162 .kuaishou.model.CameraStreamType" +
            "\022M\n#camera_stream_type_for_front_camera\030! \001(\0162 .kuaishou.model.CameraStreamType" +
            "\022\030\n\020aspect_ratio_num\030\" \001(\005" +
            "\022\030\n\020aspect_ratio_den\030# \001(\005" +
            "\022B\n\rpreset_config\030$ \001(\0132+.kuaishou.model.DaenerysCapturePresetConfig" +
            "\022\022\n\nenable_hdr\030% \001(\010" +
            "\022!\n\031enable_time_stamp_correct\030& \001(\010" +
            "\022/\n\'use_yuv_output_for_camera2_take_picture\030\' \001(\010" +
            "\022D\n\031front_capture_device_type\030( \001(\0162!.kuaishou.model.CaptureDeviceType" +
            "\022C\n\030back_capture_device_type\030) \001(\0162!.kuaishou.model.CaptureDeviceType" +
            "\022 \n\030prefer_front_zoom_factor\030* \001(\002" +
            "\022\037\n\027prefer_back_zoom_factor\030+ \001(\002" +
            "\022!\n\031take_picture_without_exif\030, \001(\010" +
            "\022:\n\tedge_mode\030- \001(\0162\'.kuaishou.model.DaenerysCaptureEdgeMode" +
            "\022F\n>change_focus_mode_to_continuous_video_when_manually_focus_done\030. \001(\010" +
            "\022\'\n\037max_system_take_picture_time_ms\030/ \001(\005" +
            "\0226\n.system_take_picture_fallback_threshold_time_ms\0300 \001(\005" +
            "\022\"\n\032forbid_system_take_picture\0301 \001(\010" +
            "\022#\n\033target_fps_for_frame_filter\0302 \001(\005" +
            "\022\035\n\025disable_stabilization\0303 \001(\010" +
            "\022\033\n\023mirror_front_camera\0304 \001(\010" +
            "\022\032\n\022use_texture_output\0305 \001(\010" +
            "\022 \n\030use_multi_output_streams\0306 \001(\010" +
            "\022\"\n\032enable_system_take_picture\0307 \001(\010" +
            "\"\320\r\n\016DaenerysConfig" +
            "\022<\n\022glsync_test_result\030\001 \001(\0162 .kuaishou.model.GLSyncTestResult" +
            "\022\037\n\027enable_record_raw_video\030\002 \001(\010" +
            "\022*\n\010business\030\003 \001(\0162\030.kuaishou.model.Business" +
            "\022*\n\"enable_single_thread_render_thread\030\004 \001(\010" +
            "\022\031\n\021enable_opengles_3\030\005 \001(\010" +
            "\022-\n%enable_smartly_adjust_thread_priority\030\006 \001(\010" +
            "\022\034\n\024enable_frame_monitor\030\007 \001(\010" +
            "\022\032\n\022sub_pipeline_count\030\010 \001(\005" +
            "\022\023\n\013enable_kgpu\030\t \001(\010" +
            "\022\"\n\032enable_record_multi_camera\030\n \001(\010" +
            "\022\022\n\ntarget_fps\030g \001(\005" +
            "\022#\n\033drop_resolution_limit_ratio\030h \001(\002" +
            "\022\"\n\032enable_adaptive_resolution\030i \001(\010" +
            "\022C\n\027min_adaptive_resolution\030j \001(\0162\".kuaishou.model.AdaptiveResolution" +
            "\022\"\n\032enable_black_image_checker\030l \001(\010" +
            "\022\034\n\024enable_frame_adapter\030m \001(\010" +
            "\022\034\n\024multi_thread_process\030n \001(\010" +
            "\022\032\n\022sync_render_thread\030o \001(\010" +
            "\022\035\n\024use_hardware_encoder\030\311\001 \001(\010" +
            "\022\033\n\022video_bitrate_kbps\030\312\001 \001(\r" +
            "\022\032\n\021audio_sample_rate\030\313\001 \001(\r" +
            "\022\034\n\023audio_channel_count\030\314\001 \001(\r" +
            "\022\037\n\026audio_bytes_per_sample\030\315\001 \001(\r" +
            "\022\033\n\022audio_bitrate_kbps\030\316\001 \001(\r" +
            "\022(\n\037lock_resolution_while_recording\030\317\001 \001(\010" +
            "\022\033\n\022video_codec_config\030\320\001 \001(\t" +
            "\022\"\n\031enable_delay_encode_frame\030\321\001 \001(\010" +
            "\022\033\n\022enable_encode_h265\030\322\001 \001(\010" +
            "\0224\n\raudio_profile\030\325\001 \001(\0162\034.kuaishou.model.AudioProfile" +
            "\0224\n\013audio_codec\030\326\001 \001(\0162\036.kuaishou.model.AudioCodecType" +
            "\022.\n%software_encoder_recording_target_fps\030\327\001 \001(\005" +
            "\022.\n%hardware_encoder_recording_target_fps\030\330\001 \001(\005" +
            "\022#\n\032software_record_max_pixels\030\331\001 \001(\005" +
            "\022#\n\032hardware_record_max_pixels\030\332\001 \001(\005" +
            "\022\037\n\026prepare_media_recorder\030\333\001 \001(\010" +
            "\022\025\n\014audio_cutoff\030\334\001 \001(\r" +
            "\022$\n\033hardware_encoder_align_size\030\335\001 \001(\005" +
            "\022\037\n\026disable_media_recorder\030\336\001 \001(\010" +
            "\022$\n\033use_eglimage_texture_reader\030\337\001 \001(\010" +
            "\022 \n\027enable_encoder_fallback\030\340\001 \001(\010" +
            "\022$\n\033face_detector_min_face_size\030\254\002 \001(\005" +
            "\022\022\n\tuse_arkit\030\221\003 \001(\010" +
            "\022\031\n\020stats_session_id\030\364\003 \001(\t" +
            "\022\"\n\031share_pipeline_cpu_thread\030\330\004 \001(\010" +
            "\022\"\n\031share_pipeline_gpu_thread\030\331\004 \001(\010" +
            "\0224\n+enable_hardware_encoder_color_space_setting\030\332\004 \001(\010" +
            "\022\024\n\013sensor_rate\030\274\005 \001(\005" +
            "\022*\n!enable_face_detect_context_thread\030\275\005 \001(\010" +
            "\"\316\001\n\tTransform" +
            "\022\020\n\010rotation\030\001 \001(\005" +
            "\022\016\n\006mirror\030\002 \001(\010" +
            "\022\025\n\rvertical_flip\030\003 \001(\010" +
            "\022\024\n\014scaled_width\030\004 \001(\r" +
            "\022\025\n\rscaled_height\030\005 \001(\r" +
            "\022\027\n\017crop_width_frac\030\006 \001(\002" +
            "\022\030\n\020crop_height_frac\030\007 \001(\002" +
            "\022\023\n\013crop_x_frac\030\010 \001(\002" +
            "\022\023\n\013crop_y_frac\030\t \001(\002" +
            "\".\n\005Point\022\t\n\001x\030\001 \001(\002\022\t\n\001y\030\002 \001(\002\022\017\n\007visible\030\003 \001(\002" +
            "\"J\n\007Point3D\022\t\n\001x\030\001 \001(\002\022\t\n\001y\030\002 \001(\002\022\t\n\001z\030\003 \001(\002\022\r\n\005valid\030\004 \001(\002\022\017\n\007visible\030\005 \001(\002" +
            "\"@\n\004Rect\022\014\n\004left\030\001 \001(\002\022\013\n\003top\030\002 \001(\002\022\r\n\005right\030\003 \001(\002\022\016\n\006bottom\030\004 \001(\002" +
            "\"4\n\010FacePose\022\r\n\005pitch\030\001 \001(\002\022\013\n\003yaw\030\002 \001(\002\022\014\n\004roll\030\003 \001(\002" +
            "\"\313\001\n\014FaceLandmark" +
            "\022%\n\006points\030\001 \003(\0132\025.kuaishou.model.Point" +
            "\022\022\n\npointBytes\030\002 \001(\014" +
            "\022\031\n\021flippedPointBytes\030\003 \001(\014" +
            "\022,\n\013pointsOther\030\004 \003(\0132\027.kuaishou.model.Point3D" +
            "\022\027\n\017extraPointBytes\030\005 \001(\014" +
            "\022\036\n\026flippedExtraPointBytes\030\006 \001(\014" +
            "\"\220\002\n\010FaceData" +
            "\022\020\n\010track_id\030\001 \001(\002" +
            "\022\r\n\005index\030\002 \001(\002" +
            "\022\022\n\nconfidence\030\003 \001(\002" +
            "\022\"\n\004rect\030\004 \001(\0132\024.kuaishou.model.Rect" +
            "\022&\n\004pose\030\005 \001(\0132\030.kuaishou.model.FacePose" +
            "\022.\n\010landmark\030\006 \001(\0132\034.kuaishou.model.FaceLandmark" +
            "\022+\n\roriginal_rect\030\007 \001(\0132\024.kuaishou.model.Rect" +
            "\022&\n\006gender\030\010 \001(\0162\026.kuaishou.model.Gender" +
            "\"\220\002\n\010MetaData" +
            "\022\025\n\rtime_stamp_ms\030\001 \001(\003" +
            "\022\025\n\rexposure_time\030\002 \001(\002" +
            "\022\020\n\010iso_gain\030\003 \001(\002" +
            "\022\027\n\017analog_iso_gain\030\004 \001(\002" +
            "\022\033\n\023duration_in_seconds\030\005 \001(\002" +
            "\022\017\n\007max_iso\030\006 \001(\002" +
            "\022\017\n\007min_iso\030\007 \001(\002" +
            "\022\027\n\017ae_compensation\030\010 \001(\002" +
            "\022\033\n\023min_ae_compensation\030\t \001(\003" +
            "\022\033\n\023max_ae_compensation\030\n \001(\003" +
            "\022\031\n\021expose_value_step\030\013 \001(\002" +
            "\")\n\027ARCameraTransformPerRow\022\016\n\006column\030\001 \003(\002" +
            "\" \n\016SystemARAnchor\022\016\n\006column\030\001 \003(\002" +
            "\"0\n\036SystemARCameraIntrinsicsPerRow\022\016\n\006column\030\001 \003(\002" +
            "\"\272\002\n\014SystemARData" +
            "\022H\n\027ar_camera_transform_row\030\n \003(\0132\'.kuaishou.model.ARCameraTransformPerRow" +
            "\0228\n\020system_ar_anchor\030\013 \001(\0132\036.kuaishou.model.SystemARAnchor" +
            "\022W\n\037system_ar_camera_intrinsics_row\030\014 \003(\0132..kuaishou.model.SystemARCameraIntrinsicsPerRow" +
            "\0222\n\rar_frame_type\030\r \001(\0162\033.kuaishou.model.ARFrameType" +
            "\022\031\n\021ar_tracking_state\030\016 \001(\010" +
            "\"]\n\023BracketImageContext" +
            "\022\030\n\020is_bracket_image\030\001 \001(\010" +
            "\022\025\n\rbracket_index\030\002 \001(\005" +
            "\022\025\n\rbracket_count\030\003 \001(\005" +
            "\"\372\004\n\024VideoFrameAttributes" +
            "\022,\n\ttransform\030\001 \001(\0132\031.kuaishou.model.Transform" +
            "\022\'\n\005faces\030\002 \003(\0132\030.kuaishou.model.FaceData" +
            "\022*\n\010metadata\030\003 \001(\0132\030.kuaishou.model.MetaData" +
            "\022/\n\013color_space\030\004 \001(\0162\032.kuaishou.model.ColorSpace" +
            "\022\031\n\021from_front_camera\030\005 \001(\010" +
            "\022>\n\027display_layout_override\030\006 \001(\0162\035.kuaishou.model.DisplayLayout" +
            "\022\023\n\013is_captured\030\007 \001(\010" +
            "\022\013\n\003fov\030\010 \001(\002" +
            "\022\023\n\013is_ar_frame\030\t \001(\010" +
            "\0224\n\016system_ar_data\030\n \001(\0132\034.kuaishou.model.SystemARData" +
            "\022\021\n\tuser_info\030\013 \001(\003" +
            "\022\026\n\016is_first_frame\030\r \001(\010" +
            "\022\021\n\timage_key\030\016 \001(\005" +
            "\0226\n\014frame_source\030\017 \001(\0162 .kuaishou.model.VideoFrameSource" +
            "\022B\n\025bracket_image_context\030\020 \001(\0132#.kuaishou.model.BracketImageContext" +
            "\022\021\n\tsource_id\030\021 \001(\005" +
            "\022\031\n\021camera_session_id\030\022 \001(\003" +
            "\"i\n\024VideoSourceYuvConfig" +
            "\022\017\n\007enabled\030\001 \001(\010" +
            "\022@\n\007quality\030\002 \001(\0162/.kuaishou.model.VideoSourceYuvResolutionQuality" +
            "\"\215\001\n\025VideoSourceYuvRequest" +
            "\0224\n\006config\030\001 \001(\0132$.kuaishou.model.VideoSourceYuvConfig" +
            "\022%\n\004type\030\002 \001(\0162\027.kuaishou.model.YUVType" +
            "\022\027\n\017short_edge_size\030\003 \001(\005" +
            "\"\305\001\n\020CameraCapability" +
            "\022\032\n\022camera_api_version\030\001 \001(\005" +
            "\022\027\n\017is_front_camera\030\002 \001(\010" +
            "\022\037\n\027supported_preview_sizes\030\003 \003(\t" +
            "\022\027\n\017preview_fps_max\030\004 \001(\005" +
            "\022 \n\030is_picture_hdr_supported\030\005 \001(\010" +
            "\022 \n\030is_preview_hdr_supported\030\006 \001(\010" +
            "*#\n\nLensFacing\022\t\n\005kBack\020\000\022\n\n\006kFront\020\001" +
            "*a\n\rDisplayLayout\022\017\n\013LAYOUT_NONE\020\000\022\n\n\006CENTER\020\001\022\r\n\tFIX_WIDTH\020\002" +
            "\022\016\n\nFIX_HEIGHT\020\003\022\024\n\020FIX_WIDTH_HEIGHT\020\004" +
            "*b\n\nColorSpace\022\024\n\020kBt601VideoRange\020\000\022\023\n\017kBt601FullRange\020\001" +
            "\022\024\n\020kBt709VideoRange\020\002\022\023\n\017kBt709FullRange\020\003" +
            "*3\n\016AudioCodecType\022\013\n\007kFdkAac\020\000\022\024\n\020kAudioToolboxAac\020\001" +
            "*\'\n\014AudioProfile\022\013\n\007kAacLow\020\000\022\n\n\006kAacHe\020\001" +
            "*A\n\022AdaptiveResolution\022\n\n\006k1080P\020\000\022\t\n\005k720P\020\001\022\t\n\005k540P\020\002\022\t\n\005k360P\020\003" +
            "*\223\002\n DaenerysCaptureStabilizationMode" +
            "\022\031\n\025kStabilizationModeOff\020\000" +
            "\022\036\n\032kStabilizationModeStandard\020\001" +
            "\022\037\n\033kStabilizationModeCinematic\020\002" +
            "\022\032\n\026kStabilizationModeAuto\020\003" +
            "\022\031\n\025kStabilizationModeEIS\020\004" +
            "\022\031\n\025kStabilizationModeOIS\020\005" +
            "\022\036\n\032kStabilizationModeSuperEIS\020\006" +
            "\022!\n\035kStabilizationModeProSuperEIS\020\007" +
            "*y\n\013AspectRatio\022\024\n\020kAspectRatioNone\020\000\022\024\n\020kAspectRatio16x9\020\001" +
            "\022\023\n\017kAspectRatio4x3\020\002\022\023\n\017kAspectRatio1x1\020\003\022\024\n\020kAspectRatio9x16\020\004" +
            "*\361\001\n\021CaptureDeviceType" +
            "\022,\n(kCaptureDeviceTypeBuiltInWideAngleCamera\020\000" +
            "\022,\n(kCaptureDeviceTypeBuiltInTelephotoCamera\020\001" +
            "\022,\n(kCaptureDeviceTypeBuiltInUltraWideCamera\020\002" +
            "\022\'\n#kCaptureDeviceTypeBuiltInDualCamera\020\003" +
            "\022)\n%kCaptureDeviceTypeBuiltInTripleCamera\020\004" +
            "*\213\001\n\027DaenerysCaptureEdgeMode" +
            "\022\024\n\020kEdgeModeDefault\020\000" +
            "\022\020\n\014kEdgeModeOff\020\001" +
            "\022\021\n\rkEdgeModeFast\020\002" +
            "\022\030\n\024kEdgeModeHighQuality\020\003" +
            "\022\033\n\027kEdgeModeZeroShutterLag\020\004" +
            "*V\n\020GLSyncTestResult\022\024\n\020kGLSyncNotTested\020\000" +
            "\022\025\n\021kGLSyncTestPassed\020\001\022\025\n\021kGLSyncTestFailed\020\002" +
            "*v\n\010Business\022\024\n\020kBusinessUnknown\020\000\022\020\n\014kVideoRecord\020\001" +
            "\022\017\n\013kLiveStream\020\002\022\021\n\rkLivePlayback\020\003\022\016\n\nkVideoEdit\020\004\022\016\n\nkLocalChat\020\005" +
            "*\276\002\n DaenerysCaptureStabilizationType" +
            "\022\032\n\026kStabilizationTypeNone\020\000" +
            "\022\037\n\033kStabilizationTypeSystemOIS\020\001" +
            "\022\037\n\033kStabilizationTypeSystemEIS\020\002" +
            "\022)\n%kStabilizationTypeSystemBothOISAndEIS\020\003" +
            "\022\037\n\033kStabilizationTypeVendorOIS\020\004" +
            "\022\037\n\033kStabilizationTypeVendorEIS\020\005" +
            "\022)\n%kStabilizationTypeVendorBothOISAndEIS\020\006" +
            "\022$\n kStabilizationTypeVendorSuperEIS\020\007" +
            "*E\n\020CameraStreamType\022\030\n\024kCameraPreviewStream\020\000\022\027\n\023kCameraRecordStream\020\001" +
            "*@\n\006Gender\022\022\n\016kGenderUnknown\020\000\022\017\n\013kGenderMale\020\001\022\021\n\rkGenderFemale\020\002" +
            "*<\n\013ARFrameType\022\025\n\021kARFrameTypeSpace\020\000\022\026\n\022kARFrameTypePlanar\020\001" +
            "*^\n\020VideoFrameSource\022\027\n\023kFrameSourcePreview\020\000" +
            "\022\033\n\027kFrameSourceTakePicture\020\001\022\024\n\020kFrameSourceEdit\020\002" +
            "*\241\002\n\017DownSamplerType" +
            "\022\032\n\026kDownSamplerTypeUnknow\020\000" +
            "\022\035\n\031kDownSamplerTypeCiLanczos\020\001" +
            "\022\035\n\031kDownSamplerTypeCiBicubic\020\002" +
            "\022\035\n\031kDownSamplerTypeGlLanczos\020\003" +
            "\022\034\n\030kDownSamplerTypeGlLinear\020\006" +
            "\022\033\n\027kDownSamplerTypeYUVNone\020\010" +
            "\022\035\n\031kDownSamplerTypeYUVLinear\020\t" +
            "\022\037\n\033kDownSamplerTypeYUVBilinear\020\n" +
            "\022\032\n\026kDownSamplerTypeYUVBox\020\013" +
            "*|\n\020CaptureImageMode\022\025\n\021kCaptureLastFrame\020\000\022\025\n\021kCaptureNextFrame\020\001" +
            "\022\031\n\025kCaptureSpecificFrame\020\002\022\037\n\033kCaptureRecordingFirstFrame\020\003" +
            "*[\n\020GlProcessorGroup\022\016\n\nkMainGroup\020\000\022\021\n\rkPreviewGroup\020\001" +
            "\022\022\n\016kRecorderGroup\020\002\022\020\n\014kLayoutGroup\020\003" +
            "*R\n\017GlProcessorSlot\022\022\n\016kAfterCpuGroup\020\000\022\023\n\017kAfterMainGroup\020\001" +
            "\022\026\n\022kAfterPreviewGroup\020\002" +
            "*\203\001\n\017DataExtractType\022\030\n\024kDataExtractTypeI420\020\000\022\030\n\024kDataExtractTypeRGBA\020\001" +
            "\022\033\n\027kDataExtractTypeTexture\020\002\022\037\n\033kDataExtractTypePixelbuffer\020\003" +
            "*K\n\026DataExtractTriggerMode\022\026\n\022kTriggerModeAlways\020\000\022\031\n\025kTriggerModeRequested\020\001" +
            "*J\n\027BlackImageCheckPosition\022\027\n\023kBeforeGlProcessors\020\000\022\026\n\022kAfterGlProcessors\020\001" +
            "*C\n\037VideoSourceYuvResolutionQuality\022\010\n\004kLow\020\000\022\013\n\007kMedium\020\001\022\t\n\005kHigh\020\002" +
            "**\n\007YUVType\022\t\n\005kI420\020\000\022\t\n\005kNV21\020\001\022\t\n\005kNV12\020\002" +
            "*(\n\021MediaRecorderType\022\t\n\005kMain\020\000\022\010\n\004kRaw\020\001" +
            "*\202\001\n\016MemoryLogLevel\022\032\n\026kMemoryLogLevelDisable\020\000\022\027\n\023kMemoryLogLevelInfo\020\001" +
            "\022\030\n\024kMemoryLogLevelDebug\020\002\022!\n\035kMemoryLogLevelDebugBacktrace\020\003" +
            "*:\n\nRecordMode\022\014\n\010kDefault\020\000\022\016\n\nkAudioOnly\020\001\022\016\n\nkVideoOnly\020\002" +
            "*/\n\025PluggableDeviceStatus\022\t\n\005kPlug\020\000\022\013\n\007kUnplug\020\001" +
            "*\251\001\n\022FrameProcessThread" +
            "\022\034\n\030kUnuseFrameProcessThread\020\000" +
            "\022\035\n\031kCameraFrameProcessThread\020\001" +
            "\022\032\n\026kCpuFrameProcessThread\020\002" +
            "\022\032\n\026kGpuFrameProcessThread\020\003" +
            "\022\036\n\032kEncoderFrameProcessThread\020\004" +
            "*\303\001\n\021DropFramePosition" +
            "\022\013\n\007kUndrop\020\000" +
            "\022\033\n\027kCameraPublishDropFrame\020\001" +
            "\022\030\n\024kCpuReceiveDropFrame\020\002" +
            "\022\030\n\024kCpuPublishDropFrame\020\003" +
            "\022\030\n\024kGpuReceiveDropFrame\020\004" +
            "\022\030\n\024kGpuPublishDropFrame\020\005" +
            "\022\034\n\030kEncoderReceiveDropFrame\020\006" +
            "B&\n\031com.kwai.melrivan.modelsH\003P\001\242\002\004KWAIb\006proto3"
    };

    // Parses the bytes and resolves type names against the listed dependency, CommonProto's
    // descriptor. A type named in the data but declared neither here nor in that dependency makes
    // the build throw. Any exception in this initializer surfaces as ExceptionInInitializerError
    // on first use, and later uses of the class fail to load it.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        CommonProto.getDescriptor(),
    });

    // getMessageTypes lists only top-level messages, in declaration order, while enums go into a
    // separate list. So the enum blocks in the data do not shift these positions. Position 0 is
    // the first message in the data, DaenerysCapturePresetConfig. Reordering messages in the data
    // would silently bind every later descriptor and table to the wrong type.
    internal_static_DaenerysCapturePresetConfig_descriptor = getDescriptor().getMessageTypes().get(0);
    // The three names follow the snake_case field names with underscores dropped and each word
    // capitalised. For example, prefer_photo_preset_for_front_camera becomes
    // PreferPhotoPresetForFrontCamera.
    internal_static_DaenerysCapturePresetConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_DaenerysCapturePresetConfig_descriptor,

            new String[]{"Enable", "PreferPhotoPresetForFrontCamera", "PreferPhotoPresetForBackCamera",});

    // Position 1 must stay the second message declared in the data, or this descriptor no longer
    // matches the 52 names below.
    internal_static_DaenerysCaptureConfig_descriptor = getDescriptor().getMessageTypes().get(1);
    // A new field must have its camel-case name inserted at the same position it takes among the
    // declared fields. A digit stays attached to the word before it:
    // use_yuv_output_for_camera2_take_picture becomes UseYuvOutputForCamera2TakePicture.
    internal_static_DaenerysCaptureConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_DaenerysCaptureConfig_descriptor,

            new String[]{"UseFrontCamera", "ResolutionWidth", "ResolutionHeight", "ResolutionMaxPreviewSize", "ResolutionMinPreviewSize", "TargetFps", "SampleRate", "ChannelCount", "BytesPerSample", "CameraApiVersion", "EnableFaceDetectAutoExposure", "CapturePictureWidth", "CapturePictureHeight", "AutomaticallyManagerStabilizationMode", "EnableSmoothAutoFocus", "ResolutionCaptureWidth", "ResolutionCaptureHeight", "PreferPhotoPreset", "EnableCaptureImageUseZeroShutterLagIfSupport", "EnableRecordingHintForFrontCamera", "EnableRecordingHintForBackCamera", "LowLightDetectThreshold", "EnableIosFaceMetadataOutput", "DisableSetAdaptedCameraFps", "TargetMinFps", "AspectRatio", "CaptureStabilizationModeForBackCamera", "CaptureStabilizationModeForFrontCamera", "CameraStreamTypeForBackCamera", "CameraStreamTypeForFrontCamera", "AspectRatioNum", "AspectRatioDen", "PresetConfig", "EnableHdr", "EnableTimeStampCorrect", "UseYuvOutputForCamera2TakePicture", "FrontCaptureDeviceType", "BackCaptureDeviceType", "PreferFrontZoomFactor", "PreferBackZoomFactor", "TakePictureWithoutExif", "EdgeMode", "ChangeFocusModeToContinuousVideoWhenManuallyFocusDone", "MaxSystemTakePictureTimeMs", "SystemTakePictureFallbackThresholdTimeMs", "ForbidSystemTakePicture", "TargetFpsForFrameFilter", "DisableStabilization", "MirrorFrontCamera", "UseTextureOutput", "UseMultiOutputStreams", "EnableSystemTakePicture",});

    // Position 2, the third message in the data.
    internal_static_DaenerysConfig_descriptor = getDescriptor().getMessageTypes().get(2);
    // The conversion works per word, not per known acronym. enable_opengles_3 becomes
    // EnableOpengles3, with the underscore before the digit dropped, and glsync_test_result
    // becomes GlsyncTestResult.
    internal_static_DaenerysConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_DaenerysConfig_descriptor,

            new String[]{"GlsyncTestResult", "EnableRecordRawVideo", "Business", "EnableSingleThreadRenderThread", "EnableOpengles3", "EnableSmartlyAdjustThreadPriority", "EnableFrameMonitor", "SubPipelineCount", "EnableKgpu", "EnableRecordMultiCamera", "TargetFps", "DropResolutionLimitRatio", "EnableAdaptiveResolution", "MinAdaptiveResolution", "EnableBlackImageChecker", "EnableFrameAdapter", "MultiThreadProcess", "SyncRenderThread", "UseHardwareEncoder", "VideoBitrateKbps", "AudioSampleRate", "AudioChannelCount", "AudioBytesPerSample", "AudioBitrateKbps", "LockResolutionWhileRecording", "VideoCodecConfig", "EnableDelayEncodeFrame", "EnableEncodeH265", "AudioProfile", "AudioCodec", "SoftwareEncoderRecordingTargetFps", "HardwareEncoderRecordingTargetFps", "SoftwareRecordMaxPixels", "HardwareRecordMaxPixels", "PrepareMediaRecorder", "AudioCutoff", "HardwareEncoderAlignSize", "DisableMediaRecorder", "UseEglimageTextureReader", "EnableEncoderFallback", "FaceDetectorMinFaceSize", "UseArkit", "StatsSessionId", "SharePipelineCpuThread", "SharePipelineGpuThread", "EnableHardwareEncoderColorSpaceSetting", "SensorRate", "EnableFaceDetectContextThread",});

    // Position 3. The geometry types from here up to position 7 are simple leaf messages.
    internal_static_Transform_descriptor = getDescriptor().getMessageTypes().get(3);
    // A single-letter word is capitalised like any other: crop_x_frac becomes CropXFrac.
    internal_static_Transform_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_Transform_descriptor,

            new String[]{"Rotation", "Mirror", "VerticalFlip", "ScaledWidth", "ScaledHeight", "CropWidthFrac", "CropHeightFrac", "CropXFrac", "CropYFrac",});

    // Position 4. Point must stay before FaceLandmark in the data only because positions are fixed
    // here; the name reference in FaceLandmark itself works in either order.
    internal_static_Point_descriptor = getDescriptor().getMessageTypes().get(4);
    internal_static_Point_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_Point_descriptor,

            new String[]{"X", "Y", "Visible",});

    // Position 5. The names X, Y, Z, Valid and Visible must match the declared field order
    // exactly.
    internal_static_Point3D_descriptor = getDescriptor().getMessageTypes().get(5);
    internal_static_Point3D_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_Point3D_descriptor,

            new String[]{"X", "Y", "Z", "Valid", "Visible",});

    // Position 6. Left, Top, Right and Bottom map to the four edge fields in that order.
    internal_static_Rect_descriptor = getDescriptor().getMessageTypes().get(6);
    internal_static_Rect_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_Rect_descriptor,

            new String[]{"Left", "Top", "Right", "Bottom",});

    // Position 7. Pitch, Yaw and Roll map to the three angle fields.
    internal_static_FacePose_descriptor = getDescriptor().getMessageTypes().get(7);
    internal_static_FacePose_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_FacePose_descriptor,

            new String[]{"Pitch", "Yaw", "Roll",});

    // Position 8, the first type here that nests other messages.
    internal_static_FaceLandmark_descriptor = getDescriptor().getMessageTypes().get(8);
    // These field names are already camelCase, so only the first letter changes:
    // flippedExtraPointBytes becomes FlippedExtraPointBytes.
    internal_static_FaceLandmark_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_FaceLandmark_descriptor,

            new String[]{"Points", "PointBytes", "FlippedPointBytes", "PointsOther", "ExtraPointBytes", "FlippedExtraPointBytes",});

    // Position 9, which must come after position 8 in the data, matching the order of lookups
    // here.
    internal_static_FaceData_descriptor = getDescriptor().getMessageTypes().get(9);
    // track_id becomes TrackId and original_rect becomes OriginalRect. The two Rect-typed fields
    // get separate accessors because they are separate names.
    internal_static_FaceData_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_FaceData_descriptor,

            new String[]{"TrackId", "Index", "Confidence", "Rect", "Pose", "Landmark", "OriginalRect", "Gender",});

    // Position 10.
    internal_static_MetaData_descriptor = getDescriptor().getMessageTypes().get(10);
    // time_stamp_ms becomes TimeStampMs. MinAeCompensation and MaxAeCompensation follow
    // AeCompensation because that is their declaration order.
    internal_static_MetaData_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_MetaData_descriptor,

            new String[]{"TimeStampMs", "ExposureTime", "IsoGain", "AnalogIsoGain", "DurationInSeconds", "MaxIso", "MinIso", "AeCompensation", "MinAeCompensation", "MaxAeCompensation", "ExposeValueStep",});

    // Position 11. This table and the next two each list the single name Column.
    internal_static_ARCameraTransformPerRow_descriptor = getDescriptor().getMessageTypes().get(11);
    internal_static_ARCameraTransformPerRow_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_ARCameraTransformPerRow_descriptor,

            new String[]{"Column",});

    // Position 12.
    internal_static_SystemARAnchor_descriptor = getDescriptor().getMessageTypes().get(12);
    internal_static_SystemARAnchor_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_SystemARAnchor_descriptor,

            new String[]{"Column",});

    // Position 13.
    internal_static_SystemARCameraIntrinsicsPerRow_descriptor = getDescriptor().getMessageTypes().get(13);
    internal_static_SystemARCameraIntrinsicsPerRow_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_SystemARCameraIntrinsicsPerRow_descriptor,

            new String[]{"Column",});

    // Position 14. It must be built after positions 11 to 13 only in the sense that all
    // descriptors come from the same already-parsed file.
    internal_static_SystemARData_descriptor = getDescriptor().getMessageTypes().get(14);
    // Uppercase prefixes in the type names do not carry over into field names:
    // ar_camera_transform_row becomes ArCameraTransformRow.
    internal_static_SystemARData_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_SystemARData_descriptor,

            new String[]{"ArCameraTransformRow", "SystemArAnchor", "SystemArCameraIntrinsicsRow", "ArFrameType", "ArTrackingState",});

    // Position 15.
    internal_static_BracketImageContext_descriptor = getDescriptor().getMessageTypes().get(15);
    // is_bracket_image becomes IsBracketImage, which reflection pairs with an accessor named
    // getIsBracketImage.
    internal_static_BracketImageContext_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_BracketImageContext_descriptor,

            new String[]{"IsBracketImage", "BracketIndex", "BracketCount",});

    // Position 16. VideoFrameAttributes refers to several types above, and all of them were
    // already resolved when the file descriptor was built.
    internal_static_VideoFrameAttributes_descriptor = getDescriptor().getMessageTypes().get(16);
    // display_layout_override becomes DisplayLayoutOverride, and camera_session_id, the last
    // declared field, becomes CameraSessionId at the end of the list.
    internal_static_VideoFrameAttributes_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_VideoFrameAttributes_descriptor,

            new String[]{"Transform", "Faces", "Metadata", "ColorSpace", "FromFrontCamera", "DisplayLayoutOverride", "IsCaptured", "Fov", "IsArFrame", "SystemArData", "UserInfo", "IsFirstFrame", "ImageKey", "FrameSource", "BracketImageContext", "SourceId", "CameraSessionId",});

    // Position 17.
    internal_static_VideoSourceYuvConfig_descriptor = getDescriptor().getMessageTypes().get(17);
    internal_static_VideoSourceYuvConfig_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_VideoSourceYuvConfig_descriptor,

            new String[]{"Enabled", "Quality",});

    // Position 18. Its config field refers to the type at position 17.
    internal_static_VideoSourceYuvRequest_descriptor = getDescriptor().getMessageTypes().get(18);
    internal_static_VideoSourceYuvRequest_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_VideoSourceYuvRequest_descriptor,

            new String[]{"Config", "Type", "ShortEdgeSize",});

    // Position 19, the last lookup in this class.
    internal_static_CameraCapability_descriptor = getDescriptor().getMessageTypes().get(19);
    // supported_preview_sizes becomes SupportedPreviewSizes, and is_preview_hdr_supported, the
    // last field, becomes IsPreviewHdrSupported.
    internal_static_CameraCapability_fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(internal_static_CameraCapability_descriptor,

            new String[]{"CameraApiVersion", "IsFrontCamera", "SupportedPreviewSizes", "PreviewFpsMax", "IsPictureHdrSupported", "IsPreviewHdrSupported",});

    // The result is dropped. The call only makes sure CommonProto's static initialization has
    // completed before this initializer returns.
    CommonProto.getDescriptor();
  }

}
