/*
 * Default NativeLoader that loads a library by name through System.loadLibrary.
 */
package audio.loader;

public final class SystemNativeLoader implements AudioProcessor2.NativeLoader {
    @Override
    public void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
