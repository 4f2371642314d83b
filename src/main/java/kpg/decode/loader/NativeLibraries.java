/*
 * Routes native library loads to a caller-installed LibraryLoader or, when none is set, to
 * ReLinker with the stored application context. Both are static volatile fields. Without a loader,
 * setAppContext has to run before the first loadLibrary call.
 */
package kpg.decode.loader;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

public class NativeLibraries {

    public static volatile Context appContext;
    public static volatile LibraryLoader loader;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void setLoader(LibraryLoader _loader) {
        loader = _loader;
    }

    public static void loadLibrary(String library) {
        if (loader != null) {
            loader.loadLibrary(library);
        } else {
            ReLinker.force().loadLibrary(appContext, library);
        }
    }

}
