// Stand-in for the camera SDK's native library loader (media.camera.core.loader): the SDK's native libraries are not shipped here, so it loads none.
package media.camera.core.loader;

public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static void loadLibraries() {
    }
}
