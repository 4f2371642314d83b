/*
 * Defines typed constants for reading camera capture-result metadata, along with the key type that
 * wraps each platform CaptureResult.Key. A key gets its platform key in one of three ways: taken
 * directly from a CaptureResult constant, looked up by field name through KeyFactory.keyForField,
 * or created from a name and type through KeyFactory.createKey. Values are read with getProtected,
 * which forwards to the captureResult field, so that field must be set before reading any key that
 * holds a platform key. Keys compare by platform key when they have one and by name identity
 * otherwise, and they hash by name.
 */
package g.A.a.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.CaptureResult.Key;
import android.hardware.camera2.params.ColorSpaceTransform;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.LensShadingMap;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.RggbChannelVector;
import android.hardware.camera2.params.TonemapCurve;
import android.location.Location;
import android.util.Pair;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import lib.vendor.sdk.device.camera.impl.types.TypeNames;
import lib.vendor.sdk.device.camera.support.KeyFactory;
import lib.vendor.sdk.device.camera.support.KeyTag;
import lib.vendor.sdk.device.camera.support.SamsungKeyTag;

import java.util.List;

/**
 * The type argument binds the inherited key handling to CaptureResultKey, and getKeyClass reports
 * that same class.
 */
public class CaptureResultKeys extends KeyedMetadata<CaptureResultKeys.CaptureResultKey<?>> {
    /**
     * Keys built from a CaptureResult constant take their name from that constant; the trailing
     * null only selects the constructor and carries no value.
     */
    @KeyTag
    public static final CaptureResultKey<Integer> colorCorrectionMode = new CaptureResultKey(CaptureResult.COLOR_CORRECTION_MODE, null);
    @KeyTag
    public static final CaptureResultKey<ColorSpaceTransform> colorCorrectionTransform = new CaptureResultKey(CaptureResult.COLOR_CORRECTION_TRANSFORM, null);
    @KeyTag
    public static final CaptureResultKey<RggbChannelVector> colorCorrectionGains = new CaptureResultKey(CaptureResult.COLOR_CORRECTION_GAINS, null);
    @KeyTag
    public static final CaptureResultKey<Integer> colorCorrectionAberrationMode = new CaptureResultKey(CaptureResult.COLOR_CORRECTION_ABERRATION_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> aeAntibandingMode = new CaptureResultKey(CaptureResult.CONTROL_AE_ANTIBANDING_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> aeExposureCompensation = new CaptureResultKey(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, null);
    @KeyTag
    public static final CaptureResultKey<Boolean> aeLock = new CaptureResultKey(CaptureResult.CONTROL_AE_LOCK, null);
    @KeyTag
    public static final CaptureResultKey<Integer> aeMode = new CaptureResultKey(CaptureResult.CONTROL_AE_MODE, null);
    @KeyTag
    public static final CaptureResultKey<MeteringRectangle[]> aeRegions = new CaptureResultKey(CaptureResult.CONTROL_AE_REGIONS, null);
    @KeyTag
    public static final CaptureResultKey<Range<Integer>> aeTargetFpsRange = new CaptureResultKey(CaptureResult.CONTROL_AE_TARGET_FPS_RANGE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> aePrecaptureTrigger = new CaptureResultKey(CaptureResult.CONTROL_AE_PRECAPTURE_TRIGGER, null);
    @KeyTag
    public static final CaptureResultKey<Integer> aeState = new CaptureResultKey(CaptureResult.CONTROL_AE_STATE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> afMode = new CaptureResultKey(CaptureResult.CONTROL_AF_MODE, null);
    @KeyTag
    public static final CaptureResultKey<MeteringRectangle[]> afRegions = new CaptureResultKey(CaptureResult.CONTROL_AF_REGIONS, null);
    @KeyTag
    public static final CaptureResultKey<Integer> afTrigger = new CaptureResultKey(CaptureResult.CONTROL_AF_TRIGGER, null);
    @KeyTag
    public static final CaptureResultKey<Integer> afState = new CaptureResultKey(CaptureResult.CONTROL_AF_STATE, null);
    @KeyTag
    public static final CaptureResultKey<Boolean> awbLock = new CaptureResultKey(CaptureResult.CONTROL_AWB_LOCK, null);
    @KeyTag
    public static final CaptureResultKey<Integer> awbMode = new CaptureResultKey(CaptureResult.CONTROL_AWB_MODE, null);
    @KeyTag
    public static final CaptureResultKey<MeteringRectangle[]> awbRegions = new CaptureResultKey(CaptureResult.CONTROL_AWB_REGIONS, null);
    @KeyTag
    public static final CaptureResultKey<Integer> captureIntent = new CaptureResultKey(CaptureResult.CONTROL_CAPTURE_INTENT, null);
    @KeyTag
    public static final CaptureResultKey<Integer> awbState = new CaptureResultKey(CaptureResult.CONTROL_AWB_STATE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> effectMode = new CaptureResultKey(CaptureResult.CONTROL_EFFECT_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> controlMode = new CaptureResultKey(CaptureResult.CONTROL_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> sceneMode = new CaptureResultKey(CaptureResult.CONTROL_SCENE_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> videoStabilizationMode = new CaptureResultKey(CaptureResult.CONTROL_VIDEO_STABILIZATION_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> edgeMode = new CaptureResultKey(CaptureResult.EDGE_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> flashMode = new CaptureResultKey(CaptureResult.FLASH_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> flashState = new CaptureResultKey(CaptureResult.FLASH_STATE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> hotPixelMode = new CaptureResultKey(CaptureResult.HOT_PIXEL_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Location> jpegGpsLocation = new CaptureResultKey(CaptureResult.JPEG_GPS_LOCATION, null);
    @KeyTag
    public static final CaptureResultKey<Integer> jpegOrientation = new CaptureResultKey(CaptureResult.JPEG_ORIENTATION, null);
    @KeyTag
    public static final CaptureResultKey<Byte> jpegQuality = new CaptureResultKey(CaptureResult.JPEG_QUALITY, null);
    @KeyTag
    public static final CaptureResultKey<Byte> jpegThumbnailQuality = new CaptureResultKey(CaptureResult.JPEG_THUMBNAIL_QUALITY, null);
    @KeyTag
    public static final CaptureResultKey<Size> jpegThumbnailSize = new CaptureResultKey(CaptureResult.JPEG_THUMBNAIL_SIZE, null);
    @KeyTag
    public static final CaptureResultKey<Float> lensAperture = new CaptureResultKey(CaptureResult.LENS_APERTURE, null);
    @KeyTag
    public static final CaptureResultKey<Float> lensFilterDensity = new CaptureResultKey(CaptureResult.LENS_FILTER_DENSITY, null);
    @KeyTag
    public static final CaptureResultKey<Float> lensFocalLength = new CaptureResultKey(CaptureResult.LENS_FOCAL_LENGTH, null);
    @KeyTag
    public static final CaptureResultKey<Float> lensFocusDistance = new CaptureResultKey(CaptureResult.LENS_FOCUS_DISTANCE, null);
    @KeyTag
    public static final CaptureResultKey<Pair<Float, Float>> lensFocusRange = new CaptureResultKey(CaptureResult.LENS_FOCUS_RANGE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> lensOpticalStabilizationMode = new CaptureResultKey(CaptureResult.LENS_OPTICAL_STABILIZATION_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> lensState = new CaptureResultKey(CaptureResult.LENS_STATE, null);
    /**
     * Built from a dotted name plus a field name: the platform key comes from
     * KeyFactory.keyForField("LENS_POSE_ROTATION"), while name keeps the dotted string used by
     * hashCode and toString. If that lookup yields null, getProtected returns null for this key.
     */
    @KeyTag
    public static final CaptureResultKey<float[]> lensPoseRotation = new CaptureResultKey("android.lens.poseRotation", "LENS_POSE_ROTATION", null);
    @KeyTag
    public static final CaptureResultKey<float[]> lensPoseTranslation = new CaptureResultKey("android.lens.poseTranslation", "LENS_POSE_TRANSLATION", null);
    @KeyTag
    public static final CaptureResultKey<float[]> lensIntrinsicCalibration = new CaptureResultKey("android.lens.intrinsicCalibration", "LENS_INTRINSIC_CALIBRATION", null);
    /**
     * Unlike the pose keys, this one is created from its name and float[].class through
     * KeyFactory.createKey, with the class turned into a type name by TypeNames.forClass.
     */
    @KeyTag
    public static final CaptureResultKey<float[]> lensRadialDistortion = new CaptureResultKey("android.lens.radialDistortion", float[].class, null);
    @KeyTag
    public static final CaptureResultKey<Integer> noiseReductionMode = new CaptureResultKey(CaptureResult.NOISE_REDUCTION_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Byte> requestPipelineDepth = new CaptureResultKey(CaptureResult.REQUEST_PIPELINE_DEPTH, null);
    @KeyTag
    public static final CaptureResultKey<Rect> scalerCropRegion = new CaptureResultKey(CaptureResult.SCALER_CROP_REGION, null);
    @KeyTag
    public static final CaptureResultKey<Long> sensorExposureTime = new CaptureResultKey(CaptureResult.SENSOR_EXPOSURE_TIME, null);
    @KeyTag
    public static final CaptureResultKey<Long> sensorFrameDuration = new CaptureResultKey(CaptureResult.SENSOR_FRAME_DURATION, null);
    @KeyTag
    public static final CaptureResultKey<Integer> sensorSensitivity = new CaptureResultKey(CaptureResult.SENSOR_SENSITIVITY, null);
    @KeyTag
    public static final CaptureResultKey<Long> sensorTimestamp = new CaptureResultKey(CaptureResult.SENSOR_TIMESTAMP, null);
    @KeyTag
    public static final CaptureResultKey<Rational[]> sensorNeutralColorPoint = new CaptureResultKey(CaptureResult.SENSOR_NEUTRAL_COLOR_POINT, null);
    @KeyTag
    public static final CaptureResultKey<Pair<Double, Double>[]> sensorNoiseProfile = new CaptureResultKey(CaptureResult.SENSOR_NOISE_PROFILE, null);
    @KeyTag
    public static final CaptureResultKey<Float> sensorGreenSplit = new CaptureResultKey(CaptureResult.SENSOR_GREEN_SPLIT, null);
    @KeyTag
    public static final CaptureResultKey<int[]> sensorTestPatternData = new CaptureResultKey(CaptureResult.SENSOR_TEST_PATTERN_DATA, null);
    @KeyTag
    public static final CaptureResultKey<Integer> sensorTestPatternMode = new CaptureResultKey(CaptureResult.SENSOR_TEST_PATTERN_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Long> sensorRollingShutterSkew = new CaptureResultKey(CaptureResult.SENSOR_ROLLING_SHUTTER_SKEW, null);
    @KeyTag
    public static final CaptureResultKey<Integer> shadingMode = new CaptureResultKey(CaptureResult.SHADING_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> statisticsFaceDetectMode = new CaptureResultKey(CaptureResult.STATISTICS_FACE_DETECT_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Face[]> statisticsFaces = new CaptureResultKey(CaptureResult.STATISTICS_FACES, null);
    @KeyTag
    public static final CaptureResultKey<LensShadingMap> statisticsLensShadingCorrectionMap = new CaptureResultKey(CaptureResult.STATISTICS_LENS_SHADING_CORRECTION_MAP, null);
    @KeyTag
    public static final CaptureResultKey<Integer> statisticsSceneFlicker = new CaptureResultKey(CaptureResult.STATISTICS_SCENE_FLICKER, null);
    @KeyTag
    public static final CaptureResultKey<Boolean> statisticsHotPixelMapMode = new CaptureResultKey(CaptureResult.STATISTICS_HOT_PIXEL_MAP_MODE, null);
    @KeyTag
    public static final CaptureResultKey<Point[]> statisticsHotPixelMap = new CaptureResultKey(CaptureResult.STATISTICS_HOT_PIXEL_MAP, null);
    @KeyTag
    public static final CaptureResultKey<Integer> statisticsLensShadingMapMode = new CaptureResultKey(CaptureResult.STATISTICS_LENS_SHADING_MAP_MODE, null);
    @KeyTag
    public static final CaptureResultKey<TonemapCurve> tonemapCurve = new CaptureResultKey(CaptureResult.TONEMAP_CURVE, null);
    @KeyTag
    public static final CaptureResultKey<Integer> tonemapMode = new CaptureResultKey(CaptureResult.TONEMAP_MODE, null);
    /**
     * Uses the same field-name lookup as the lens pose keys, here with "TONEMAP_GAMMA".
     */
    @KeyTag
    public static final CaptureResultKey<Float> tonemapGamma = new CaptureResultKey("android.tonemap.gamma", "TONEMAP_GAMMA", null);
    @KeyTag
    public static final CaptureResultKey<Integer> tonemapPresetCurve = new CaptureResultKey("android.tonemap.presetCurve", "TONEMAP_PRESET_CURVE", null);
    @KeyTag
    public static final CaptureResultKey<Boolean> blackLevelLock = new CaptureResultKey(CaptureResult.BLACK_LEVEL_LOCK, null);
    @KeyTag
    public static final CaptureResultKey<Float> reprocessEffectiveExposureFactor = new CaptureResultKey("android.reprocess.effectiveExposureFactor", "REPROCESS_EFFECTIVE_EXPOSURE_FACTOR", null);
    /**
     * The last four keys carry an extra tag annotation and are created by name with Integer.TYPE,
     * the primitive int class, so their type name comes from int while the declared value type is
     * Integer.
     */
    @KeyTag
    @SamsungKeyTag
    public static final CaptureResultKey<Integer> samsungLiveHdrLevel = new CaptureResultKey("samsung.android.control.liveHdrLevel", Integer.TYPE, null);
    @KeyTag
    @SamsungKeyTag
    public static final CaptureResultKey<Integer> samsungMeteringMode = new CaptureResultKey("samsung.android.control.meteringMode", Integer.TYPE, null);
    @KeyTag
    @SamsungKeyTag
    public static final CaptureResultKey<Integer> samsungPafMode = new CaptureResultKey("samsung.android.control.pafMode", Integer.TYPE, null);
    @KeyTag
    @SamsungKeyTag
    public static final CaptureResultKey<Integer> samsungOpticalStabilizationOperationMode = new CaptureResultKey("samsung.android.lens.opticalStabilizationOperationMode", Integer.TYPE, null);
    /**
     * Source of every value read through getProtected; it is public, mutable and read on each
     * call, so replacing it changes what later reads return. A null here makes getProtected throw
     * NullPointerException for any key whose platform key is set.
     */
    public CaptureResult captureResult;

    /**
     * Pairs a name with an optional platform key; both fields are final, so a key never changes
     * after construction.
     */
    public static final class CaptureResultKey<T> {
        /**
         * Used by hashCode and toString, and by equals when key is null.
         */
        public final String name;

        /**
         * Platform key passed to CaptureResult.get; when null, getProtected returns null and
         * equals falls back to comparing names.
         */
        public final Key<T> key;

        @Override
        public final boolean equals(Object obj) {
            if (this.key == null) {
                // Without a platform key, keys are equal only when they share the same name instance
                if (!(obj instanceof CaptureResultKey) || ((CaptureResultKey) obj).name != this.name) {
                    return false;
                }
                return true;
            } else if ((obj instanceof CaptureResultKey) && ((CaptureResultKey) obj).key != null && ((CaptureResultKey) obj).key.equals(this.key)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return this.name.hashCode();
        }

        @Override
        public String toString() {
            // For example, a key named "android.lens.radialDistortion" prints as
            // SCaptureResult.Key(android.lens.radialDistortion).
            return String.format("SCaptureResult.Key(%s)", new Object[]{this.name});
        }

        /**
         * The three constructors taking a ConstructorMarker ignore it and delegate to the matching
         * constructor without one; every constant above passes null for it.
         */
        public CaptureResultKey(String name, Class type, ConstructorMarker constructorMarker) {
            this(name, type);
        }

        public CaptureResultKey(String name, String deprecatedName, ConstructorMarker constructorMarker) {
            this(name, deprecatedName);
        }

        public CaptureResultKey(Key underlyingKey, ConstructorMarker constructorMarker) {
            this(underlyingKey);
        }

        /**
         * The name is kept as given, while the platform key is looked up by the second argument;
         * for lensPoseTranslation, the name is "android.lens.poseTranslation" and the lookup field
         * is "LENS_POSE_TRANSLATION".
         */
        public CaptureResultKey(String name, String deprecatedName) {
            this.name = name;
            this.key = KeyFactory.keyForField(deprecatedName);
        }

        /**
         * Takes the name from the platform key, so CaptureResult.SENSOR_TIMESTAMP yields the name
         * "android.sensor.timestamp".
         */
        public CaptureResultKey(Key<T> underlyingKey) {
            this.name = underlyingKey.getName();
            this.key = underlyingKey;
        }

        /**
         * Creates a platform key from the name and a type name derived from the class; used for
         * keys with no CaptureResult constant, such as the vendor-tagged ones.
         */
        public CaptureResultKey(String name, Class<T> type) {
            this.name = name;
            this.key = KeyFactory.createKey(name, TypeNames.forClass(type));
        }
    }

    /**
     * The double cast goes through the raw Class because a class literal cannot carry the wildcard
     * type argument directly.
     */
    @Override
    public Class<CaptureResultKey<?>> getKeyClass() {
        return (Class<CaptureResultKey<?>>) (Class) CaptureResultKey.class;
    }

    /**
     * Returns the inherited key list unchanged; the override only restates the element type.
     */
    @Override
    public List<CaptureResultKey<?>> getKeys() {
        return super.getKeys();
    }

    /**
     * Protected, so instances come from subclasses such as ExtendedCaptureResultKeys or from code
     * in this package; null goes to the parent constructor.
     */
    protected CaptureResultKeys() {
        super(null);
    }

    /**
     * Returns null without touching captureResult when the key has no platform key; otherwise it
     * reads CaptureResult.get and casts to T unchecked, so a wrong T only surfaces as a
     * ClassCastException where the caller uses the value.
     */
    @Override
    public <T> T getProtected(CaptureResultKey<?> key) {
        return key.key == null ? null : (T) this.captureResult.get(key.key);
    }
}
