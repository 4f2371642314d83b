package im.result;

import app.proto.client.ClientInfoMessage;
import app.proto.message.nano.ConversationKey;

/**
 * A send-state notice pushed by the link for one conversation: who sent it, its type (1 sending,
 * 2 sent; above 1000 a custom notice) and its payload (a ResendRequest for types 1 and 2).
 */
public class ResendEvent extends ResultBase {
    public ConversationKey conversationKey;
    public ClientInfoMessage clientInfo;
    public int type;
    public byte[] payload;

    public ResendEvent(ConversationKey conversationKey, ClientInfoMessage clientInfo, int type, byte[] payload) {
        this.conversationKey = conversationKey;
        this.clientInfo = clientInfo;
        this.type = type;
        this.payload = payload;
    }
}
