/*
 * bind is an empty hook; neither the holder nor the item view is touched.
 */
package app.settings.holder;

import android.view.View;

import com.velbeno.gifshow.settings.holder.EntryHolder;

public final class EntryHolderBinder {
    public static void bind(EntryHolder entryHolder, View item) {
    }
}
