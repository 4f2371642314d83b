/*
 * Converts recording state between the protobuf draft Asset and the app's model objects: filter,
 * makeup, music, magic emoji, body slimming, beauty, resolution, encode key and extracted audit
 * frames. Getters read an immutable Asset. When the asset is null or the sub-message is absent,
 * they return null, 0 or an empty string. Setters take an Asset.Builder and build a fresh
 * sub-message. They then copy ShootInfo (or EncodeInfo) into a builder, set the sub-message and
 * store it back, so the whole sub-message is replaced and only the fields written here survive. A
 * null builder or null model makes every setter a no-op.
 */
package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.AssetOrBuilder;
import com.kuaishou.edit.draft.AuditFrame;
import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.FaceInfo;
import com.kuaishou.edit.draft.RecordFilter;
import com.kuaishou.edit.draft.RecordEvdeLia;
import com.kuaishou.edit.draft.RecordMakeup;
import com.kuaishou.edit.draft.RecordMusic;
import com.kuaishou.edit.draft.RecordSlimming;
import com.kuaishou.edit.draft.RecordSlimmingItem;
import com.kuaishou.edit.draft.Url;
import com.velbeno.gifshow.camera.record.video.extractframe.FrameData;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.migration.migrator.MigratorUtil;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.previewer.utils.BeautifyConfigConverter;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingItem;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.ArrayList;
import java.util.List;

public final class DraftDataUtils {

    /**
     * Only the stored lookup id is used to resolve the filter, through FilterPlugin for the video
     * entrance, so intensity and the other stored fields are not read here. The result is null
     * when no record filter is present, or when the plugin cannot resolve the id; that case is
     * logged.
     */
    public static FilterConfig getFilterConfig(Asset asset) {
        if (asset == null || !asset.getShootInfo().hasRecordFilter()) {
            return null;
        }
        RecordFilter recordFilter = asset.getShootInfo().getRecordFilter();
        FilterConfig config = PluginManager.get(FilterPlugin.class).getFilterInfoFromFilterId(
                recordFilter.getLookupId(),
                FilterPlugin.FilterEntranceType.VIDEO);
        if (config == null) {
            Log.i("getRecordFilter", "getConfig is null ,record LookUpId:" + recordFilter.getLookupId());
        }
        return config;
    }

