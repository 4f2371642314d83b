/*
 * Builds a LinkLogConfig rooted at a log directory chosen in order of preference. The caller's
 * path is used first if it exists or can be created, then a fixed folder on external storage, and
 * finally the app's private files directory.
 */
package app.misc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.kwai.chat.kwailink.data.LinkLogConfig;
import com.velbeno.utility.TextUtils;

import java.io.File;

/**
 * LinkLog 配置获取工厂
 */
public class LinkLogConfigFactory {

    /**
     * Base of the fallback directory CONFIG_DIR/kwaiimsdk/kwaisignal. Being public and non-final,
     * it can be reassigned before resolving.
     */
    @SuppressLint("SdCardPath")
    public static File CONFIG_DIR = new File("/mnt/sdcard/app_config/.files");

    public static LinkLogConfig createLinkLogConfig(@androidx.annotation.NonNull Context context, String linkLogDir, boolean isEnableLog) {
        File linkLogDirFile = LinkLogConfigFactory.resolveLogDir(context, linkLogDir);
        // Logs the chosen path, or a placeholder text when the directory is null.
        Log.d("LogFilePathUtil", linkLogDirFile != null ? linkLogDirFile.getAbsolutePath() : "link log file is null");
        LinkLogConfig logConfig = new LinkLogConfig(linkLogDirFile);
        logConfig.setLogLevel(63);
        // 3 × 24 × 3600 × 1000 = 259,200,000 ms, computed as a long.
        logConfig.setFileKeepPeriod(3 * 24 * 3600 * 1000L);//3天前的日志清除
        logConfig.setEnableLinkLog(isEnableLog);
        return logConfig;
    }

    public static File resolveLogDir(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String externalLogFile) {

        // 当传入的文件路径可用时，信任直接创建即可
        if (!TextUtils.isEmpty(externalLogFile)) {
            File dirFile = new File(externalLogFile);
            // exists() is checked first because mkdirs() returns false for a directory that
            // already exists.
            if (dirFile.exists() || dirFile.mkdirs()) {
                return dirFile;
            }
        }

        //取默认路径
        String imsdkDirName = "kwaiimsdk";
        String linkDirName = "kwaisignal";
        // A single mkdirs call creates both the kwaiimsdk and the kwaisignal levels.
        File dirFile = new File(CONFIG_DIR + File.separator + imsdkDirName, linkDirName);
        if (dirFile.exists() || dirFile.mkdirs()) {
            return dirFile;
        }

        // 默认路径不可用，使用app私有目录
        return context.getFilesDir();
    }

}
