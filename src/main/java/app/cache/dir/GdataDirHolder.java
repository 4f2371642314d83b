/*
 * Adapts an AppDirManager's gdataDir field to ValueProvider, so getOrCreateDir can check and set
 * it through the manager's static accessors without knowing which field it is.
 */
package app.cache.dir;

import app.resources.strings.inject.core.ValueProvider;

import java.io.File;

public class GdataDirHolder implements ValueProvider<File> {
    public final AppDirManager manager;

    public GdataDirHolder(AppDirManager manager) {
        this.manager = manager;
    }

    @Override // app.common.core.support.holder.ValueProvider
    public void set(File file) {
        AppDirManager.setGdataDir(this.manager, file);
    }

    @Override // app.common.core.support.holder.ValueProvider
    public File get() {
        return AppDirManager.getGdataDir(this.manager);
    }
}
