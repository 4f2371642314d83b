package app.resources.sync.base.provider.model;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * A list item that keeps itself in step with other copies of the same item (same id) while the
 * screen showing it lives: syncing stops at the lifecycle's destroy event.
 */
public interface SyncItem {

  void startSyncWithActivity(Observable<?> lifecycle);

  /** The consumer is told of each copy taken over (may be null). */
  void startSyncWithFragment(Observable<?> lifecycle, Consumer consumer);
}
