package app.im.sdk.internal.event;

/**
 * Posted on the event bus when a conversation's unread count is cleared (the conversation's target
 * and target type), before the session clears it.
 */
public class ClearUnreadEvent {

    public final String target;
    public final int targetType;

    public ClearUnreadEvent(String target, int targetType) {
        this.target = target;
        this.targetType = targetType;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }
}
