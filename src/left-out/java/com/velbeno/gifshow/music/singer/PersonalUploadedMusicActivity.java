/*
 * Shows the music one user has uploaded. The user id, name and avatar URL come from the launching
 * intent, and the screen closes at once if the id is empty. Otherwise the title shows the name,
 * and the round avatar opens that user's profile and logs the tap. The list itself is a
 * PersonalUploadedMusicFragment that receives all the intent extras as its arguments. A result for
 * request code 1001 is passed back to this activity's caller.
 */
package com.velbeno.gifshow.music.singer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.plugin.impl.profile.ProfilePlugin;
import com.velbeno.gifshow.plugin.impl.profile.ProfileStartParam;
import com.velbeno.gifshow.util.SwipeBack;
import com.velbeno.gifshow.widget.EmojiTextView;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import androidx.fragment.app.FragmentTransaction;

import app.resources.view.binding.CaptureListener;

public class PersonalUploadedMusicActivity extends GifshowActivity implements CaptureListener {

  public static final String EXTRA_USER_ID = "user_id";
  public static final String EXTRA_USER_NAME = "user_name";
  public static final String EXTRA_USER_HEADURL = "user_headurl";

  public EmojiTextView mTitleTv;

  public KwaiImageView mRightBtn;

  public ImageButton mLeftBtn;

  public void doBindView(View view) {
    mTitleTv = (EmojiTextView) ViewBindUtils.bindWidget(view, R.id.title_tv);
    mRightBtn = (KwaiImageView) ViewBindUtils.bindWidget(view, R.id.right_btn);
    mLeftBtn = (ImageButton) ViewBindUtils.bindWidget(view, R.id.left_btn);
  }

  @Override
  public String getUrl() {
    return "ks://personalUploadedMusic";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.music_personal_upload_activity);
    SwipeBack.attach(this);
    // Binding must follow setContentView so the three ids resolve inside the inflated layout.
    doBindView(getWindow().getDecorView());

    final String userId = getIntent().getStringExtra(EXTRA_USER_ID);
    String userName = getIntent().getStringExtra(EXTRA_USER_NAME);
    String userHeadUrl = getIntent().getStringExtra(EXTRA_USER_HEADURL);

    // Leaving here skips every listener and the fragment, so nothing below ever sees an empty id.
    if(TextUtils.isEmpty(userId)) {
      finish();
      return;
    }

    mLeftBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    mTitleTv.setText(userName);
    // A transparent oval is shown until the avatar URL has loaded.
    mRightBtn.setPlaceHolderImage(new DrawableCreator.Builder().setSolidColor(getResources().getColor(android.R.color.transparent)).setShape(DrawableCreator.Shape.Oval).build());
    mRightBtn.bindUrl(userHeadUrl);
    mRightBtn.setOnClickListener(view -> {
      // The profile User is built only from the three intent values, and its other fields are
      // null.
      User user = new User(userId, userName, null, userHeadUrl, null);
      PluginManager.get(ProfilePlugin.class).startUserProfileActivity(this, ProfileStartParam.newUserProfileParam(user));

      MusicLogger.logCLickSingerAvatar(userId);
    });

    Bundle bundle = new Bundle();
    // The extras cannot be null here because a non-empty user id was just read from them. All
    // extras are forwarded first, and then the three user keys are written again with the same
    // values.
    bundle.putAll(getIntent().getExtras());
    bundle.putString(EXTRA_USER_ID, userId);
    bundle.putString(EXTRA_USER_NAME, userName);
    bundle.putString(EXTRA_USER_HEADURL, userHeadUrl);

    Fragment fragment = new PersonalUploadedMusicFragment();
    fragment.setArguments(bundle);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.fragment_container, fragment);
    // Replacing the content of the container leaves one list fragment in it. Committing while
    // allowing state loss avoids an exception if the activity state has already been saved.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK for request 1001 that carries data is forwarded unchanged to the caller,
    // and then this screen closes.
    if(requestCode == 1001 && resultCode == RESULT_OK && data != null) {
      setResult(RESULT_OK, data);

      finish();
    }
  }
}
