package com.velbeno.gifshow.camera.record.photo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.record.CameraConstants;
import com.velbeno.gifshow.plugin.impl.record.TakePictureType;
import com.velbeno.gifshow.record.R;

/**
 * The take-picture page (RecordPlugin.buildTakePictureActivityIntent): it shows the layout of its
 * TakePictureType (the one the plugin preloads for it); the intent also carries
 * PUBLISH_PRODUCTS_PARAMETER and the caller's tag.
 */
public class TakePictureActivity extends GifshowActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId(
        (TakePictureType) getIntent().getSerializableExtra(CameraConstants.TAKE_PICTURE_TYPE)));
  }

  /** Live entry, moment, profile and send-image share one layout; shoot-image has its own. */
  static int getLayoutId(@Nullable TakePictureType type) {
    if (type != null) {
      switch (type) {
        case LIVE_ENTRY:
        case MOMENT:
        case PROFILE:
        case SEND_IMAGE:
          return R.layout.message_take_picture_fragment_v3;
        case SHOOT_IMAGE:
          return R.layout.take_picture_shoot_image_layout_v2;
        default:
          break;
      }
    }
    return R.layout.take_picture_layout_v3;
  }
}
