/*
 * Adapts an AppDirManager's privateDir field to ValueProvider, so getOrCreateDir can check and set
 * it under the privateSubDirs lock through the manager's static accessors.
 */
package app.cache.dir;

import app.resources.strings.inject.core.ValueProvider;

import java.io.File;

public class PrivateCacheDirHolder implements ValueProvider<File> {
    public final AppDirManager manager;

    public PrivateCacheDirHolder(AppDirManager manager) {
        this.manager = manager;
    }

    @Override // app.common.core.support.holder.ValueProvider
    public void set(File file) {
        AppDirManager.setPrivateDir(this.manager, file);
    }

    @Override // app.common.core.support.holder.ValueProvider
    public File get() {
        return AppDirManager.getPrivateDir(this.manager);
    }
}
