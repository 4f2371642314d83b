package app.chat.core;

/**
 * A task of one sub-business's IM client that waits for the answer to a resent request; ImClient
 * keeps them in subBizListeners and its DataDispatcher hands every answer to each of them.
 */
public interface SubBizListener {

    void onResponse(byte[] data, int code, String message);
}
