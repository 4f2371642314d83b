/*
 * Sends channel heartbeats for one biz. heartbeat checks the ids, sendHeartbeat wraps them in a
 * string array message and sends them synchronously on that biz's signal manager, and the
 * inherited sendRequest decodes the reply as a string list.
 */
package app.group.request;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.kwailink.data.PacketData;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import app.im.GroupRequestClient;
import app.message.model.Result2;
import app.proto.message.StringArrayMessage;
import app.proto.message.StringListMessage;

public class ChannelClient extends GroupRequestClient {
   /**
    * Shared dispatcher through which getChannel resolves a client for each biz key.
    */
   public static final BizDispatcher<ChannelClient> instances = new ChannelDispatcher();

   public ChannelClient(String biz) {
      super(biz);
   }

   public static ChannelClient getChannel(String biz) {
      return instances.get(biz);
   }

   public final PacketData sendHeartbeat(String[] channelIds) {
      StringArrayMessage request = new StringArrayMessage();
      request.values = channelIds;
      return KwaiSignalManager.getInstance(this.name).sendSync("Channel.Heartbeat", MessageNano.toByteArray(request));
   }

   public final Result2<StringListMessage> heartbeat(String[] channelIds) {
      // Null or empty ids return error code 1004 locally, without any network call.
      if (channelIds != null && channelIds.length != 0) {
         PacketData packetData = this.sendHeartbeat(channelIds);
         return sendRequest(packetData, StringListMessage.class);
      } else {
         Result2<StringListMessage> result = new Result2(1004);
         result.setText("channel ids is empty");
         return result;
      }
   }
}
