/*
 * Holds one face-deformation setting, a mode id plus an intensity, and maps named face regions to
 * stable integer ids. Each static getter returns the ordinal of a constant in the private
 * DeformMode enum, so the ids depend on the enum's declaration order and callers never see the
 * enum itself.
 */
package com.velbeno.gifshow.melrivan.model;

public class DeformItem {
    public int mDeformMode;
    public float mIntensity;

    public int getDeformMode() {
        return mDeformMode;
    }

    public void setDeformMode(int deformMode) {
        this.mDeformMode = deformMode;
    }

    @Override
    public String toString() {
        // Shows the raw mode id, not the enum name, e.g. "DeformMode:10 , Intensity:0.5" for thin
        // face.
        return "DeformMode:" + getDeformMode() + " , Intensity:" + mIntensity;
    }

    public static int getMouthId() {
        return DeformItem.DeformMode.MOUTH_V5.ordinal();
    }

    public static int getEyeDistanceId() {
        return DeformItem.DeformMode.EYE_DISTANCE.ordinal();
    }

    public static int getEyeWidthId() {
        return DeformItem.DeformMode.EYE_WIDTH.ordinal();
    }

    public static int getEyeHeightId() {
        return DeformItem.DeformMode.EYE_HEIGHT.ordinal();
    }

    public static int getMouthWidthId() {
        return DeformItem.DeformMode.MOUTH_WIDTH.ordinal();
    }

    public static int getMouthHeightId() {
        return DeformItem.DeformMode.MOUTH_HEIGHT.ordinal();
    }

    public static int getCanthusId() {
        return DeformItem.DeformMode.CANTHUS.ordinal();
    }

    public static int getJawId() {
        return DeformItem.DeformMode.JAW.ordinal();
    }

    public static int getThinNoseV5Id() {
        return DeformItem.DeformMode.THIN_NOSE_V5.ordinal();
    }

    /**
     * Returns the id of FORE_HEAD, which is 8, even though the getter is named for the hairline.
     */
    public static int getHairline() {
        return DeformItem.DeformMode.FORE_HEAD.ordinal();
    }

    public static int getThinFaceId() {
        return DeformItem.DeformMode.THIN_FACE.ordinal();
    }

    public static int getTinyFaceId() {
        return DeformItem.DeformMode.TINY_FACE.ordinal();
    }

    public static int getCutFaceId() {
        return DeformItem.DeformMode.CUT_FACE.ordinal();
    }

    public static int getLongNoseId() {
        return DeformItem.DeformMode.LONG_NOSE.ordinal();
    }

    /**
     * MAX_MODE is the last constant, so its ordinal equals the number of real modes before it: 23.
     * Callers can use this as an array size indexed by the other ids.
     */
    public static int getAllModeCount(){
        return DeformItem.DeformMode.MAX_MODE.ordinal();
    }

    public static int getLowerJawboneId() {
        return DeformItem.DeformMode.LOWER_JAWBONE.ordinal();
    }

    public static int getThinLowerJawId() {
        return DeformMode.THIN_LOWER_JAW.ordinal();
    }

    public static int getThinCheekboneId() {
        return DeformMode.THIN_CHEEKBONE.ordinal();
    }

    public static int getNewNarrowFaceId() {
        return DeformMode.NEW_NARROW_FACE.ordinal();
    }

    /**
     * Ordinals are the public ids, so inserting or reordering constants shifts every id after that
     * point, e.g. THIN_FACE is 10 only because ten constants come before it. New modes belong just
     * before MAX_MODE.
     */
    private enum DeformMode {
        EYE_DISTANCE,
        EYE_WIDTH,
        EYE_HEIGHT,
        MOUTH_WIDTH,
        MOUTH_HEIGHT,
        CANTHUS,
        JAW,
        THIN_NOSE_V5,
        FORE_HEAD,
        MOUTH_V5,
        THIN_FACE,
        CUT_FACE,
        TINY_FACE,
        LONG_NOSE,
        NEW_NARROW_FACE,
        THIN_CHEEKBONE,    // 颧骨瘦脸
        ENLARGE_EYE,
        PHILTRUM,
        MOUTH,
        THIN_LOWER_JAW,
        LOWER_JAWBONE,     // 下颌骨
        NARROW_FACE,
        SHORT_FACE,
        MAX_MODE           // 这个一定要放在最末尾
    }
}
