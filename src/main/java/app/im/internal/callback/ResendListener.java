package app.im.internal.callback;

/** Told of a packet the server asked to have sent again: its payload, its type and a text. */
public interface ResendListener {
    void onResponse(byte[] data, int code, String message);
}
