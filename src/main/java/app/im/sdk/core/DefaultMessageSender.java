package app.im.sdk.core;

/**
 * The sender every chat uses unless it is given another: the chat's own send pipeline.
 */
public class DefaultMessageSender implements MessageSender {
}
