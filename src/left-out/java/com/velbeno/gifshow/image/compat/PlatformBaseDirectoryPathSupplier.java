/*
 * Picks a per-ROM strategy for where image storage lives and returns it as a supplier. The static
 * factory is the only way to get an instance, since both constructors are private. Both the
 * default class and the Oppo subclass currently supply the application's internal files directory.
 */
package com.velbeno.gifshow.image.compat;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.velbeno.image.utils.RomUtils;

import java.io.File;

public class PlatformBaseDirectoryPathSupplier {

    /**
     * Chooses the Oppo subclass when RomUtils reports an Oppo ROM, otherwise the base class.
     */
    public static PlatformBaseDirectoryPathSupplier buildPlatformBaseDirectoryPathSupplier() {
        if (RomUtils.isOppo()) {
            return new OppoPlatformBaseDirectoryPathSupplier();
        } else {
            return new PlatformBaseDirectoryPathSupplier();
        }
    }

    private PlatformBaseDirectoryPathSupplier() {

    }

    public Supplier<File> getBaseDirectoryPathSupplier(Context context) {
        // getFilesDir is read once, here, and the supplier hands back that same File on every get.
        // Going through the application context keeps the caller's context out of the supplier.
        return Suppliers.of(context.getApplicationContext().getFilesDir());
    }

    private static class OppoPlatformBaseDirectoryPathSupplier extends PlatformBaseDirectoryPathSupplier {

        private OppoPlatformBaseDirectoryPathSupplier() {
            super();
        }

        @Override
        public Supplier<File> getBaseDirectoryPathSupplier(Context context) {
            return Suppliers.of(context.getApplicationContext().getFilesDir());
        }
    }
}
