/*
 * Builds a PublishThumbnailAddModel for slot 2 with a recording listener, then clicks a bare view
 * through ThumbnailAddClickListener and checks the index the listener received.
 */
package app.publish.edit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewParent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tapping a thumbnail slot's add button reports that slot's index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThumbnailAddClickListenerTest {
  @Test
  public void addReportsTheSlotIndex() {
    // This anonymous subclass supplies an empty holder and layout 0, since no view is inflated
    // here.
    PublishThumbnailAddModel model = new PublishThumbnailAddModel() {
      @Override
      protected PublishThumbnailAddHolder createNewHolder(ViewParent parent) {
        return new PublishThumbnailAddHolder();
      }

      @Override
      protected int getDefaultLayout() {
        return 0;
      }
    };
    model.setThumbnailIndex(2);
    // Starts at -1 so a listener that never fires fails the assertion; the array lets the lambda
    // write to it.
    int[] reported = {-1};
    model.setThumbnailAddClickListener((view, index, id) -> {
      reported[0] = index;
      // The listener is a Kotlin function type, so the Java lambda has to return Unit.
      return kotlin.Unit.INSTANCE;
    });

    new ThumbnailAddClickListener(model).onClick(new View(RuntimeEnvironment.getApplication()));

    assertEquals(2, reported[0]);
  }
}
