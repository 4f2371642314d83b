/*
 * Immutable event describing a play-list change for any item type T. It holds the current item and
 * whether it changed, the previous and next items, a restart flag and a last-music item.
 */
package com.velbeno.gifshow.music.data;

public class PlayListChanged<T> {
    public final T current;
    public final boolean currentChanged;
    public final T lastMusic;
    public final T next;
    public final T previous;
    public final boolean shouldRestart;

    public PlayListChanged(T current, boolean currentChanged, T previous, T next) {
        // The short form sets shouldRestart to false and lastMusic to null.
        this(current, currentChanged, previous, next, false, null);
    }

    public final T getCurrent() {
        return this.current;
    }

    public final boolean getCurrentChanged() {
        return this.currentChanged;
    }

    public final T getLastMusic() {
        return this.lastMusic;
    }

    public final T getNext() {
        return this.next;
    }

    public final T getPrevious() {
        return this.previous;
    }

    public final boolean getShouldRestart() {
        return this.shouldRestart;
    }

    /**
     * No argument is checked, so any T field may hold null.
     */
    public PlayListChanged(T current, boolean currentChanged, T previous, T next, boolean shouldRestart, T lastMusic) {
        this.current = current;
        this.currentChanged = currentChanged;
        this.previous = previous;
        this.next = next;
        this.shouldRestart = shouldRestart;
        this.lastMusic = lastMusic;
    }
}
