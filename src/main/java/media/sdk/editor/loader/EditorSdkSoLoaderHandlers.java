package media.sdk.editor.loader;

import com.kwai.ksvideorendersdk.EditorSDKSoLoader;

import app.album.util.SafeSoLoaderHandler;

/** The editor SDK's native-library load handlers the media code picks from. */
public final class EditorSdkSoLoaderHandlers {

    /** Loads each library through SafelyLibraryLoader. */
    public static final EditorSDKSoLoader.Handler DEFAULT_HANDLER = SafeSoLoaderHandler.INSTANCE;

    private EditorSdkSoLoaderHandlers() {
    }
}
