/*
 * Describes one editor effect placed on the timeline. Besides the base action's start and length,
 * it carries protobuf parameters for a time effect and for a face magic, visual or AE2 effect. Its
 * setters push each start or length change into whichever of those ranges exist. A flag switches
 * the action to a separate pair of fake start and length values; while it is on, getters and
 * setters touch only those, and the real range and parameters stay as they were. Cloning
 * deep-copies the protobuf parameters by serialising and parsing them again.
 */
package com.velbeno.gifshow.widget.adv;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.AE2EffectParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.TimeEffectParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.VisualEffectParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.WesterosFaceMagicParam;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;

import androidx.annotation.NonNull;

public class EffectAction extends Action {
    public EffectAction.FaceMagicOrVisualEffectData mFaceMagicOrVisualEffectData;
    public TimeEffectParam mTimeEffectParam;
    /**
     * When set, start position and length are read from and written to the fake fields instead of the real range.
     */
    public boolean mUseFakeRangeData;

    /**
     * Read or written only while mUseFakeRangeData is true; the constructor leaves both fake
     * values at zero.
     */
    public double mFakeStartPosition;

    public double mFakeTimeLen;

    /**
     * Final and passed by reference, so a clone shares this same object.
     */
    public final AdvEffect mAdvEffect;

    public EffectAction(
            Type type, int layerIndex, double startPosition, double timeLen,
            TimeEffectParam timeEffectParam, AdvEffect advEffect,
            FaceMagicOrVisualEffectData faceMagicOrVisualEffectData) {
        super(type, layerIndex, null, startPosition, timeLen);
        this.mFaceMagicOrVisualEffectData = faceMagicOrVisualEffectData;
        this.mTimeEffectParam = timeEffectParam;
        this.mAdvEffect = advEffect;
    }

    @Override
    public double getStartPosition() {
        return mUseFakeRangeData ? mFakeStartPosition : super.getStartPosition();
    }

    @Override
    public double getEndPosition() {
        // In fake mode the end is derived: a fake start of 1.0 and a length of 2.0 give 3.0.
        return mUseFakeRangeData ? mFakeStartPosition + mFakeTimeLen : super.getEndPosition();
    }

    @Override
    public double getTimeLen() {
        return mUseFakeRangeData ? mFakeTimeLen : super.getTimeLen();
    }

    public TimeEffectParam getTimeEffectParam() {
        return mTimeEffectParam;
    }

    /**
     * Returns the face magic field whatever mIsFaceMagic says; the result is null when there is no
     * effect data or when the data was built from a visual or AE2 param.
     */
    public WesterosFaceMagicParam getWesterosFaceMagicParam() {
        return mFaceMagicOrVisualEffectData == null ? null : mFaceMagicOrVisualEffectData.mWesterosFaceMagicParam;
    }

    @Override
    public void setStartPosition(double startPosition) {
        // Example: with the flag on, setStartPosition(3) sets only mFakeStartPosition; switching
        // the flag off makes getStartPosition report the untouched real start again.
        if (mUseFakeRangeData) {
            mFakeStartPosition = startPosition;
        } else {
            super.setStartPosition(startPosition);
            // Keeps the base action, the effect data and the time effect range equal; each
            // protobuf part is skipped when it, or its range, is null.
            if (mFaceMagicOrVisualEffectData != null) {
                mFaceMagicOrVisualEffectData.setStartTime(startPosition);
            }
            if (mTimeEffectParam != null && mTimeEffectParam.range != null) {
                mTimeEffectParam.range.start = startPosition;
            }
        }
    }

    @Override
    public void setTimeLen(double timeLen) {
        if (mUseFakeRangeData) {
            mFakeTimeLen = timeLen;
        } else {
            super.setTimeLen(timeLen);
            if (mFaceMagicOrVisualEffectData != null) {
                mFaceMagicOrVisualEffectData.setDuration(timeLen);
            }
            if (mTimeEffectParam != null && mTimeEffectParam.range != null) {
                mTimeEffectParam.range.duration = timeLen;
            }
        }
    }

    /**
     * Does not copy the current real range into the fake fields, so turning it on first reports
     * whatever fake values were set earlier, which are zero by default.
     */
    public void setUserFakeData(boolean useFakeData) {
        mUseFakeRangeData = useFakeData;
    }

