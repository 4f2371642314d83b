/*
 * Registers one item under STORY priority while no other item holds focus, then checks that
 * locking focus succeeds and also grants focus to that item.
 */
package com.velbeno.gifshow.follow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import io.reactivex.Observable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Locking focus gives the locking item the focus and the lock, even when no item held focus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemManagerTest {
  @Test
  public void lockWithNoHolderGivesFocusAndUnregisterReleases() {
    ItemManager<Object> manager = new ItemManager<>();
    Item<Object> item = new Item<Object>() {
      @Override
      public Observable<Boolean> accept(Object param) {
        return Observable.just(false);
      }

      @Override
      public void onLoseFocus() {
      }
    };
    manager.registerItem(ItemPriority.STORY, item);

    assertTrue(item.lockFocus());
    assertTrue(item.hasFocus());
    // Unregistering the item that holds the lock must drop the lock too, or isFocusLocked would
    // stay true after it leaves.
    manager.unregisterItem(item);
    assertFalse(manager.isFocusLocked());
  }
}
