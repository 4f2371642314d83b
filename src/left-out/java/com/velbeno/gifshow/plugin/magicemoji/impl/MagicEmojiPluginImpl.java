/*
 * Exposes the magic emoji feature's shared services behind one check: every getter returns null
 * and every void method returns early when `isDeviceSupported` reports the device unsupported, so
 * callers must handle null. On supported devices the getters hand back singletons such as the API
 * service, the collection manager, the controller proxy and the downloaders. `init` prepares the
 * resource folder with a no-media marker. `updateYlabModelConfig` sends both native library
 * versions plus a statically cached list of resource names to the API service.
 */
package com.velbeno.gifshow.plugin.magicemoji.impl;

import android.content.Context;

import com.kwai.kscnnrenderlib.YCNNComm;
import com.kwai.video.westeros.mmuplugin.MmuPluginVersion;
import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.IEvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaPreDownloader;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadManager;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataManager;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.ui.widget.ResourceDownloadUseEvdeLiaDialog;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.plugin.magicemoji.EvdeLiaControllerProxy;
import com.velbeno.gifshow.util.FileUtilsToMerge;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceDownloadBaseDialog;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MagicEmojiPluginImpl implements MagicEmojiPlugin {
    public static final String TAG = "MagicEmojiPluginImpl";

    /**
     * Builds the folder from its absolute path, creates any missing directories without checking
     * the result of `mkdirs`, then places the no-media marker inside it.
     */
    private void addNoMediaFile() {
        File file = new File(EvdeLiaResourceHelper.getEvdeLiaFolder().getAbsolutePath());
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtilsToMerge.addNoMediaFile(file);
    }

    @Override
    public MagicEmojiApiService getApiService() {
        if (!isAvailable()) return null;
        return MagicEmojiDataManager.getApiService();
    }

    @Override
    public MagicEmojiResponse getMagicEmojiResponse(int businessId) {
        if (!isAvailable()) return null;

        // Maps caller ids onto cache keys: 0 and 1 both read the `VIDEO` cache, 2 reads `KTV` and
        // 3 reads `LIVE`; any other id, for example 5 or -1, gets null.
        switch (businessId) {
            case 0:
            case 1:
                return EvdeLiaController.getEmojiCache(MagicBusinessId.VIDEO);

            case 2:
                return EvdeLiaController.getEmojiCache(MagicBusinessId.KTV);

            case 3:
                return EvdeLiaController.getEmojiCache(MagicBusinessId.LIVE);

            default:
                return null;
        }
    }

    @Override
    public IEvdeLiaCollectionManager getEvdeLiaCollectionManager() {
        if (!isAvailable()) return null;
        return EvdeLiaCollectionManager.getInstance(false);
    }

    @Override
    public IEvdeLiaController getEvdeLiaController() {
        if (!isAvailable()) return null;
        return EvdeLiaControllerProxy.getInstance();
    }

    @Override
    public IEvdeLiaDownloader getEvdeLiaDownloader() {
        if (!isAvailable()) return null;
        return EvdeLiaDownloadManager.getInstance();
    }

    @Override
    public IEvdeLiaPreDownloader getEvdeLiaPreDownloader() {
        if (!isAvailable()) return null;
        return EvdeLiaPreDownloadHelper.getInstance();
    }

    @Override
    public int getSupportVersion() {
        // A supported device reports 382 and an unsupported one reports 0, so zero is the value
        // that means no support.
        return isDeviceSupportMagic() ? 382 : 0;
    }

    @Override
    public void init() {
        // Unsupported devices get no folder and no marker.
        if (!isAvailable()) return;

        // Creating the folder may be denied; go on with the rest of the setup
        try {
            addNoMediaFile();
        } catch (SecurityException exception) {
            // Only `SecurityException` is caught; the stack trace is printed and init returns
            // normally.
            exception.printStackTrace();
        }
    }

    @Override
    public boolean isAvailable() {
        // Uses the same check as `isDeviceSupportMagic`, so the two methods always return the same
        // value.
        return MagicEmojiResourceHelper.isDeviceSupported();
    }



    @Override
    public boolean isDeviceSupportMagic() {
        return MagicEmojiResourceHelper.isDeviceSupported();
    }

    @Override
    public void showMagicDownloadDialog(@NonNull Context context,
                                        @NonNull MagicEmoji.EvdeLia evdeLia,
                                        ResourceDownloadListener listener) {
        if (!isAvailable()) return;
        ResourceDownloadBaseDialog dialog = new ResourceDownloadUseEvdeLiaDialog(context, evdeLia);
        // The listener is attached before `show`, so it is in place for the whole life of the
        // dialog.
        dialog.setResourceDownloadListener(listener);
        dialog.show();
    }

    /**
     * Static, so it is shared by every instance; it stays null until the first `getYcnnList` call
     * fills it.
     */
    public static List<String> YCNN_LIST = null;

    @Override
    public Observable<YlabModelConfigResponse> updateYlabModelConfig() {
        if (!isAvailable()) return null;
        // Both versions are read from the native libraries on each call and logged before the
        // request is built.
        String YCNNVersion   = YCNNComm.YCNNGetMainVersion();
        String MMUMainVersion = MmuPluginVersion.getMainVersion();
        Log.i("UpdateModleConfig", "YCNNMainVersion:"+YCNNVersion+" MMUMainVersion:"+MMUMainVersion);
        return MagicEmojiDataManager.getApiService().updateYlabModelConfig(YCNNVersion,MMUMainVersion,getYcnnList());
    }

    /**
     * Lazily collects resource names whose entries opt into the YCNN model config: all qualifying
     * `Category` names first, in enum order, then the qualifying `MagicModel` names. The result is
     * stored in `YCNN_LIST`, so later calls return that same list object. If nothing qualifies, an
     * empty list is cached and is not rebuilt.
     */
    private List<String> getYcnnList() {
        if (YCNN_LIST != null) {
            return YCNN_LIST;
        }
        List<String> result = new ArrayList<>();

        Category[] categories = Category.values();
        for (Category category : categories) {
            if (category.useYcnnModelConfig()) {
                result.add(category.getResourceName());
            }
        }

        MagicModel[] magicModels = MagicModel.values();
        for (MagicModel magicModel : magicModels) {
            if (magicModel.useYcnnModelConfig()) {
                result.add(magicModel.getResourceName());
            }
        }

        YCNN_LIST = result;
        return YCNN_LIST;
    }
}
