package app.chat.core;

import app.group.request.MessageSDKClient;

/**
 * Runs after a login on a sub-business: fetches the server's client config for it (a newer version
 * replaces the stored one) and refreshes the resource config.
 */
public class InitTask implements Runnable {

    public final ImClient client;

    public InitTask(ImClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        MessageSDKClient sdkClient = MessageSDKClient.getClient(ImClient.getSubBiz(client));
        if (sdkClient != null) {
            MessageSDKClient.fetchConfigFor(sdkClient);
        }
        client.refreshConfig();
    }
}
