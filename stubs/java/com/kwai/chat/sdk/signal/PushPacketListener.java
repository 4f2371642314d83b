// Stands in for the IM signal SDK's listener of the packets the server pushes for one biz.
package com.kwai.chat.sdk.signal;

import com.kwai.chat.kwailink.data.PacketData;

public interface PushPacketListener {
    void onPushPacket(PacketData packet);
}
