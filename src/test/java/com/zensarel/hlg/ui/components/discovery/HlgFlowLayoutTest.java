package com.zensarel.hlg.ui.components.discovery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tag flow (search history, ranking cards): a wrap-content height counts the first maxLines
 * lines, and a tag added without params is measured.
 */
@RunWith(RobolectricTestRunner.class)
public class HlgFlowLayoutTest {
  @Test
  public void aWrapContentHeightStopsAtMaxLines() {
    HlgFlowLayout flow = new HlgFlowLayout(RuntimeEnvironment.getApplication());
    flow.setMaxLines(1);
    // two 60px tags do not share a 100px line: line heights 30 and 50
    flow.addView(new View(flow.getContext()), new ViewGroup.MarginLayoutParams(60, 30));
    flow.addView(new View(flow.getContext()), new ViewGroup.MarginLayoutParams(60, 50));
    flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
    assertEquals(30, flow.getMeasuredHeight());
  }

  @Test
  public void aTagAddedWithoutParamsIsMeasured() {
    HlgFlowLayout flow = new HlgFlowLayout(RuntimeEnvironment.getApplication());
    View tag = new View(flow.getContext());
    tag.setMinimumHeight(30);
    flow.addView(tag);
    flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    assertEquals(30, flow.getMeasuredHeight());
  }
}
