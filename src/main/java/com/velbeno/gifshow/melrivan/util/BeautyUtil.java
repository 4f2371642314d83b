/*
 * Turns a beautify configuration into a list of deform items, one per face-shape setting, with
 * each value scaled from a percentage to a fraction. convertToDeformItems builds each item through
 * createDeformItem, which sets the mode and intensity and logs the item. When there is no
 * configuration, it returns a neutral list instead, covering every mode at zero intensity.
 */
package com.velbeno.gifshow.melrivan.util;

import com.velbeno.gifshow.melrivan.model.DeformItem;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.List;

public class BeautyUtil {
    public static final String TAG = "BeautyUtil";

    /**
     * The list follows the order of the add calls: eleven base items, then five more only when
     * supportAdvanceFaceLift is true, then eye width and eye height, giving 13 or 18 items. Each
     * value is divided by 100, so a stored 35 becomes intensity 0.35.
     */
    public static List<DeformItem> convertToDeformItems(BeautifyConfig config, boolean supportAdvanceFaceLift) {
        List<DeformItem> deformItems = new ArrayList<>();
        if (config != null) {
            deformItems.add(createDeformItem(DeformItem.getThinFaceId(), config.mDeformConfig.mThinFace / 100f));
            deformItems.add(createDeformItem(DeformItem.getCutFaceId(), config.mDeformConfig.mCutFace / 100f));
            deformItems.add(createDeformItem(DeformItem.getTinyFaceId(), config.mDeformConfig.mTinyFace / 100f));
            deformItems.add(createDeformItem(DeformItem.getJawId(), config.mDeformConfig.mJaw / 100f));
            deformItems.add(createDeformItem(DeformItem.getEyeDistanceId(), config.mDeformConfig.mEyeDistance / 100f));
            deformItems.add(createDeformItem(DeformItem.getLongNoseId(), config.mDeformConfig.mLongNose / 100f));
            deformItems.add(createDeformItem(DeformItem.getMouthWidthId(), config.mDeformConfig.mMouthWidth / 100f));
            deformItems.add(createDeformItem(DeformItem.getMouthHeightId(), config.mDeformConfig.mMouthHeight / 100f));
            deformItems.add(createDeformItem(DeformItem.getNewNarrowFaceId(), config.mDeformConfig.mNewNarrowFace / 100f));
            deformItems.add(createDeformItem(DeformItem.getHairline(), config.mDeformConfig.mHairline / 100f));
            deformItems.add(createDeformItem(DeformItem.getCanthusId(), config.mDeformConfig.mCanthus / 100f));
            if (supportAdvanceFaceLift) {
                deformItems.add(createDeformItem(DeformItem.getThinCheekboneId(), config.mDeformConfig.mThinCheekbone / 100f));
                deformItems.add(createDeformItem(DeformItem.getMouthId(), config.mDeformConfig.mMouth / 100f));
                deformItems.add(createDeformItem(DeformItem.getThinNoseV5Id(), config.mDeformConfig.mThinNoseV5 / 100f));
                deformItems.add(createDeformItem(DeformItem.getLowerJawboneId(), config.mDeformConfig.mLowerJawbone / 100f));
                deformItems.add(createDeformItem(DeformItem.getThinLowerJawId(), config.mDeformConfig.mThinLowerJaw / 100f));
            }
            // Both eye items read the same mEnlargeEye value, so width and height always get equal
            // intensity.
            deformItems.add(createDeformItem(DeformItem.getEyeWidthId(), config.mDeformConfig.mEnlargeEye / 100f));
            deformItems.add(createDeformItem(DeformItem.getEyeHeightId(), config.mDeformConfig.mEnlargeEye / 100f));
        } else {
            // A null config yields one item for each mode from 0 through getAllModeCount() - 1,
            // all at intensity 0, whatever supportAdvanceFaceLift says. These items bypass
            // createDeformItem and are not logged.
            int count = DeformItem.getAllModeCount();
            for (int i = 0; i < count; i++) {
                final DeformItem item = new DeformItem();
                item.setDeformMode(i);
                item.mIntensity = 0.0f;
                deformItems.add(item);
            }
        }
        return deformItems;
    }

    public static DeformItem createDeformItem(int id, float value) {
        DeformItem item = new DeformItem();
        item.setDeformMode(id);
        item.mIntensity = value;
        // Every item built here is logged at error level through its toString.
        Log.e(TAG, item.toString());
        return item;
    }
}
