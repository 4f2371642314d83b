/*
 * Runs one sync round. It reads the stored sync keys for the client's sub-business and sends them
 * as a heartbeat over the channel. On a successful, non-empty reply it stores the returned keys,
 * clears the client's channel messages for them and reports them to the callback listener. The raw
 * result is returned in every case.
 */
package app.chat.core;

import app.group.request.ChannelClient;
import app.message.core.CollectionUtils2;
import app.message.core.SyncKeyStore;
import app.message.model.Result2;
import app.proto.message.StringListMessage;

import java.util.concurrent.Callable;

public class LoadAndSyncTask implements Callable<Result2<StringListMessage>> {
    public final ImClient manager;

    public LoadAndSyncTask(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public Result2<StringListMessage> call() {
        final String[] keys = SyncKeyStore.getInstance(ImClient.getSubBiz(manager)).getKeys();
        final Result2<StringListMessage> result = ChannelClient.getChannel(ImClient.getSubBiz(manager)).heartbeat(keys);
        // A null result, non-zero code, null data or empty value list skips all three steps, so
        // the stored keys stay unchanged.
        if (result != null && result.getCode() == 0 && result.getData() != null && !CollectionUtils2.isEmpty(result.getData().values)) {
            SyncKeyStore.getInstance(ImClient.getSubBiz(manager)).saveKeys(result.getData().values);
            ImClient.cleanChannelMessagesFor(manager, result.getData().values);
            ImClient.getCallbackListener(manager).onItems(result.getData().values);
        }
        return result;
    }
}
