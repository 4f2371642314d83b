/*
 * Picks and lazily creates the app's storage dirs: a cache dir, a files dir inside it, a gdata
 * dir, a root dir and a private internal dir. Each is resolved once and then reused. Each base dir
 * lives in a volatile field that is set under double-checked locking on its sub dir map, through a
 * holder object and a resolver method. Named sub dirs are then cached in that same map and created
 * on demand. The resolvers prefer shared external storage when it is mounted and usable, fall back
 * to app-specific external or internal dirs, and may copy old data across in a background task.
 * dirEnv supplies the names and flags, so it must be set, or defaulted by ensureDirEnv, before the
 * cache, root or gdata resolvers run.
 */
package app.cache.dir;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.IKwaiDirEnv;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.Log;
import com.velbeno.utility.function.Supplier;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.io.FileUtils;

import androidx.annotation.NonNull;

import app.resources.strings.inject.core.ValueProvider;

import app.thread.TaskExecutor;
import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDirManager {
    /**
     * Base dirs are volatile so that the unlocked first check in getOrCreateDir or ensureFilesDir
     * sees a value fully written by the thread that resolved it.
     */
    public volatile File cacheDir;
    /**
     * Maps a sub dir name to its File under the cache dir; this map's monitor also guards the
     * one-time resolving of cacheDir itself.
     */
    public final Map<String, File> cacheSubDirs = new HashMap();
    public List<Object> candidateDirs = new ArrayList();
    /**
     * Supplies dir names and flags to the resolvers; it stays null until ensureDirEnv fills in a
     * DefaultDirEnv, so a caller may assign its own beforehand.
     */
    public IKwaiDirEnv dirEnv;
    /**
     * The ".files" sub dir of cacheDir, resolved by ensureFilesDir under the filesSubDirs lock.
     */
    public volatile File filesDir;
    public final Map<String, File> filesSubDirs = new HashMap();
    /**
     * Resolved by resolveGdataDir; gdataSubDirs guards its first resolve.
     */
    public volatile File gdataDir;
    public final Map<String, File> gdataSubDirs = new HashMap();
    /**
     * Internal app dir named "cache", resolved by resolvePrivateDir; privateSubDirs only serves as
     * its lock, since no sub dir method reads that map.
     */
    public volatile File privateDir;
    public final Map<String, File> privateSubDirs = new HashMap();
    /**
     * Resolved by resolveRootDir; rootSubDirs guards its first resolve.
     */
    public volatile File rootDir;
    public final Map<String, File> rootSubDirs = new HashMap();
    // Entries that are neither copied nor deleted when data is migrated
    public final FileFilter validDirFilter = f -> (".warmup".equals(f.getName()) || ".hodor".equals(f.getName()) || ".busy".equals(f.getName()) || ".game_apk_cache".equals(f.getName())) ? false : true;

    /**
     * These static getters, and the setters further down, are what the holder classes call to read
     * and write the base dir fields.
     */
    public static File getPrivateDir(AppDirManager manager) {
        return manager.privateDir;
    }

    public static File getRootDir(AppDirManager manager) {
        return manager.rootDir;
    }

    public static File getGdataDir(AppDirManager manager) {
        return manager.gdataDir;
    }

    public static File getCacheDir(AppDirManager manager) {
        return manager.cacheDir;
    }

    /**
     * Goes through ensureFilesDir, which resolves the cache dir first if needed, since the files
     * dir lives inside it.
     */
    @NonNull
    public File getFilesDir() {
        return ensureFilesDir();
    }

    /**
     * Needs dirEnv set, because resolveCacheDir reads the cache folder name from it;
     * getCacheSubDir calls ensureDirEnv first for that reason.
     */
    public final File ensureCacheDir() {
        return getOrCreateDir(this.cacheSubDirs, new CacheDirHolder(this), this::resolveCacheDir);
    }

    /**
     * Only fills in a default; a dirEnv that is already set is kept.
     */
    public final void ensureDirEnv() {
        if (this.dirEnv == null) {
            this.dirEnv = new DefaultDirEnv(this);
        }
    }

    public final File ensureGdataDir() {
        return getOrCreateDir(this.gdataSubDirs, new GdataDirHolder(this), this::resolveGdataDir);
    }

    public final File ensureRootDir() {
        return getOrCreateDir(this.rootSubDirs, new RootDirHolder(this), this::resolveRootDir);
    }

    /**
     * Double-checked by hand, like getOrCreateDir. getCacheSubDir both resolves the cache dir if
     * needed and makes ".files" under it, so the files dir follows whichever cache candidate won.
     */
    public final File ensureFilesDir() {
        if (this.filesDir == null) {
            synchronized (this.filesSubDirs) {
                if (this.filesDir == null) {
                    this.filesDir = getCacheSubDir(".files");
                }
            }
        }
        return this.filesDir;
    }

    /**
     * Tries up to three candidates in order: the app's external cache dir (or the standard
     * Android/data path built by hand), the dirEnv cache folder at the external storage root, and
     * the internal cache dir. The first two are tried only when storage is mounted. The first
     * usable candidate in which both ".cache" and ".files" exist or can be made wins. For example,
     * if the external cache dir is usable it is returned, and the other two lose their ".cache"
     * and ".files" in a background task.
     */
    public final File resolveCacheDir() {
        Context appContext = AppContextHolder.get().getAppContext();
        ArrayList list = new ArrayList(6);
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                File externalCacheDir = null;
                // A NullPointerException from the context is printed and treated like a null
                // result, so the hand-built path is used.
                try {
                    externalCacheDir = appContext.getExternalCacheDir();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                if (externalCacheDir == null) {
                    externalCacheDir = new File(externalStorageDirectory.getPath() + "/Android/data/" + appContext.getPackageName() + "/cache/");
                }
                list.add(externalCacheDir);
                list.add(new File(externalStorageDirectory, this.dirEnv.getCacheDirName()));
            }
        }
        File cacheDir = appContext.getCacheDir();
        // Internal fallback; it is also the value returned when no candidate works.
        if (cacheDir == null) {
            cacheDir = new File(Environment.getDataDirectory().getPath() + "/data/" + appContext.getPackageName() + "/cache/");
        }

        list.add(cacheDir);

        // Removing from the list inside this loop is harmless, because the method returns right
        // after the removal, before the iterator advances.
        for (Object obj : list) {
            File file = (File) obj;
            if (file != null && isUsableDir(file)) {
                File file2 = new File(file, ".cache");
                File file3 = new File(file, ".files");
                // If either sub dir fails, the failure is logged and the next candidate is tried.
                if (file2.exists() || file2.mkdir()) {
                    if (file3.exists() || file3.mkdir()) {
                        Log.v("initdir", "use cache " + file.getAbsolutePath());
                        // Taking the winner out of the list keeps DeleteCacheDirsTask from
                        // deleting the sub dirs that were just chosen.
                        list.remove(obj);
                        // the remaining candidates get their cache sub dirs removed in background
                        TaskExecutor.execute(new DeleteCacheDirsTask(this, list));
                        return file;
                    }
                    Log.e("initdir", "cache parent exist but sub dir create err " + file3.getAbsolutePath());
                } else {
                    Log.e("initdir", "cache parent exist but sub dir create err " + file2.getAbsolutePath());
                }
            }
        }
        // Reached when no candidate works. The internal cache dir is returned even if its sub dirs
        // could not be made, and later sub dir calls try mkdirs again.
        Log.e("initdir", "cache dir init err");
        return cacheDir;
    }

    /**
     * Uses the dirEnv photo folder at the external storage root when storage is mounted, private
     * dirs are not forced and the folder is usable; the internal "gdata" dir is then migrated into
     * it. Otherwise, if dirEnv's app flag is false, it uses a "gdata" folder in the app's external
     * files dir. In every other case it uses the internal "gdata" dir.
     */
    public final File resolveGdataDir() {
        Context context = GlobalConfig.CONTEXT;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                File file = new File(externalStorageDirectory, this.dirEnv.getPhotoDirName());
                if (!this.dirEnv.forceUsePrivateExternalDir() && isUsableDir(file)) {
                    File dir = context.getDir("gdata", 0);
                    if (dir.exists()) {
                        migrateDir(dir, file);
                    }
                    return file;
                } else if (!this.dirEnv.isKuaishouApp()) {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    File file2 = new File(externalFilesDir, "gdata");
                    if (file2.exists()) {
                        return file2;
                    }
                    // A failed mkdir is only logged; the path is returned anyway.
                    if (!file2.mkdir()) {
                        Log.e("initdir", "gdata crate err");
                    }
                    return file2;
                }
            }
        }
        // getDir is called with mode 0, which keeps the dir private to the app.
        File dir = context.getDir("gdata", 0);
        if (dir.exists()) {
            return dir;
        }
        if (!dir.mkdir()) {
            Log.e("initdir", "gdata crate err");
        }
        return dir;
    }

    /**
     * Uses an internal app dir named "cache", which is separate from the context's own cache dir.
     * A failed create is logged, but the File is still returned.
     */
    public final File resolvePrivateDir() {
        File dir = GlobalConfig.CONTEXT.getDir("cache", 0);
        if (!dir.exists() && !dir.mkdir()) {
            Log.e("initdir", "privateDir crate err");
        }
        return dir;
    }

    /**
     * Prefers a folder at the external storage root, named "mercury" when BuildConfig.MERCURY is
     * set and the dirEnv root name otherwise. If private dirs are forced or that folder is
     * unusable, it falls back to the app's external files dir, then to the internal "gdata" dir,
     * which resolveGdataDir may also use. When the public folder is used, the app's external files
     * dir is migrated into it.
     */
    public final File resolveRootDir() {
        Context appContext = AppContextHolder.get().getAppContext();
        File file = new File(Environment.getExternalStorageDirectory(), BuildConfig.MERCURY ? "mercury" : this.dirEnv.getRootDirName());
        if (this.dirEnv.forceUsePrivateExternalDir() || !isUsableDir(file)) {
            File externalFilesDir = appContext.getExternalFilesDir(null);
            if (isUsableDir(externalFilesDir)) {
                return externalFilesDir;
            }
            File dir = appContext.getDir("gdata", 0);
            if (!isUsableDir(dir)) {
                // The problem is reported but not thrown, and the unusable dir is still returned.
                Bugly.postCatchedException(new Throwable("Internal storage dir is not available."));
            }
            return dir;
        }
        File externalFilesDir2 = appContext.getExternalFilesDir(null);
        if (externalFilesDir2 != null && externalFilesDir2.exists()) {
            migrateDir(externalFilesDir2, file);
        }
        return file;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static File setPrivateDir(AppDirManager manager, File file) {
        manager.privateDir = file;
        return file;
    }

    public static File setRootDir(AppDirManager manager, File file) {
        manager.rootDir = file;
        return file;
    }

    public static File setGdataDir(AppDirManager manager, File file) {
        manager.gdataDir = file;
        return file;
    }

    public static File setCacheDir(AppDirManager manager, File file) {
        manager.cacheDir = file;
        return file;
    }

    /**
     * dirEnv and then cacheDir must exist before cacheDir is read, hence the two ensure calls in
     * this order.
     */
    @NonNull
    public File getCacheSubDir(@NonNull String str) {
        ensureDirEnv();
        ensureCacheDir();
        return getOrCreateSubDir(this.cacheSubDirs, this.cacheDir, str);
    }

    @NonNull
    public File getRootSubDir(@NonNull String str) {
        ensureDirEnv();
        ensureRootDir();
        return getOrCreateSubDir(this.rootSubDirs, this.rootDir, str);
    }

    @NonNull
    public File getFilesSubDir(@NonNull String str) {
        // No ensureDirEnv here, because ensureFilesDir reaches it through getCacheSubDir.
        ensureFilesDir();
        return getOrCreateSubDir(this.filesSubDirs, this.filesDir, str);
    }

    /**
     * Returns the base root dir itself, not a sub dir.
     */
    @NonNull
    @Deprecated
    public File getRootDirCompat() {
        ensureDirEnv();
        return ensureRootDir();
    }

    /**
     * resolveCacheDir already made ".cache" in the winning candidate, so this call normally just
     * caches the path.
     */
    @NonNull
    public File getDotCacheDir() {
        return getCacheSubDir(".cache");
    }

    /**
     * Does not call ensureDirEnv, because resolvePrivateDir never reads dirEnv.
     */
    @NonNull
    public File getPrivateRootDir() {
        return getOrCreateDir(this.privateSubDirs, new PrivateCacheDirHolder(this), this::resolvePrivateDir);
    }

    // double-checked lazy init of a base dir, locked on the given object
    public final File getOrCreateDir(Object obj, ValueProvider<File> holder, Supplier<File> supplier) {
        if (holder.get() == null) {
            synchronized (obj) {
                if (holder.get() == null) {
                    // If the supplier returns null, null is stored, so the next call resolves
                    // again.
                    holder.set(supplier.get());
                }
            }
        }
        // The holder is read again after the lock instead of a local copy being kept, so a value
        // set by another thread is what gets returned.
        return holder.get();
    }

    @NonNull
    public File getGdataSubDir(@NonNull String str) {
        ensureDirEnv();
        ensureGdataDir();
        return getOrCreateSubDir(this.gdataSubDirs, this.gdataDir, str);
    }

    @NonNull
    @Deprecated
    public File getGdataDirCompat() {
        ensureDirEnv();
        return ensureGdataDir();
    }

    /**
     * Caches one File per name in the given map, double-checked under that map's lock. The mkdirs
     * after the lock runs on every call, so a sub dir deleted since it was cached is made again;
     * mkdirs failures are ignored and the File is returned regardless. For example, two calls to
     * getCacheSubDir(".files") return the same File object.
     */
    public final File getOrCreateSubDir(Map<String, File> map, File file, String str) {
        File subDir = map.get(str);
        if (subDir == null) {
            synchronized (map) {
                subDir = map.get(str);
                if (subDir == null) {
                    subDir = new File(file, str);
                    if (!subDir.exists()) {
                        subDir.mkdirs();
                    }
                    map.put(str, subDir);
                }
            }
        }
        if (!subDir.exists()) {
            subDir.mkdirs();
        }
        return subDir;
    }

    /**
     * File.isDirectory is false for a missing path, so a dir counts as usable only if it also
     * exists.
     */
    public final boolean isUsableDir(File file) {
        return FileUtils.isValidDir(file) && file.isDirectory();
    }

    // copies the old dir into the new one in background, then deletes the copied entries
    public final void migrateDir(File file, File file2) {
        // Nothing is migrated unless dirEnv's app flag is true, and DefaultDirEnv returns true.
        if (!this.dirEnv.isKuaishouApp()) {
            return;
        }
        TaskExecutor.execute(() -> {
            try {
                // The copy runs before any delete. An IOException from it therefore skips every
                // delete and is only logged, while an IllegalArgumentException is reported
                // instead.
                FileUtils.copyDirectory(file, file2, AppDirManager.this.validDirFilter);
                // For a dir source, only its accepted children are deleted; the source dir itself
                // and the excluded entries stay.
                if (file.isDirectory()) {
                    File[] files = file.listFiles(AppDirManager.this.validDirFilter);
                    if (files != null && files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            FileUtils.deleteQuietly(files[i]);
                        }
                        return;
                    }
                    return;
                }
                // A source that is not a dir is deleted only if the filter accepts it.
                if (AppDirManager.this.validDirFilter.accept(file)) {
                    FileUtils.deleteQuietly(file);
                }
            } catch (IOException throwable) {
                Log.e("copy_dir_to_dir_failed.", Log.getStackTraceString(throwable));
            } catch (IllegalArgumentException e) {
                Bugly.postCatchedException(e);
            }
        });
    }
}
