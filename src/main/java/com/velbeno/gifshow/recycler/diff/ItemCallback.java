package com.velbeno.gifshow.recycler.diff;

/**
 * Both abstract checks should be consistent with each other for a given pair, and areItemsTheSame
 * should reflect identity rather than contents.
 */
public abstract class ItemCallback<T> {

    /**
     * Decides whether two objects represent the same item.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    /**
     * Decides whether two items have the same contents.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the {@code oldItem} and {@code newItem}'s contents are the same or false
     * if they are different.
     */
    public abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Returns a payload describing the change between two items.
     * <p>
     * Default implementation returns {@code null}.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return A payload object that represents the change between the two items.
     */
    public Object getChangePayload(T oldItem, T newItem) {
        // A null payload tells RecyclerView to rebind the whole item instead of applying a partial
        // update.
        return null;
    }
}