    /**
     * An empty filter is skipped rather than written, so any filter already in the draft stays as
     * it was. The display name goes into name, nameKey and desname alike, and the display type
     * into subNameKey.
     */
    public static void setFilterConfig(Asset.Builder assetBuilder, FilterConfig filterConfig, int segmentIndex) {
        if (assetBuilder == null || filterConfig == null || filterConfig.isEmptyFilter()) {
            return;
        }

        RecordFilter.Builder recordFilterBuilder = RecordFilter.newBuilder();
        recordFilterBuilder.setAttributes(DraftUtils.createAttributes())
                .setIntensity(filterConfig.mIntensity)
                .setPosition(filterConfig.getPosition())
                .setName(filterConfig.getDisplayName())
                .setSegmentIndex(segmentIndex)
                .setLookupId(filterConfig.mFilterId)
                .setNameKey(filterConfig.getDisplayName())
                .setSubNameKey(filterConfig.getDisplayType())
                .setType(filterConfig.mImageType)
                .setDimension(filterConfig.mDimension)
                .setDesname(filterConfig.getDisplayName());

        // Resource paths are appended in list order. A null or empty list adds none.
        if (!CollectionUtils.isEmpty(filterConfig.mFilterResources)) {
            for (String resource : filterConfig.mFilterResources) {
                recordFilterBuilder.addResourcePaths(resource);
            }
        }

        // ShootInfo read from a builder is an immutable message, so it is copied with toBuilder,
        // changed and set back. Setting the record filter on the asset builder alone would not
        // change the stored ShootInfo.
        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder().setRecordFilter(recordFilterBuilder.build()));
    }

    /**
     * Mirrors setMakeupData field by field. Primary fields give the suite, and each sub-feature
     * maps identify to intensity, the secondary type and index to the part, and the third type and
     * index to the material. Sub-configs keep the stored order.
     */
    public static MakeupConfig getMakeupConfig(Asset asset) {
        if (asset == null || !asset.getShootInfo().hasRecordMakeup()) {
            return null;
        }
        RecordMakeup recordMakeup = asset.getShootInfo().getRecordMakeup();

        MakeupConfig config = new MakeupConfig();
        config.mSuiteId = recordMakeup.getPrimaryTypeNew();
        config.mSuiteIndex = recordMakeup.getPrimaryIndex();

        List<MakeupConfig.SubConfig> subConfigs = new ArrayList<>();
        for (RecordMakeup.SubFeatures features : recordMakeup.getSubFeaturesList()) {
            MakeupConfig.SubConfig subConfig = new MakeupConfig.SubConfig();
            subConfig.mIntensity = features.getIdentify();
            subConfig.mPartId = features.getSecodaryTypeNew();
            subConfig.mPartIndex = features.getSecodaryIndex();
            subConfig.mMaterialId = features.getThirdType();
            subConfig.mMaterialIndex = features.getThirdIndex();
            subConfigs.add(subConfig);
        }
        config.mSubConfigs.addAll(subConfigs);

        return config;
    }

    /**
     * Replaces the whole RecordMakeup, so sub-features from an earlier call are dropped rather
     * than merged.
     */
    public static void setMakeupData(Asset.Builder assetBuilder, MakeupConfig makeupConfig) {
        if (assetBuilder == null || makeupConfig == null) {
            return;
        }
        RecordMakeup.Builder builder = RecordMakeup.newBuilder();
        builder.setAttributes(DraftUtils.createAttributes())
                .setPrimaryIndex(makeupConfig.mSuiteIndex)
                .setPrimaryTypeNew(makeupConfig.mSuiteId);
        for (MakeupConfig.SubConfig mSubConfig : makeupConfig.mSubConfigs) {
            RecordMakeup.SubFeatures.Builder features = RecordMakeup.SubFeatures.newBuilder();
            features.setIdentify(mSubConfig.mIntensity)
                    .setThirdType(mSubConfig.mMaterialId)
                    .setThirdIndex(mSubConfig.mMaterialIndex)
                    .setSecodaryTypeNew(mSubConfig.mPartId)
                    .setSecodaryIndex(mSubConfig.mPartIndex);
            builder.addSubFeatures(features.build());
        }
        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder()
                .setRecordMakeup(builder.build()));
    }

    /**
     * When no RecordMusic was set, the protobuf default instance is read, so the result is its
     * empty string rather than null.
     */
    public static String getMusicData(Asset asset) {
        if (asset == null) {
            return "";
        }
        return asset.getShootInfo().getRecordMusic().getRecordMusicInfo();
    }

    /**
     * Replaces RecordMusic with a message that holds only the info string.
     */
    public static void setMusicData(Asset.Builder assetBuilder, String info) {
        if (assetBuilder == null) {
            return;
        }
        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder()
                .setRecordMusic(RecordMusic.newBuilder()
                        .setRecordMusicInfo(info)
                        .build()));
    }

    /**
     * Inverse of setEvdeLia. It rebuilds the magic emoji model, including its image and resource
     * URL lists, and returns null for a null asset or an unset record.
     */
    public static MagicEmoji.EvdeLia getEvdeLia(Asset asset) {
        if (asset == null) {
            return null;
        }
        RecordEvdeLia recordEvdelia = asset.getShootInfo().getRecordEvdelia();
        // Protobuf returns the shared default instance for an unset message field, so this
        // identity check treats a never-written record as no emoji.
        if (recordEvdelia == RecordEvdeLia.getDefaultInstance()) {
            return null;
        }
        MagicEmoji.EvdeLia evdeLia = new MagicEmoji.EvdeLia();
        evdeLia.mId = recordEvdelia.getId();
        evdeLia.mImage = recordEvdelia.getImageUrl();
        evdeLia.mVersion = recordEvdelia.getVersion();
        evdeLia.mName = recordEvdelia.getName();
        evdeLia.mResource = recordEvdelia.getResourceUrl();
        evdeLia.mResourceType = recordEvdelia.getType();
        // The checksum is kept as a decimal string, written by String.valueOf in setEvdeLia.
        // When it is empty, mChecksum keeps its field default.
        if (!TextUtils.isEmpty(recordEvdelia.getCheckSum())) {
            evdeLia.mChecksum = Long.parseLong(recordEvdelia.getCheckSum());
        }
        evdeLia.mTag = recordEvdelia.getTag();
        evdeLia.mSwitchable = recordEvdelia.getSwitchable();
        evdeLia.mHasMusic = recordEvdelia.getHasAudio();
        evdeLia.mIsOffline = recordEvdelia.getOffline();
        // The draft stores the group id as an int. setEvdeLia parses it back, with an empty id
        // mapped to 0.
        evdeLia.mGroupId = String.valueOf(recordEvdelia.getGroupId());
        evdeLia.mMagicEmojiIndex = recordEvdelia.getSegmentIndex();
        evdeLia.mKmojiJsonData = recordEvdelia.getKmojiConfigString();
        evdeLia.setActivityId(recordEvdelia.getActivityId());

        // A non-empty kmoji config string is what marks the item as kmoji-created; nothing else
        // sets that flag here.
        if (!TextUtils.isEmpty(evdeLia.mKmojiJsonData)) {
            evdeLia.mIsKmojiCreateItem = true;
        }
        // Arrays are sized to the stored lists, so an empty list gives a zero-length array rather
        // than null, which setEvdeLia can iterate.
        evdeLia.mImages = new CDNUrl[recordEvdelia.getImageUrlsList().size()];
        for (int i = 0; i < recordEvdelia.getImageUrlsList().size(); i++) {
            CDNUrl url = new CDNUrl();
            Url imageUrl = recordEvdelia.getImageUrls(i);
            url.mCdn = imageUrl.getCdn();
            url.mUrl = imageUrl.getUrl();
            evdeLia.mImages[i] = url;
        }
        evdeLia.mResources = new CDNUrl[recordEvdelia.getResourceUrlsList().size()];
        for (int i = 0; i < recordEvdelia.getResourceUrlsList().size(); i++) {
            Url imageUrl = recordEvdelia.getResourceUrls(i);
            CDNUrl url = new CDNUrl();
            url.mCdn = imageUrl.getCdn();
            url.mUrl = imageUrl.getUrl();
            evdeLia.mResources[i] = url;
        }
        return evdeLia;
    }

    /**
     * Nullable strings are stored as "": the tag, the kmoji data and an empty group id, which
     * becomes 0. The checksum is written as a decimal string, for example 123 becomes "123", which
     * getEvdeLia parses back. A group id that is not a number makes Integer.parseInt throw
     * NumberFormatException before anything is written to the asset.
     */
    public static void setEvdeLia(Asset.Builder assetBuilder, MagicEmoji.EvdeLia evdeLia) {
        if (assetBuilder == null || evdeLia == null) {
            return;
        }
        RecordEvdeLia.Builder recordEvdeLia = RecordEvdeLia.newBuilder();
        recordEvdeLia.setId(evdeLia.mId)
                .setImageUrl(evdeLia.mImage)
                .setVersion(evdeLia.mVersion)
                .setName(evdeLia.mName)
                .setResourceUrl(evdeLia.mResource)
                .setType(evdeLia.mResourceType)
                .setCheckSum(String.valueOf(evdeLia.mChecksum))
                .setTag(TextUtils.isEmpty(evdeLia.mTag) ? "" : evdeLia.mTag)
                .setSwitchable(evdeLia.mSwitchable)
                .setHasAudio(evdeLia.mHasMusic)
                .setOffline(evdeLia.mIsOffline)
                .setGroupId(TextUtils.isEmpty(evdeLia.mGroupId) ? 0 : Integer.parseInt(evdeLia.mGroupId))
                .setSegmentIndex(evdeLia.mMagicEmojiIndex)
                .setKmojiConfigString(TextUtils.isEmpty(evdeLia.mKmojiJsonData) ? "" : evdeLia.mKmojiJsonData)
                .setActivityId(evdeLia.getActivityId())
                .build();

        // mImages and mResources must be non-null for these loops. getEvdeLia always fills them,
        // with zero-length arrays when the lists are empty.
        for (CDNUrl url : evdeLia.mImages) {
            Url.Builder builder = Url.newBuilder();
            builder.setCdn(url.mCdn)
                    .setUrl(url.mUrl)
                    .build();
            // Adding the Url builder builds it at this point, so each entry stores its own cdn and
            // url pair in array order.
            recordEvdeLia.addImageUrls(builder);
        }
        for (CDNUrl url : evdeLia.mResources) {
            Url.Builder builder = Url.newBuilder();
            builder.setCdn(url.mCdn)
                    .setUrl(url.mUrl)
                    .build();
            recordEvdeLia.addResourceUrls(builder);
        }
        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder().setRecordEvdelia(recordEvdeLia));
    }

    /**
     * Writes one item per real config. The item's value falls back to the item's default intensity
     * when the config holds no intensity value. Two summary flags are computed over the same pass.
     */
    public static void setSlimmingConfig(Asset.Builder assetBuilder, BodySlimmingSession bodySlimmingSession) {
        if (assetBuilder == null || bodySlimmingSession == null) {
            return;
        }

        RecordSlimming.Builder recordSlimming = RecordSlimming.newBuilder();
        boolean isAnyAdjusted = false;
        boolean isAllNoneValue = true;
        for (BodySlimmingConfig config : bodySlimmingSession.getRealConfigs()) {
            BodySlimmingItem item = config.getItem();
            Integer intensityValue = config.getIntensity().getValue();
            recordSlimming.addItems(RecordSlimmingItem.newBuilder()
                    .setValue(intensityValue != null ? intensityValue : item.getDefaultIntensity())
                    .setName(item.getLoggerName())
                    .setType(item.getDraftType()));

            // Becomes true once any config is adjusted and stays true.
            if (!isAnyAdjusted && config.isAdjusted()) {
                isAnyAdjusted = true;
            }
            // Stays true only while every config so far has no effect, and once false it never
            // returns to true. Configs [none, effect, none] give true, false, false, and an empty
            // session leaves it true.
            if (isAllNoneValue && !config.hasEffect()) {
                isAllNoneValue = true;
            } else {
                isAllNoneValue = false;
            }
        }

        recordSlimming.setAttributes(DraftUtils.createAttributes())
                .setIsAnyAjusted(isAnyAdjusted)
                .setIsAllNoneValue(isAllNoneValue);

        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder().setRecordSlimming(recordSlimming));
    }

    /**
     * The config id passed to the converter is derived from the stored beauty itself via
     * MigratorUtil. The result is null when the asset, its shoot info or its beauty is absent.
     */
    public static BeautifyConfig getBeautifyConfigForV5(Asset asset) {
        if (asset == null || !asset.hasShootInfo() || !asset.getShootInfo().hasBeauty()) {
            return null;
        }
        return BeautifyConfigConverter.convertFromDraftToBeautifyConfig(asset.getShootInfo().getBeauty(),
                MigratorUtil.getConfigIdFromDraft(asset.getShootInfo().getBeauty()));
    }

    /**
     * The converter may return null. In that case the draft is left untouched and null is
     * returned, so the caller can tell that nothing was stored.
     */
    public static Beauty setDraftBeautyAndReturnBeauty(Asset.Builder assetBuilder,
                                                       BeautifyConfig beautifyConfig) {
        if (assetBuilder == null || beautifyConfig == null) {
            return null;
        }
        Beauty beauty = BeautifyConfigConverter.convertToDraftBeauty(beautifyConfig,
                MigratorUtil.getFeatureIdFromConfigId(beautifyConfig.mId));
        if (beauty != null) {
            assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder().setBeauty(beauty));
        }
        return beauty;
    }

    /**
     * Reads the stored beauty and passes the intensity through to the converter unchanged; it
     * returns null when no beauty is stored.
     */
    public static ActionHost getPhotoMetaBeauty(Asset asset, int intensity) {
        if (asset == null || !asset.hasShootInfo() || !asset.getShootInfo().hasBeauty()) {
            return null;
        }
        return BeautifyConfigConverter.convertFromDraftToPhotoMetaBeauty(asset.getShootInfo().getBeauty(), intensity);
    }

    /**
     * Returns 0 for a null asset or one without shoot info.
     */
    public static int getResolutionValue(Asset asset) {
        if (asset == null || !asset.hasShootInfo()) {
            return 0;
        }
        return asset.getShootInfo().getResolutionValue();
    }

    public static void setResolutionValue(Asset.Builder assetBuilder, int value) {
        if (assetBuilder == null) {
            return;
        }
        assetBuilder.setShootInfo(assetBuilder.getShootInfo().toBuilder()
                .setResolutionValue(value));
    }

    /**
     * The encode key lives in EncodeInfo, not ShootInfo. Only paramsKey changes, and the other
     * EncodeInfo fields are kept.
     */
    public static void setEncodeKey(Asset.Builder assetBuilder, String paramsKey) {
        if (assetBuilder == null) {
            return;
        }
        assetBuilder.setEncodeInfo(assetBuilder.getEncodeInfo().toBuilder().setParamsKey(paramsKey));
    }

    /**
     * Accepting AssetOrBuilder lets callers read the key from a built asset or from a builder
     * mid-edit. A null argument gives "".
     */
    public static String getEncodeKey(AssetOrBuilder assetOrBuilder) {
        if (assetOrBuilder == null) {
            return "";
        }
        return assetOrBuilder.getEncodeInfo().getParamsKey();
    }

    /**
     * Appends audit frames after any already in the draft; it does not replace them. Each frame
     * file is registered with assetDraft, and the reference that call returns is stored, so
     * assetDraft must be non-null whenever the list is non-empty. Each face adds its track id and
     * confidence. ShootInfo is copied once before the loop and set once after it, and the elapsed
     * time is logged.
     */
    public static void setExtractFrames(AssetDraft assetDraft, Asset.Builder assetBuilder, List<FrameData> frameDataList) {
        if (assetBuilder == null || frameDataList == null || frameDataList.isEmpty()) {
            return;
        }
        long startTime = Utils.now();
        Asset.ShootInfo.Builder builder = assetBuilder.getShootInfo().toBuilder();
        for (FrameData data : frameDataList) {
            AuditFrame.Builder auditFrame = AuditFrame.newBuilder();
            auditFrame.setFile(assetDraft.registerExternalFile(data.mFrameImageFile.getAbsolutePath()));
            for (FrameData.FrameFaceData faceData : data.mFaceData) {
                FaceInfo.Builder faceInfo = FaceInfo.newBuilder()
                        .setFaceId(faceData.mTrackId)
                        .setConfidence(faceData.mConfidence);
                auditFrame.addFaceInfo(faceInfo);
            }
            builder.addAuditFrame(auditFrame);
        }
        assetBuilder.setShootInfo(builder.build());
        Log.i("ExtractFrame", "setExtractFrames cost " + Utils.since(startTime));
    }
}
