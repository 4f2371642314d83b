/*
 * Background cleanup that receives the losing cache candidates from resolveCacheDir. For each
 * non-null parent it quietly deletes the ".cache" and ".files" sub dirs and leaves the parent
 * itself.
 */
package app.cache.dir;

import com.velbeno.utility.Log;
import com.velbeno.utility.concurrent.SafeRunnable;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.util.List;

public class DeleteCacheDirsTask extends SafeRunnable {
    public final List dirsToDelete;
    public final AppDirManager manager;

    public DeleteCacheDirsTask(AppDirManager manager, List list) {
        this.manager = manager;
        this.dirsToDelete = list;
    }

    @Override // com.velbeno.utility.concurrent.SafeRunnable
    public void doRun() {
        // The raw list is cast to File elements; resolveCacheDir only ever puts Files into it.
        for (File file : (List<File>) this.dirsToDelete) {
            if (file != null) {
                Log.v("initdir", "delete cache in " + file.getAbsolutePath());
                FileUtils.deleteQuietly(new File(file, ".cache"));
                FileUtils.deleteQuietly(new File(file, ".files"));
            }
        }
    }
}
