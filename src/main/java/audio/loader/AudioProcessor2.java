/*
 * Loads the audio processing native libraries after checking the requested version against the
 * bundled one. load calls loadVersioned without the extra libraries; loadVersioned throws before
 * loading anything on a mismatch, then loads the core library and, when download is true, two more
 * in a fixed order. Both methods use the loader passed in, not the static field.
 */
package audio.loader;

public class AudioProcessor2 {
    private static final String distributedVersion = "v3.7.0.9";

    /**
     * Interface for loading native library.
     */
    public interface NativeLoader {
        void loadLibrary(String libName);
    }

    public static NativeLoader loader;

    static {
        loader = new SystemNativeLoader();
    }

    /**
     * @param libName requested library version.
     */
    public static void load(String libName, NativeLoader loader) {
        loadVersioned(libName, false, loader);
    }

    /**
     * @param libName requested library version.
     * @param download whether to also load the TensorFlow Lite based libraries.
     */
    public static void loadVersioned(String libName, boolean download, NativeLoader loader) {
        if (requestedVersionProbablyNotSupported(libName)) {
            throw new RuntimeException("Wrong AudioProcessor version. Contact library's owner. Check if AudioProcessor's commit matches AudioProcessor's. distributed version: " + distributedVersion + "+, requested version: " + libName);
        }
        loader.loadLibrary("ksaudioprocesslib");
        if (download) {
            loader.loadLibrary("libtensorflow-lite");
            loader.loadLibrary("ksaudioprocesslib-dl");
        }
    }

    /**
     * Compares only the first two dot-separated parts: "v3.7.1" passes, while "3.7.1" fails
     * because "3" differs from "v3"; null, empty or single-part names fail too.
     */
    private static boolean requestedVersionProbablyNotSupported(String libName) {
        if (libName == null || libName.isEmpty()) {
            return true;
        }
        String[] parts1 = libName.split("\\.");
        String[] parts2 = distributedVersion.split("\\.");
        return parts1.length < 2 || parts2.length < 2 || !parts1[0].equals(parts2[0]) || !parts1[1].equals(parts2[1]);
    }
}
