/*
 * Single-method hook that NativeLibraries calls, when one is set, to load a native library by
 * name.
 */
package kpg.decode.loader;

public interface LibraryLoader {

    void loadLibrary(String libraryName);

}
