/*
 * A Switcher whose first moveToNext only marks it started without advancing, so iteration begins
 * at the starting position.
 */
package app.player.source.dns;

import com.velbeno.utility.Switcher;

public class UrlSwitcher<T> extends Switcher<T> {

    public boolean started;

    /**
     * For example, with three entries, a started switcher at position 1 gives true and at position
     * 2 gives false.
     */
    public boolean hasNext() {
        return this.started
                ? getCurrentPosition() < size() - 1
                : size() > 0;
    }

    @Override
    public void moveToNext() {
        if (started) {
            super.moveToNext();
        } else {
            started = true;
        }
    }
}
