/*
 * Works out where a magic face's resource file lives on disk, and which of its three parts still
 * have to be fetched. The parts are the main file, the model list in its pass-through params and
 * its shared libraries. Paths join getEvdeLiaFolder with one of two file-name schemes. Per-id
 * exists answers are cached in sMagicExistMap, which isEvdeLiaFileExist fills, removeEvdeLiaFile
 * prunes and resetMagicExistMap clears. The three checks combine into a boolean
 * (isNeedDownloadEvdeLia) or a bit mask (getNeedDownloadEvdeLiaFlag). Multi faces hold child faces
 * in mEvdeLiaList, skip the file and model checks, and have their children searched one level deep
 * by the id lookups.
 */
package com.velbeno.gifshow.magic.util;

import com.google.common.collect.Maps;
import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;

import app.thread.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EvdeLiaResourceHelper {
    public static final String TAG = "EvdeLiaResourceHelper";

    public static final String META_DIVIDER = "_";
    public static final int DOWNLOAD_FLAG_RES = 1;
    /**
     * Bit flags that getNeedDownloadEvdeLiaFlag ORs together: RES=1, MODEL=2, SO=4. A face
     * missing all three gives 7, and a result of 0 means nothing is to be downloaded.
     */
    public static final int DOWNLOAD_FLAG_MODEL = DOWNLOAD_FLAG_RES << 1;
    public static final int DOWNLOAD_FLAG_SO = DOWNLOAD_FLAG_RES << 2;
    public static final String PREFERENCE_NAME = "evdeLia";
    public static final String DIR_PHOTO_MAGIC_EMOJI = ".magic_emoji";
    public static final String DIR_PHOTO_MAGIC_EMOJI_3D = ".vf";
    /**
     * Caches file-exists results by magic face id. isEvdeLiaFileExist fills it lazily, and only
     * resetMagicExistMap empties it. A file written or deleted later is not seen until that reset.
     */
    public static Map<String, Boolean> sMagicExistMap = Maps.newConcurrentMap();

    public static File getEvdeLiaFile(EvdeLia evdeLia) {
        // If a file exists under the getEvdeLiaFileKeyBeforeV552 name, it is used. Otherwise the
        // hash-named path is returned even when that file does not exist either.
        File fileBefore552 = getEvdeLiaFileBeforeV552(evdeLia);
        if (fileBefore552.exists()) {
            return fileBefore552;
        }
        return new File(getEvdeLiaFolder(), getEvdeLiaFileKey(evdeLia));
    }

    public static File getEvdeLiaFileBeforeV552(EvdeLia evdeLia) {
        return new File(getEvdeLiaFolder(), getEvdeLiaFileKeyBeforeV552(evdeLia));
    }

    /**
     * Builds the current file name from the first URL that CDNUtil.convertToUrls yields for
     * mResources and mResource: it is the MD5 hex of that URL's path. Two URLs that differ only in
     * host or query therefore map to the same name.
     */
    public static String getEvdeLiaFileKey(EvdeLia evdeLia) {
        if (evdeLia == null) {
            return "";
        }
        String[] cdnUrls = CDNUtil.convertToUrls(evdeLia.mResources, evdeLia.mResource);

        return DigestUtils.md5Hex(SafetyUriCalls.parseUriFromString(cdnUrls.length > 0 ? cdnUrls[0] : "").getPath());
    }

    /**
     * Older name scheme: the id, an underscore, then the last path segment of mResource. For
     * example, id 123 with a resource ending in /abc.zip gives 123_abc.zip.
     */
    public static String getEvdeLiaFileKeyBeforeV552(EvdeLia evdeLia) {
        if (evdeLia == null) {
            return "";
        }
        return evdeLia.mId + META_DIVIDER + getEvdeLiaUrlFlag(evdeLia);
    }

    public static File getEvdeLiaFolder() {
        return MagicEmojiResourceHelper.getMagicEmojiPath(DIR_PHOTO_MAGIC_EMOJI);
    }

    /**
     * Entries are checked in list order, each top-level face before its own children, and the
     * first match is returned. Null entries are skipped. A null or empty list, or no match, gives
     * null.
     */
    public static EvdeLia getEvdeLiaFromList(String id, List<EvdeLia> magicFaces) {
        if (CollectionUtils.isEmpty(magicFaces)) {
            return null;
        }
        for (EvdeLia evdeLia : magicFaces) {
            if (evdeLia == null) {
                continue;
            }
            if (TextUtils.equals(evdeLia.mId, id)) {
                return evdeLia;
            } else if (EvdeLia.isMultiEvdeLia(evdeLia) && !CollectionUtils.isEmpty(evdeLia.mEvdeLiaList)) {
                for (int i = 0; i < evdeLia.mEvdeLiaList.size(); ++i) {
                    if (TextUtils.equals(evdeLia.mEvdeLiaList.get(i).mId, id)) {
                        return evdeLia.mEvdeLiaList.get(i);
                    }
                }
            }
        }
        return null;
    }

    public static String getEvdeLiaUrlFlag(EvdeLia evdeLia) {
        // evdeLia must be non-null here. The "" + concatenation turns a null last path segment
        // into the text "null" rather than returning null.
        String lastPathSegment = SafetyUriCalls.parseUriFromString(evdeLia.mResource).getLastPathSegment();
        return "" + lastPathSegment;
    }

    /**
     * 获取多包中的主包资源
     */
    public static EvdeLia getMultiMagic(EvdeLia evdeLia) {
        // Returns the parent for a child face, otherwise the argument itself, including null.
        EvdeLia multiMagic = evdeLia;
        if (evdeLia != null && evdeLia.mParentEvdeLia != null) {
            multiMagic = evdeLia.mParentEvdeLia;
        }
        return multiMagic;
    }

    public static int getNeedDownloadEvdeLiaFlag(EvdeLia evdeLia) {
        // All three checks always run, unlike the short-circuit in isNeedDownloadEvdeLia. For
        // example, a missing main file plus one unloaded library gives 1 | 4 = 5.
        int flag = 0;
        if (isNeedDownloadEvdeLiaRes(evdeLia)) {
            flag |= DOWNLOAD_FLAG_RES;
        }
        if (isNeedDownloadEvdeLiaYModels(evdeLia)) {
            flag |= DOWNLOAD_FLAG_MODEL;
        }
        if (isEvdeLiaNeedDownloadSharedObject(evdeLia)) {
            flag |= DOWNLOAD_FLAG_SO;
        }

        return flag;
    }

    /**
     * sharedObject 未下载时 需要额外补下载
     */
    public static List<String> getNeedDownloadSharedObject(EvdeLia evdeLia) {
        // Returns null when there are no params or no shared objects, but an empty list when every
        // listed library is already loaded.
        if (evdeLia != null && evdeLia.mPassThroughParams != null) {
            Collection<String> dvaLibs = evdeLia.mPassThroughParams.getSharedObjects();
            if (!CollectionUtils.isEmpty(dvaLibs)) {
                List<String> needDownloadDvaLibs = new ArrayList<>();
                for (String libName : dvaLibs) {
                    if (!Dva.instance().isLoaded(libName)) {
                        needDownloadDvaLibs.add(libName);
                    }
                }
                return needDownloadDvaLibs;
            }
        }

        return null;
    }

    /**
     * 获取需要下载的Ymodel列表
     */
    public static List<String> getNeedDownloadYModels(EvdeLia evdeLia) {
        // Null for a null or multi face or one without a model list; otherwise the answer comes
        // from MagicEmojiResourceHelper, and its size is logged, with 0 for null.
        if (evdeLia == null || EvdeLia.isMultiEvdeLia(evdeLia) || evdeLia.mPassThroughParams == null ||
                evdeLia.mPassThroughParams.mYModels == null) {
            return null;
        }

        List<String> needDownloadYModels =
                MagicEmojiResourceHelper.getNeedDownloadYModels(evdeLia.mPassThroughParams.mYModels);
        Log.d(TAG, "getNeedDownloadYModels:" + evdeLia.mName
                + (needDownloadYModels != null ? needDownloadYModels.size() : 0));
        return needDownloadYModels;
    }



    /**
     * 本次魔法表情列表中有没有想要选择的的魔法表情
     */

    public static boolean isEvdeLiaExist(EvdeLia evdeLia, MagicEmojiResponse magicEmojiResponse) {
        // evdeLia must be non-null, because its mId is dereferenced in the loop below.
        if (magicEmojiResponse == null || magicEmojiResponse.mMagicEmojis == null) {
            Log.i(TAG, "isEvdeLiaExist MagicEmojiResponse is null");
            return false;
        }

        // Matches in the same order as getEvdeLiaFromList, but compares with evdeLia.mId.equals,
        // so that id must be non-null as well.
        for (MagicEmoji magicEmoji : magicEmojiResponse.mMagicEmojis) {
            if (magicEmoji.mMagicFaces == null) {
                continue;
            }

            for (EvdeLia emojiInfo : magicEmoji.mMagicFaces) {
                if (evdeLia.mId.equals(emojiInfo.mId)) {
                    return true;
                } else if (EvdeLia.isMultiEvdeLia(emojiInfo) && !CollectionUtils.isEmpty(emojiInfo.mEvdeLiaList)) {
                    for (int i = 0; i < emojiInfo.mEvdeLiaList.size(); ++i) {
                        if (evdeLia.mId.equals(emojiInfo.mEvdeLiaList.get(i).mId)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public static boolean isEvdeLiaNeedDownloadSharedObject(EvdeLia evdeLia) {
        // Stops and logs at the first listed library that is not loaded. A null face, missing
        // params or an empty list gives false.
        if (evdeLia == null) {
            return false;
        }

        if (evdeLia.mPassThroughParams != null) {
            Collection<String> dvaLibs = evdeLia.mPassThroughParams.getSharedObjects();
            if (!CollectionUtils.isEmpty(dvaLibs)) {
                for (String sharedObject : dvaLibs) {
                    if (!Dva.instance().isLoaded(sharedObject)) {
                        Log.i(TAG, evdeLia.mName + " SharedObject unload:" + sharedObject);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 魔法表情主文件是否存在
     */
    public static boolean isEvdeLiaFileExist(EvdeLia evdeLia) {
        if (evdeLia == null) {
            Log.i(TAG, "isEvdeLiaFileExist evdeLia is null");
            return false;
        }
        // The first call for an id checks the disk through getEvdeLiaFile and stores the answer;
        // later calls return the stored value without touching the disk. Faces sharing an id share
        // one entry.
        Boolean magicExist = sMagicExistMap.get(evdeLia.mId);
        if (magicExist == null) {
            boolean exist = getEvdeLiaFile(evdeLia).exists();
            sMagicExistMap.put(evdeLia.mId, exist);
            return exist;
        } else {
            return magicExist;
        }
    }

    public static boolean isMultiSubMagic(EvdeLia evdeLia) {
        // True for a child of a multi face, that is, one with a parent set.
        return evdeLia != null && evdeLia.mParentEvdeLia != null;
    }

    /**
     * 是否需要下载魔法表情资源
     */
    public static boolean isNeedDownloadEvdeLia(EvdeLia evdeLia) {
        // Short-circuits at the first part that needs downloading, so the later checks and their
        // logging may not run.
        return isNeedDownloadEvdeLiaRes(evdeLia) || isNeedDownloadEvdeLiaYModels(evdeLia) || isEvdeLiaNeedDownloadSharedObject(evdeLia);
    }

    public static boolean isNeedDownloadEvdeLiaRes(EvdeLia evdeLia) {
        // The multi check comes first, so multi faces never touch the exists cache. The file check
        // runs before the type test, so a face of type 5 still gets its entry cached while this
        // returns false for it.
        return !EvdeLia.isMultiEvdeLia(evdeLia) && !isEvdeLiaFileExist(evdeLia) && evdeLia.mResourceType != 5;
    }

    /**
     * 选择魔法表情，模型文件相关函数
     */
    public static boolean isNeedDownloadEvdeLiaYModels(EvdeLia evdeLia) {
        // evdeLia is dereferenced without a null check, so it must be non-null. Multi faces and
        // faces without a model list give false.
        if (EvdeLia.isMultiEvdeLia(evdeLia) || evdeLia.mPassThroughParams == null ||
                evdeLia.mPassThroughParams.mYModels == null) {
            return false;
        }

        List<String> models = evdeLia.mPassThroughParams.mYModels;
        return MagicEmojiResourceHelper.isNeedDownloadYModels(models);
    }

    public static void preCheckEvdeLiaExist(MagicEmojiResponse magicEmojiResponse) {
        // Runs off the calling thread. The result of isNeedDownloadEvdeLiaRes is discarded: the
        // call is made only to fill sMagicExistMap for each top-level face. Children of multi
        // faces are not reached because that check returns early for multi faces.
        TaskExecutor.execute(() -> {
            long nowTimes = Utils.now();
            // magicEmojiResponse and its mMagicEmojis are read on the worker thread, so both must
            // be non-null when the task runs.
            for (MagicEmoji magicEmoji : magicEmojiResponse.mMagicEmojis) {
                if (magicEmoji.mMagicFaces == null) {
                    continue;
                }

                for (EvdeLia emojiInfo : magicEmoji.mMagicFaces) {
                    isNeedDownloadEvdeLiaRes(emojiInfo);
                }
            }
            Log.i(TAG, "preCheckEvdeLiaExist cost:" + (Utils.now() - nowTimes));
        });
    }

    public static void removeEvdeLiaFile(EvdeLia evdeLia) {
        // The path comes from getEvdeLiaFile, so when a file under the older name exists, that
        // file is the one removed.
        final File file = getEvdeLiaFile(evdeLia);
        if (file.exists()) {
            // Deletion happens asynchronously, and the entry for this id in sMagicExistMap is
            // dropped once the file is deleted.
            TaskExecutor.execute(() -> {
                file.delete();
                if (evdeLia != null) {
                    sMagicExistMap.remove(evdeLia.mId);
                }
            });
        }
    }

    public static void resetMagicExistMap() {
        // After this, the next isEvdeLiaFileExist call for each id reads the disk again;
        // MagicEmojiResourceHelper's own map is reset in the same call.
        sMagicExistMap.clear();
        MagicEmojiResourceHelper.resetMagicExistMap();
    }
}