    @Override
    public EffectAction clone() {
        Action action = super.clone();
        FaceMagicOrVisualEffectData faceMagicOrVisualEffectDataCopy = mFaceMagicOrVisualEffectData != null ? mFaceMagicOrVisualEffectData.clone() : null;
        TimeEffectParam timeEffectParamCopy = null;
        try {
            if (mTimeEffectParam != null) {
                // A parse failure only prints the stack trace and leaves the copy's time effect
                // param null.
                timeEffectParamCopy = TimeEffectParam.parseFrom(MessageNano.toByteArray(
                        mTimeEffectParam));
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        // The flag and the fake values are not passed to the constructor, so the clone starts in
        // real-range mode.
        return new EffectAction(
                action.getType(),
                action.getLayerIndex(),
                action.getStartPosition(),
                action.getTimeLen(),
                timeEffectParamCopy,
                mAdvEffect,
                faceMagicOrVisualEffectDataCopy
        );
    }

    /**
     * Holds either a face magic parameter or a visual / AE2 effect parameter.
     */
    public static class FaceMagicOrVisualEffectData {

        public VisualEffectParam mVisualEffectParam;
        public WesterosFaceMagicParam mWesterosFaceMagicParam;
        /**
         * Chooses which field the time setters and clone use; only the face magic constructor sets
         * it to true.
         */
        public boolean mIsFaceMagic;

        /**
         * Used only when mIsFaceMagic is false and mVisualEffectParam is null, because the visual
         * param takes priority in the setters and in clone.
         */
        public AE2EffectParam mAE2EffectParam;

        public FaceMagicOrVisualEffectData(
                @NonNull VisualEffectParam visualEffectParam) {
            mVisualEffectParam = visualEffectParam;
            mIsFaceMagic = false;
        }

        public FaceMagicOrVisualEffectData(
                @NonNull WesterosFaceMagicParam westerosFaceMagicParam) {
            mWesterosFaceMagicParam = westerosFaceMagicParam;
            mIsFaceMagic = true;
        }

        public FaceMagicOrVisualEffectData(
                @NonNull AE2EffectParam aE2EffectParam) {
            mAE2EffectParam = aE2EffectParam;
            mIsFaceMagic = false;
        }

        public void setStartTime(double start) {
            // Only one range is updated: the face magic track range, otherwise the visual range,
            // otherwise the AE2 display range, each skipped when it is absent.
            if (mIsFaceMagic) {
                if (mWesterosFaceMagicParam.trackAssetTimeRange != null) {
                    mWesterosFaceMagicParam.trackAssetTimeRange.start = start;
                }
            } else {
                if (mVisualEffectParam != null && mVisualEffectParam.range != null) {
                    mVisualEffectParam.range.start = start;
                } else if (mAE2EffectParam != null && mAE2EffectParam.displayRange != null) {
                    mAE2EffectParam.displayRange.start = start;
                }
            }
        }

        public void setDuration(double duration) {
            if (mIsFaceMagic) {
                if (mWesterosFaceMagicParam.trackAssetTimeRange != null) {
                    mWesterosFaceMagicParam.trackAssetTimeRange.duration = duration;
                }
            } else {
                if (mVisualEffectParam != null && mVisualEffectParam.range != null) {
                    mVisualEffectParam.range.duration = duration;
                } else if (mAE2EffectParam != null && mAE2EffectParam.displayRange != null) {
                    mAE2EffectParam.displayRange.duration = duration;
                }
            }
        }


        @Override
        public String toString() {
            return "FaceMagicOrVisualEffectData{mVisualEffectParam="
                    + mVisualEffectParam + ", mWesterosFaceMagicParam="
                    + mWesterosFaceMagicParam + ", mIsFaceMagic="
                    + mIsFaceMagic + '}';
        }

        @Override
        public EffectAction.FaceMagicOrVisualEffectData clone() {
            // Starts from the empty constructor and copies just the flag and the single param the
            // setters would use, so an AE2 param held beside a visual one is not copied.
            FaceMagicOrVisualEffectData faceMagicOrVisualEffectDataCopy = new FaceMagicOrVisualEffectData();
            faceMagicOrVisualEffectDataCopy.mIsFaceMagic = mIsFaceMagic;
            try {
                if (mIsFaceMagic) {
                    faceMagicOrVisualEffectDataCopy.mWesterosFaceMagicParam =
                            WesterosFaceMagicParam.parseFrom(MessageNano.toByteArray(mWesterosFaceMagicParam));
                } else {
                    if (mVisualEffectParam != null) {
                        faceMagicOrVisualEffectDataCopy.mVisualEffectParam = VisualEffectParam.parseFrom(MessageNano.toByteArray(mVisualEffectParam));
                    } else if (mAE2EffectParam != null) {
                        faceMagicOrVisualEffectDataCopy.mAE2EffectParam = AE2EffectParam.parseFrom(MessageNano.toByteArray(mAE2EffectParam));
                    }
                }
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
            return faceMagicOrVisualEffectDataCopy;
        }

        /**
         * Replaces the AE2 param without changing mIsFaceMagic, so the new param affects timing
         * only when the holder is not face magic and has no visual param.
         */
        public void updateAEEffectParam(AE2EffectParam aeEffectParam) {
            this.mAE2EffectParam = aeEffectParam;
        }

        /**
         * Leaves every param null and mIsFaceMagic false; clone fills in the fields afterwards.
         */
        public FaceMagicOrVisualEffectData() {
        }
    }
}
