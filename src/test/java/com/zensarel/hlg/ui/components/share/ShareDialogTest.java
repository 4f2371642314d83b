package com.zensarel.hlg.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zensarel.hlg.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The share sheet lists its five platforms and hands the tapped item's tag to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareDialogTest {
  @Test
  public void tappingAPlatformGivesItsTag() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ShareDialog dialog = new ShareDialog(activity, true);
    List<String> tags = new ArrayList<>();
    dialog.listener = tag -> {
      tags.add(tag);
      return kotlin.Unit.INSTANCE;
    };
    dialog.show();
    ShadowLooper.idleMainLooper();

    RecyclerView shares = dialog.findViewById(R.id.shareRecyclerView);
    shares.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
    shares.layout(0, 0, 2000, 400);
    assertEquals(5, shares.getAdapter().getItemCount());
    RecyclerView operations = dialog.findViewById(R.id.operationRecyclerView);
    assertEquals(View.VISIBLE, operations.getVisibility());
    assertEquals(2, operations.getAdapter().getItemCount());

    View first = shares.getChildAt(0);
    assertNotNull(first);
    TextView label = first.findViewById(R.id.shareIconDes);
    assertEquals(activity.getString(R.string.share_wechat), label.getText().toString());
    first.findViewById(R.id.shareContainer).performClick();
    assertEquals("wechat", tags.get(0));
  }
}
