/*
 * Subscribes PushLinkListener to the SDK's refresh, red-dot and hashtag-chat signal names.
 */
package app.common

import com.kwai.chat.sdk.signal.KwaiSignalManager

object SignalRegistrar {
    fun register() {
        KwaiSignalManager.getInstance().registerSignalListener(
            PushLinkListener,
            "Push.HLG.Refresh",
            "Push.HLG.RedDot",
            "Push.HLG.HashtagChat"
        );
    }
}
