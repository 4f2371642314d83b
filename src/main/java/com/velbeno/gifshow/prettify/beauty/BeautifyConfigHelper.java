/*
 * Keeps process-wide beauty settings in static fields: the last-used config, the live config, a
 * list of saved configs, and a list of defaults read from an asset. Defaults are parsed lazily.
 * Per index, they take whitening, ruddy and softening values from the plugin, and the shared
 * default entries are handed out directly. Saved configs come from local storage and fall back to
 * clones of the defaults. ensureConfigInit must run before sConfig is read, and
 * getLastBeautyConfig does that for callers. The class also lists the model and resource
 * categories beauty needs, and downloads any that are missing off the main thread.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.ui.strings.BubbleAnimationHelper;
import app.thread.TaskExecutor;
import app.gson.config.GsonHolder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public final class BeautifyConfigHelper {
    public static final String TAG = "BeautifyConfigHelper";
    public static final int MAX_DEFAULT_VALUE = 100;
    public static final int MIN_DEFAULT_VALUE = 0;
    /**
     * Last-used config. initConfig fills it from stored JSON, or ensureConfigInit fills it with a
     * clone of the default. It is null when neither yields one.
     */
    public static BeautifyConfig sConfig;
    public static final int STORY_PRETTY_LEVEL = 1;
    /**
     * Set after the stored last and live configs have been parsed, so later ensureConfigInit calls
     * skip re-reading storage.
     */
    public static boolean sConfigInited;
    /**
     * Live config parsed from its own stored JSON. It is null when nothing is stored or parsing
     * fails.
     */
    public static BeautifyConfig sLiveConfig;
    
    public static void downloadBeautifyResource() { //下载美颜资源
        // On the main thread, the method re-posts itself to TaskExecutor and returns, so the file
        // checks and downloads below run on a worker thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            TaskExecutor.execute(() -> {
                downloadBeautifyResource();
            });
            return;
        }
        // Only categories whose files are not yet on disk are requested.
        final List<BaseCategory> needDownResources = getBeauifyNeedDownloadResouce(); //获取需要下载的美颜资源
        for (final BaseCategory category : needDownResources) {
            ResourceManager.downloadImmediately(category);
        }
    }
    
    /**
     * Returns list[i] when it exists, is non-null and lies in 0–100 inclusive; otherwise it
     * returns the fallback n. For example, with list [30, 120]: i=0 gives 30, i=1 gives n because
     * 120 exceeds 100, and i=2 gives n because the index is out of range.
     */
    public static float getDefaultValue(final List<Float> list, final int i, final float n) {
        if (list != null && list.size() > i) {
            final Float n2 = list.get(i);
            if (n2 != null && !(n2 < 0.0f) && !(n2 > 100.0f)) {
                return n2;
            }
        }
        return n;
    }
    
    /**
     * First call parses the stored last and live configs. If no stored last config exists and the
     * flag in BubbleAnimationHelper is still unset, sConfig is seeded from the default and the
     * flag is set; a non-null sConfig also sets the flag. Once the flag is set, a null sConfig
     * stays null on later calls.
     */
    public static void ensureConfigInit() {
        if (!sConfigInited) {
            initConfig();
            initLiveConfig();
            sConfigInited = true;
        }
        if (sConfig == null) {
            if (!BubbleAnimationHelper.isBeautifyConfigInitialized()) {
                final BeautifyConfig defaultConfig = getDefaultConfig();
                // Cloned so that later edits to sConfig do not change the shared default entry.
                sConfig = (defaultConfig == null) ? null : defaultConfig.clone();
                BubbleAnimationHelper.setBeautifyConfigInitialized(true);
            }
        }
        else {
            BubbleAnimationHelper.setBeautifyConfigInitialized(true);
        }
    }
    
    public static List<BaseCategory> getBeauifyNeedDownloadResouce() { //获取需要下载的美颜资源
        final ArrayList<BaseCategory> list = new ArrayList<BaseCategory>();
        final List<BaseCategory> beauifyResourceList = getBeauifyResourceList(); //获取美颜的资源列表
        for (final BaseCategory category : beauifyResourceList) {
            if (!ResourceManager.isResourceFileExist(category)) { //如果该资源还不存在就加入到需要下载的队列
                list.add(category);
            }
        }
        return list;
    }
    
    /**
     * Always four categories: the landmark model, one of two gender models chosen by the
     * experiment flag, the beauty resource, and skin colour detection.
     */
    public static List<BaseCategory> getBeauifyResourceList() { //获取美颜的资源列表
        final ArrayList<BaseCategory> list = new ArrayList<BaseCategory>();
        
        list.add(MagicModel.MAGIC_YCNN_LANDMARK);
        
        final boolean shouldUseFaceAttributesModel = PostExperimentUtils.isUseFaceAttributeModelForGenderDetect(); //是否要实验用face_attribute模型来识别性别
        if (shouldUseFaceAttributesModel) {
            list.add(MagicModel.MAGIC_YCNN_FACE_ATTRIBUTES); //实验：用face_attribute模型来识别性别
        } else {
            list.add(MagicModel.MAGIC_MMU_FACEPROP);  //正常情况: 用FaceProp模型来识别性别
        }
        list.add(Category.BEAUTY_RESOURCE);  //美颜资源
        list.add(Category.MAGIC_YCNN_SKIN_COLOR_DETECTION_V2);
        return list;
    }
    
    /**
     * Fills the sConfigs cache on first use: stored JSON first, after the V4 upgrade step, and
     * otherwise clones of the defaults. Every call renumbers cached entries 1..n by position and
     * returns clones, so callers may edit the result without touching the cache.
     */
    @NonNull
    public static List<BeautifyConfig> getConfigs() { //获取美颜的配置数据
        if (sConfigs.isEmpty()) {
            Log.i(TAG, "getBeautifyConfigs");
            final String s = BubbleAnimationHelper.getBeautifyConfigs();  // 读取本地保存的美颜配置数据
            if (!TextUtils.isEmpty(s)) {
                try {
                    // This local shadows the static field, which is replaced only when the parsed
                    // list is non-empty.
                    final List sConfigs = (List)GsonHolder.GSON.fromJson(s, new TypeToken<List<BeautifyConfig>>() {}.getType());
                    if (!sConfigs.isEmpty()) {
                        BeautifyConfigUpgrader.updateItemForBeautyV4Upgrade(sConfigs, true);
                        BeautifyConfigHelper.sConfigs = sConfigs;
                    }
                }
                catch (JsonSyntaxException | NumberFormatException ex) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("getBeautifyConfigs\n");
                    sb.append(Log.getStackTraceString(ex));
                    Log.e(TAG, sb.toString());
                    // On a parse failure, the raw stored string is reported as a custom event and
                    // the code falls through to the defaults.
                    Logger.logCustomEvent("UnExpectedReporter", s);
                }
            }
            if (sConfigs.isEmpty()) {
                if (sDefaultConfigs.isEmpty()) {
                    readDefaultConfigs();  //读取默认的美颜配置值
                }
                Log.i(TAG, "use DefaultConfigs");
                // Defaults are cloned here so that edits to sConfigs never reach sDefaultConfigs.
                final ArrayList sConfigs2 = new ArrayList<BeautifyConfig>(sDefaultConfigs.size());
                final Iterator<BeautifyConfig> iterator2 = sDefaultConfigs.iterator();
                while (iterator2.hasNext()) {
                    sConfigs2.add(iterator2.next().clone());
                }
                sConfigs = sConfigs2;
            }
        }
        final ArrayList<BeautifyConfig> list = new ArrayList<BeautifyConfig>();
        for (int i = 0; i < sConfigs.size(); ++i) {
            final BeautifyConfig beautifyConfig =  sConfigs.get(i);
            // Writes the id into the cached object itself; for example, the third entry gets mId
            // 3.
            beautifyConfig.mId = i + 1;
            list.add(beautifyConfig.clone());
        }
        return list;
    }
    
    /**
     * Returns the third default (index 2) when there are more than two, otherwise the first. It
     * returns null only when the asset yields nothing, and it hands back the shared instance, not
     * a copy.
     */
    public static BeautifyConfig getDefaultConfig() {
        if (sDefaultConfigs.isEmpty()) {
            readDefaultConfigs(); //读取默认的美颜配置值
        }
        if (sDefaultConfigs.isEmpty()) {
            return null;
        }
        if (sDefaultConfigs.size() > 2) {
            return sDefaultConfigs.get(2);
        }
        return sDefaultConfigs.get(0);
    }
    
    /**
     * Finds a default by mId. Ids are 1-based positions set in readDefaultConfigs, so n=3 matches
     * index 2. An unknown id yields a fresh BeautifyConfig rather than null.
     */
    @NonNull
    public static BeautifyConfig getDefaultConfig(final int n) {
        if (sDefaultConfigs.isEmpty()) {
            readDefaultConfigs();
        }
        for (final BeautifyConfig beautifyConfig : sDefaultConfigs) {
            if (beautifyConfig.mId == n) {
                return beautifyConfig;
            }
        }
        return new BeautifyConfig();
    }
    
    /**
     * Turns the clarity/stereo flag on in the cached sConfig itself, then returns a clone.
     */
    public static BeautifyConfig getLastBeautyConfig() {  //获取 sConfig bean
        ensureConfigInit(); //首先给 sConfig 初始化赋值
        if (sConfig != null) {
            BeautifyConfigV4Converter.setEnableClarityAndStereo(sConfig, true);
        }
        return (sConfig == null) ? null : sConfig.clone();
    }
    
    /**
     * With two or more saved configs, returns a clone of the default whose id matches the second
     * saved entry. Since getConfigs renumbers, that id is 2, which selects the second default.
     * Fewer than two saved configs falls back to the last-used config.
     */
    public static BeautifyConfig getStoryBeautifyConfig() {
        final List<BeautifyConfig> configs = getConfigs();
        if (configs == null || configs.size() <= 1) {
            return getLastBeautyConfig();
        }
        final BeautifyConfig default1 = getDefaultConfig(configs.get(1).mId);
        return (default1 == null) ? null : default1.clone();
    }
    
    /**
     * sConfig ends up null when nothing is stored or the JSON fails to parse; failures are logged.
     */
    public static void initConfig() { //给 sConfig 初始化赋值
        final String l = BubbleAnimationHelper.getLastBeautifyConfig(); //获取本地已保存的美颜配置值
        if (!TextUtils.isEmpty(l)) {
            try {
                sConfig = GsonHolder.GSON.fromJson(l, BeautifyConfig.class);
                return;
            }
            catch (JsonSyntaxException | NumberFormatException ex) {
                final StringBuilder sb = new StringBuilder();
                sb.append("initConfig\n");
                sb.append(Log.getStackTraceString(ex));
                Log.e(TAG, sb.toString());
                sConfig = null;
                return;
            }
        }
        sConfig = null;
    }
    
    /**
     * Same pattern as initConfig, but for the live config and its own stored string.
     */
    public static void initLiveConfig() {
        final String m = BubbleAnimationHelper.getLiveBeautifyConfig();
        if (!TextUtils.isEmpty(m)) {
            try {
                sLiveConfig = GsonHolder.GSON.fromJson(m, BeautifyConfig.class);
                return;
            }
            catch (JsonSyntaxException | NumberFormatException ex) {
                final StringBuilder sb = new StringBuilder();
                sb.append("initLiveConfig\n");
                sb.append(Log.getStackTraceString(ex));
                Log.e(TAG, sb.toString());
                sLiveConfig = null;
                return;
            }
        }
        sLiveConfig = null;
    }
    
    /**
     * True when every category from getBeauifyResourceList already exists locally.
     */
    public static boolean isBeauifyResouceExists() {  //美颜资源是否已经存在，也就是是否在手机本地
        return CollectionUtils.isEmpty(getBeauifyNeedDownloadResouce());
    }
    
    /**
     * Parses the BEAUTY_LIST_V2 asset outside the lock; the lock plus the emptiness re-check keep
     * concurrent callers from adding the list twice. Entry i gets id i+1, plugin overrides at
     * index i for bright, ruddy and soften when valid, then the downgrade step. Errors are logged
     * and leave the list empty, so a later call tries again.
     */
    public static void readDefaultConfigs() {
        try {
            final List sDefaultConfigs = (List)GsonHolder.GSON.fromJson(IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2), new TypeToken<List<BeautifyConfig>>() {}.getType());  //读取默认的美颜配置值
            if (!sDefaultConfigs.isEmpty()) {
                synchronized (BeautifyConfigHelper.sDefaultConfigs) { //同步锁
                    if (BeautifyConfigHelper.sDefaultConfigs.isEmpty()) {
                        final BeautifyPlugin plugin = PluginManager.get(BeautifyPlugin.class);
                        final List<Float> whiteningParams = plugin.getWhiteningParams(); //美白参数
                        final List<Float> ruddyParams = plugin.getRuddyParams();  //白里透红参数
                        final List<Float> softeningParams = plugin.getSofteningParams();  //磨皮参数
                        // Applied before the per-entry overrides and ids; it touches only the
                        // first parsed entry.
                        BeautifyConfigUpgrader.updateItemForBeautyV4Upgrade(sDefaultConfigs, false);
                        final ArrayList sDefaultConfigs2 = new ArrayList<BeautifyConfig>(sDefaultConfigs.size());
                        for (int i = 0; i < sDefaultConfigs.size(); ++i) {
                            final BeautifyConfig beautifyConfig = (BeautifyConfig)sDefaultConfigs.get(i);
                            final int n = i + 1;
                            beautifyConfig.mId = n;
                            beautifyConfig.mSmoothSkinConfig.mBright = getDefaultValue(whiteningParams, i, beautifyConfig.mSmoothSkinConfig.mBright);
                            beautifyConfig.mSmoothSkinConfig.mRuddy = getDefaultValue(ruddyParams, i, beautifyConfig.mSmoothSkinConfig.mRuddy);
                            beautifyConfig.mSmoothSkinConfig.mSoften = getDefaultValue(softeningParams, i, beautifyConfig.mSmoothSkinConfig.mSoften);
                            BeautifyConfigUpgrader.updateV4ItemIfNeedDownGrade(beautifyConfig);
                            sDefaultConfigs2.add(beautifyConfig);
                        }
                        BeautifyConfigHelper.sDefaultConfigs.addAll(sDefaultConfigs2);
                    }
                }
            }
        }
        catch (IOException | JsonSyntaxException | NumberFormatException ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append("readDefaultConfigs\n");
            sb.append(Log.getStackTraceString((Throwable)ex));
            Log.e(TAG, sb.toString());
        }
    }
    
    /**
     * This final list also serves as the lock in readDefaultConfigs. Its entries are handed out
     * uncopied by both getDefaultConfig methods.
     */
    public static final List<BeautifyConfig> sDefaultConfigs;
    /**
     * Replaced wholesale, never with null or an empty parsed list, so it is non-null after static
     * init.
     */
    public static List<BeautifyConfig> sConfigs;
    
    //给 sDefaultConfigs 默认配置列表赋默认值
    static {
        sDefaultConfigs = new ArrayList<BeautifyConfig>(); //默认配置
        sConfigs = new ArrayList<BeautifyConfig>();
    }
}
