/*
 * Implements ConversationTarget with a target and target type. category stays 0 unless the public
 * field is set. The constructor takes type first, then target.
 */
package app.message.model;

import app.im.ConversationTarget;

public class ConversationKey implements ConversationTarget {
    public String target;
    public int targetType;
    public int category = 0;

    public ConversationKey(int type, String target) {
        this.target = target;
        this.targetType = type;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }
}
