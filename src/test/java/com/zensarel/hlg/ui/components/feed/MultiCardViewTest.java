/*
 * Builds a MultiCardView off-screen, gives it image lists, then measures and lays it out at
 * exactly 400 by 300, so that tile positions and child counts can be read directly. One test
 * checks that two images share one column. The other checks that a list set twice before a layout
 * still produces the two-image tiles.
 */
package com.zensarel.hlg.ui.components.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import com.zensarel.hlg.model.media.ImageInfo;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A single-feed card's image tiles under a fixed height follow the images' shape, and a new list
 * set twice before the next layout is still drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCardViewTest {
  @Test
  public void twoLandscapeImagesAreStackedUnderAnExactHeight() {
    MultiCardView card = new MultiCardView(RuntimeEnvironment.getApplication());
    // The same 300/600 image is used twice; the test treats it as landscape, so the tiles should
    // stack rather than sit side by side.
    ImageInfo wide = new ImageInfo(300, 600, "wide.jpg", "", null, Collections.emptyList(), 0);
    card.setMediaInfoList(Arrays.asList(wide, wide));
    card.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
    card.layout(0, 0, 400, 300);
    View first = card.getChildAt(0);
    View second = card.getChildAt(1);
    // Equal left edges and a lower top for the second tile mean the tiles are in one column.
    assertEquals(first.getLeft(), second.getLeft());
    assertTrue(second.getTop() > first.getTop());
  }

  @Test
  public void aNewListSetTwiceBeforeLayoutIsStillDrawn() {
    MultiCardView card = new MultiCardView(RuntimeEnvironment.getApplication());
    ImageInfo wide = new ImageInfo(300, 600, "wide.jpg", "", null, Collections.emptyList(), 0);
    card.setMediaInfoList(Collections.singletonList(wide));
    card.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
    card.layout(0, 0, 400, 300);
    // The baseline: the card's child count with one image, compared after the two-image list
    // below.
    int oneTile = card.getChildCount();
    // Setting the list a second time must not undo the rebuild that the first call asks for.
    card.setMediaInfoList(Arrays.asList(wide, wide));
    card.setMediaInfoList(Arrays.asList(wide, wide));
    card.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
    card.layout(0, 0, 400, 300);
    // Two images give exactly one child more than one image, for example 1 tile becoming 2.
    assertEquals(oneTile + 1, card.getChildCount());
  }
}
