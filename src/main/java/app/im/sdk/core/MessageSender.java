package app.im.sdk.core;

/**
 * What sends a chat's messages; KwaiChatManager keeps one default for all chats.
 */
public interface MessageSender {
}
