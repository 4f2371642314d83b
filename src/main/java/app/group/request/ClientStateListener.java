/*
 * Passes sync start and finish events on to the group callback that MessageSDKClient holds
 * statically, and skips them when no callback is set.
 */
package app.group.request;

import app.im.SyncCallback;

public final class ClientStateListener implements SyncCallback {

    @Override
    public void onFinish() {
        if (MessageSDKClient.getGroupCallback() != null){
            MessageSDKClient.getGroupCallback().onFinish();
        }
    }

    @Override
    public void onStart() {
        if (MessageSDKClient.getGroupCallback() != null){
            MessageSDKClient.getGroupCallback().onStart();
        }
    }

    @Override
    public void onResult(boolean authFailed, int reason) {
        if (MessageSDKClient.getPendingSync() != null && !MessageSDKClient.getPendingSync().isDisposed()){
            MessageSDKClient.getPendingSync().dispose();
        }
        MessageSDKClient.setPendingSync(null);

        if (MessageSDKClient.getGroupCallback() != null){
            MessageSDKClient.getGroupCallback().onError(reason);
        }
    }
}
