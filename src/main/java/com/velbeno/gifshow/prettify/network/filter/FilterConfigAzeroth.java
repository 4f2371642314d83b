/*
 * Holds one filter entry as Gson reads it from the merged filter payload and converts it into the
 * app's FilterConfig. The static map copies most fields straight across, but stores filterType as
 * the target's page type. It also reduces the CDN url data to single urls: the first icon url
 * becomes the thumbnail, and the first url of the first resource group becomes a one-element
 * download list.
 */
package com.velbeno.gifshow.prettify.network.filter;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.OperationMaskTag;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜合并配置
 */
public class FilterConfigAzeroth implements Serializable {

    /**
     * Fixed so that Java-serialized instances stay readable while the class keeps this value.
     */
    public static final long serialVersionUID = 6446174104009919216L;

    /**
     * filterType values that the response migrater reads on each group to route it to the normal
     * list, the enhanced slot or the photo-movie list.
     */
    public static final int FILTER_TYPE_NORMAL = 1;
    public static final int FILTER_TYPE_PHOTO_MOVIE = 2;
    public static final int FILTER_TYPE_ENHANCED = 3;

    /**
     * Builds a fresh FilterConfig on each call, and s must be non-null. Lists and arrays such as
     * filterNameList, zipSourceFile and bottomTag are assigned by reference, so the target shares
     * them with s.
     */
    public static FilterConfig map(FilterConfigAzeroth s) {
        FilterConfig target = new FilterConfig();
        target.mMinVersion = s.mMinVersion;
        target.mSourceType = s.mSourceType;
        target.mZipSourceFile = s.mZipSourceFile;
        target.mFilterId = s.mFilterId;
        target.mFilterName = s.mFilterName;
        // filterType lands in mPageType; FilterConfig receives it under that name.
        target.mPageType = s.mFilterType;
        target.setDisplayName(s.mDisplayName);
        target.mIntensity = s.mIntensity;
        target.mRatioIntensity = s.mRatioIntensity;
        target.mImageType = s.mImageType;
        target.mDimension = s.mDimension;
        // 设置autoDownload
        target.mAutoDownload = s.mAutoDownload;
        target.mFilterResources = s.mFilterResources;
        // 设置icon缩略图的url
        if (s.mThumbImageUrls != null && s.mThumbImageUrls.length > 0) {
            // 取第一个 Url 来显示缩略图
            target.mThumbImageUrl = s.mThumbImageUrls[0].mUrl;
        }
        // 设置滤镜资源下载的url
        if (s.mFilterResourcesUrls != null && !s.mFilterResourcesUrls.isEmpty()) {
            // Only the outer list is checked for emptiness, so the first group must hold at least
            // one url because element 0 is read without a length check. Example: resourceUrls [[a,
            // b], [c]] gives mFilterResourcesUrl = [a]. When resourceUrls is null or empty, the
            // target keeps its own default.
            CDNUrl[] downloadUrls = s.mFilterResourcesUrls.get(0);
            List<String> result = new ArrayList<>();
            // 只取第一组的第一个 Url
            result.add(downloadUrls[0].mUrl);
            target.mFilterResourcesUrl = result;
        }

        target.mColorFilterType = s.mColorFilterType;

        target.mOperationMaskTag = s.mBottomMaskTag;

        return target;
    }

    // 滤镜资源 ID
    @SerializedName(value = "filterId")
    public int mFilterId;

    // 是否自动下载
    @SerializedName(value = "autoDownload")
    public boolean mAutoDownload;
    /**
     * 滤镜包名
     */
    @SerializedName(value = "filterName")
    public String mFilterName;

    /**
     * 滤镜包后面展示的名称
     */
    @SerializedName(value = "displayName")
    public String mDisplayName;
    /**
     * 滤镜强度
     */
    @SerializedName(value = "intensity")
    public float mIntensity;
    /**
     * 滤镜强度比率
     */
    @SerializedName(value = "ratioIntensity")
    public float mRatioIntensity = 1.0f;
    @SerializedName(value = "imageType")
    public int mImageType;
    /**
     * 图片的维度
     */
    @SerializedName(value = "dimension")
    public int mDimension;
    /**
     * Azeroth 下发的缩略图
     */
    @SerializedName(value = "iconUrls")
    public CDNUrl[] mThumbImageUrls;
    /**
     * Passed to mFilterResources unchanged, as the same list object.
     */
    @SerializedName(value = "filterNameList")
    public List<String> mFilterResources;
    /**
     * 滤镜资源下载的 cdnurl
     */
    @SerializedName(value = "resourceUrls")
    public List<CDNUrl[]> mFilterResourcesUrls;
    /**
     * Keeps all of its CDN urls in the mapping, unlike iconUrls and resourceUrls, which are cut
     * down to one url each.
     */
    @SerializedName(value = "zipSourceFile")
    public CDNUrl[] mZipSourceFile;
    /**
     * 1 普通滤镜 2 拍照电影 3 增强滤镜
     */
    @SerializedName(value = "filterType")
    public int mFilterType;

    @SerializedName(value = "sourceType")
    public int mSourceType;
    /**
     * 滤镜对应大版本
     */
    @SerializedName(value = "minVersion")
    public int mMinVersion;
    /**
     * The class has an implicit no-arg constructor, so Gson runs this initializer and the value
     * stays 2 when colorType is absent. The same holds for ratioIntensity's 1.0f.
     */
    @SerializedName(value = "colorType")
    public int mColorFilterType = 2;

    @SerializedName(value = "bottomTag")
    public OperationMaskTag mBottomMaskTag;
}
