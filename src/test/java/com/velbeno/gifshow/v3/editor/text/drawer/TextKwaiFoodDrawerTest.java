/*
 * Gives the drawer a top border icon whose upper row is red, draws its background, and checks that
 * the bottom, right and left icons carry that red on their outer edge.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.lang.ref.WeakReference;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextKwaiFoodDrawerTest {

  @Test
  public void sideIconsFaceOutwardAsTheTopAndBottomOnesDo() {
    // The top icon's upper row is red, so it points up, out of the card on the top side.
    Bitmap top = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 8; x++) {
      top.setPixel(x, 0, Color.RED);
    }
    // Set before the drawer is created and drawn below.
    TextKwaiFoodDrawer.sBorderTopDecorationBitmapReference = new WeakReference<>(top);
    TextKwaiFoodDrawer drawer = TextKwaiFoodDrawer.TextKwaiFoodTextFactory.TEXT_KWAI_FOOD_FACTORY
        .generateTextPainter(TextKwaiFoodDrawer.TEXT_KWAI_FOOD_ID, Collections.emptyMap());
    drawer.drawBackground(new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)), false);

    // In the 8-pixel icon the red top row y = 0 must land at y = 7 in the bottom icon, at x = 7 in
    // the right one and at x = 0 in the left one.
    assertEquals(Color.RED, drawer.mBorderBottomDecorationBitmap.getPixel(4, 7));
    assertEquals(Color.RED, drawer.mBorderRightDecorationBitmap.getPixel(7, 4));
    assertEquals(Color.RED, drawer.mBorderLeftDecorationBitmap.getPixel(0, 4));
  }
}
