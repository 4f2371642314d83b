/*
 * Identifies a conversation by category, target string and target type.
 */
package app.im;

public interface ConversationTarget {
    int getCategory();

    String getTarget();

    int getTargetType();
}
