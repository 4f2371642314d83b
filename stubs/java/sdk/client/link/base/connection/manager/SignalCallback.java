// Stands in for the IM link SDK's callback handed over at init: the link reads from it where its
// log reports go and how fast they may be uploaded.
package sdk.client.link.base.connection.manager;

import com.kwai.chat.sdk.logreport.config.UploadSpeedLimit;

public interface SignalCallback {

    String getUploadUrl();

    UploadSpeedLimit getSpeedLimit();
}
