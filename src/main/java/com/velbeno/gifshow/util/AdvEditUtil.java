package com.velbeno.gifshow.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import app.common.FilterResourceManager;
import app.util.ResourceUtil;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.FontUtils;
import common.utility.app.context.AppContextHolder;

import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConstants;

import java.io.File;

/**
 * Helpers of the advanced editor: starting the editing engine once, the bold typeface of the text
 * styles, the folder the editor writes its output files to, and small text and file checks.
 */
public final class AdvEditUtil {

  /** The bold face of the text styles, shipped in the app's assets. */
  private static final String HAN_SANS_BOLD = "SourceHanSansCN-Bold.otf";

  private static volatile boolean sSdkInitialized;

  private AdvEditUtil() {
  }

  private static Context context() {
    return AppContextHolder.get().getAppContext();
  }

  /** The frame the draft's first asset was shot in; NONE for a draft without assets. */
  public static Asset.ShootInfo.Resolution getDraftAssetResolution(Workspace workspace) {
    return workspace == null || workspace.getAssetsCount() == 0 ? Asset.ShootInfo.Resolution.NONE
        : workspace.getAssets(0).getShootInfo().getResolution();
  }

  public static boolean isSdkInitialized() {
    return sSdkInitialized;
  }

  /** Starts the editing engine (with its filter resources) unless it runs already. */
  public static synchronized void initializeSDKIfNeeded() {
    if (sSdkInitialized) {
      return;
    }
    FilterResourceManager.INSTANCE.initEditorSdk(context());
    sSdkInitialized = true;
  }

  /** Fetches the editor's resources ahead of use: every filter the edit page offers. */
  public static void downAllResource() {
    PluginManager.get(FilterPlugin.class).downloadAllFilter(FilterPlugin.FilterEntranceType.EDIT);
  }

  /** The bold typeface of the text styles; the system's bold face when the font is missing. */
  public static Typeface getHanSansBold() {
    Typeface typeface = FontUtils.getFromAsset(HAN_SANS_BOLD, context());
    return typeface != null ? typeface : Typeface.DEFAULT_BOLD;
  }

  /** The folder the editor writes its output files (lyrics copies, text pictures) to. */
  public static File getPostOutputFileDir() {
    File dir = new File(context().getFilesDir(), "post_output");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }

  /** The height one line of text takes with {@code paint}: descent less ascent. */
  public static float getTextLineRealHeight(Paint paint) {
    Paint.FontMetrics metrics = paint.getFontMetrics();
    return metrics.descent - metrics.ascent;
  }

  /**
   * Whether every resource file of the filter is on disk, in the folder the filter plugin keeps
   * it in. A filter with no resources has nothing missing.
   */
  public static boolean isFilterResourcesExist(FilterConfig config) {
    if (config.mFilterResources == null) {
      return true;
    }
    String dir = PluginManager.get(FilterPlugin.class).getFilterResourcePath(config);
    for (String resource : config.mFilterResources) {
      if (TextUtils.isEmpty(dir) || !new File(dir, resource).isFile()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The folder the filter resources were last unpacked into, ending in a separator: a filter's
   * resource names are appended to it.
   */
  public static String getLastFilterResourcePath() {
    return FilterConstants.getFilterDir() + File.separator;
  }

  /** Unpacks the filters shipped in the app's assets into the filter cache folder. */
  public static void ensureFilterAssetsCopied() {
    ResourceUtil.INSTANCE.extract(context(), "filter_resource.zip",
        FilterResourceManager.INSTANCE.getFilterCacheDir(context()));
  }

  /** Whether {@code path} names a file that exists. */
  public static boolean isValidFilePath(String path) {
    return !TextUtils.isEmpty(path) && new File(path).isFile();
  }
}
