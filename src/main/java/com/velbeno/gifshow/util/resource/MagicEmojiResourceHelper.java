package com.velbeno.gifshow.util.resource;

import android.os.Build;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the magic emoji resources and ylab models live on disk, and which of the models a magic
 * face names (its mYModels, by resource name) still have to be downloaded.
 */
public final class MagicEmojiResourceHelper {

  /** The models whose folders are checked against the config and refreshed when it changes. */
  public static final List<BaseCategory> RESOURCE_CHECK_LIST =
      Collections.unmodifiableList(Arrays.<BaseCategory>asList(MagicModel.values()));

  /** Whether a model's folder exists, by resource name; filled lazily, set on download. */
  private static final Map<String, Boolean> sMagicModelExistMap = new ConcurrentHashMap<>();

  private MagicEmojiResourceHelper() {}

  /** Magic emoji render with OpenGL ES 3, which Android offers from 4.3 (API 18) on. */
  public static boolean isDeviceSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
  }

  /** A file or folder of the magic emoji resources, e.g. ".vf" for the 3D face resource. */
  public static File getMagicEmojiPath(String name) {
    return new File(AppContextHolder.get().getAppContext().getFilesDir(), name);
  }

  public static String getFace3DResPath() {
    return getMagicEmojiPath(".vf").getAbsolutePath();
  }

  public static String getDeformJsonPath() {
    return getMagicEmojiPath(".deform").getAbsolutePath();
  }

  /** The face tracking data is the landmark model; the path may not exist yet. */
  public static String getYCNNTrackDataPath() {
    return MagicModel.MAGIC_YCNN_LANDMARK.getResourceDir();
  }

  /** Folder of each downloaded model by resource name; a new map the caller may add to. */
  public static Map<String, String> getYlabPathMap() {
    Map<String, String> map = new HashMap<>();
    for (MagicModel model : MagicModel.values()) {
      if (isMagicModelExist(model)) {
        map.put(model.getResourceName(), model.getResourceDir());
      }
    }
    return map;
  }

  public static void setMagicModelStatus(String resourceName, boolean exist) {
    sMagicModelExistMap.put(resourceName, exist);
  }

  public static void resetMagicExistMap() {
    sMagicModelExistMap.clear();
  }

  /** The names among models whose resources are not on disk; null when models is null. */
  public static List<String> getNeedDownloadYModels(List<String> models) {
    if (models == null) {
      return null;
    }
    List<String> result = new ArrayList<>();
    for (String name : models) {
      BaseCategory category = toCategory(name);
      if (category != null && !isMagicModelExist(category)) {
        result.add(name);
      }
    }
    return result;
  }

  public static boolean isNeedDownloadYModels(List<String> models) {
    List<String> needDownload = getNeedDownloadYModels(models);
    return needDownload != null && !needDownload.isEmpty();
  }

  /** The categories of the named models; names no model or ycnn category has are skipped. */
  public static List<BaseCategory> toCategories(List<String> models) {
    if (models == null) {
      return null;
    }
    List<BaseCategory> result = new ArrayList<>();
    for (String name : models) {
      BaseCategory category = toCategory(name);
      if (category != null) {
        result.add(category);
      }
    }
    return result;
  }

  private static BaseCategory toCategory(String name) {
    for (MagicModel model : MagicModel.values()) {
      if (model.getResourceName().equals(name)) {
        return model;
      }
    }
    for (Category category : Category.values()) {
      if (category.useYcnnModelConfig() && category.getResourceName().equals(name)) {
        return category;
      }
    }
    return null;
  }

  private static boolean isMagicModelExist(BaseCategory category) {
    Boolean exist = sMagicModelExistMap.get(category.getResourceName());
    if (exist == null) {
      exist = new File(category.getResourceDir()).exists();
      sMagicModelExistMap.put(category.getResourceName(), exist);
    }
    return exist;
  }
}
