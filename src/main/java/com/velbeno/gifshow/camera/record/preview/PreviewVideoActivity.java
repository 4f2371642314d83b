package com.velbeno.gifshow.camera.record.preview;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * The video preview page (RecordPlugin.startPreviewVideoActivity), started with its caller's
 * extras; no line of the first commit names what they hold, so the page is a plain frame.
 */
public class PreviewVideoActivity extends GifshowActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new FrameLayout(this));
  }
}
