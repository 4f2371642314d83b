package app.im;

/**
 * A deleted conversation row as the change notice carries it: its target, target type and
 * category.
 */
public class ConversationRecord {
    public final String target;
    public final int targetType;
    public final int category;

    public ConversationRecord(String target, int targetType, int category) {
        this.target = target;
        this.targetType = targetType;
        this.category = category;
    }

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getCategory() {
        return category;
    }
}
