// Stand-in for the image crop screen of the album SDK (com.velbeno.gifshow.imagecrop, not served):
// crops the image at the intent's data URI to its centred square (to a circle when the "circleCrop"
// extra is "true"), writes it to the cache folder in the "outputFormat" extra's format (JPEG unless
// PNG/WEBP is named), and returns the written file's URI as the result intent's action.
package com.velbeno.gifshow.imagecrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri source = getIntent().getData();
    Uri cropped = source == null ? null : crop(source);
    if (cropped == null) {
      setResult(RESULT_CANCELED);
    } else {
      setResult(RESULT_OK, new Intent(cropped.toString()));
    }
    finish();
  }

  private Uri crop(Uri source) {
    Bitmap bitmap;
    try (InputStream in = getContentResolver().openInputStream(source)) {
      bitmap = in == null ? null : BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      return null;
    }
    if (bitmap == null) {
      return null;
    }
    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
    if (side <= 0) {
      return null;
    }
    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
        (bitmap.getHeight() - side) / 2, side, side);
    Bitmap.CompressFormat format = format(getIntent().getStringExtra("outputFormat"));
    if ("true".equals(getIntent().getStringExtra("circleCrop"))) {
      square = circle(square);
      if (format == Bitmap.CompressFormat.JPEG) {
        // JPEG has no transparency: the corners would turn black.
        format = Bitmap.CompressFormat.PNG;
      }
    }
    File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + "."
        + (format == Bitmap.CompressFormat.JPEG ? "jpg" : format.name().toLowerCase()));
    try (OutputStream stream = new FileOutputStream(out)) {
      if (!square.compress(format, 90, stream)) {
        return null;
      }
    } catch (Exception e) {
      return null;
    }
    return Uri.fromFile(out);
  }

  private static Bitmap.CompressFormat format(String name) {
    if (name != null) {
      for (Bitmap.CompressFormat format : Bitmap.CompressFormat.values()) {
        if (format.name().equalsIgnoreCase(name)) {
          return format;
        }
      }
    }
    return Bitmap.CompressFormat.JPEG;
  }

  private static Bitmap circle(Bitmap square) {
    int side = square.getWidth();
    Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(out);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(square, 0, 0, paint);
    return out;
  }
}
