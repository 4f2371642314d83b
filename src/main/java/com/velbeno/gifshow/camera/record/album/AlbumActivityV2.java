package com.velbeno.gifshow.camera.record.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.AlbumActivityOption;
import com.velbeno.gifshow.album.AlbumOptions;
import com.velbeno.gifshow.album.AlbumSdk;
import com.velbeno.gifshow.album.IMainEventListener;
import com.velbeno.gifshow.album.home.AlbumFragment;
import com.velbeno.gifshow.album.util.Util;
import com.velbeno.gifshow.album.vm.viewdata.ISelectableData;
import com.velbeno.gifshow.models.QAlbum;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.record.R;

import app.album.result.AlbumResultHelper;
import app.core.album.launch.intent.BreatheItem;

import java.util.List;

/**
 * The record album page (RecordPlugin's album intents): it hosts the album's main fragment with the
 * intent's extras as its options (max_count, single_select, album_tab_list, album_selected_data,
 * default_select_tab, album_des_str, album_next_des_str ... are the album's own keys), and with
 * album_select_as_result the picked media come back as the page's result; otherwise the next step
 * hands them to SelectedMediasHandler (the photo flow, or the editor for videos), which reads the
 * intent's immutable_text, share_initial_caption and VIDEO_CONTEXT.
 */
public class AlbumActivityV2 extends GifshowActivity {

  public AlbumFragment mAlbumFragment;
  /** Set before onCreate by an album that the camera page opens. */
  public boolean mIsFromCameraPage;
  public SelectedMediasHandler mMediasHandler;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mMediasHandler = new SelectedMediasHandler(this);
    FrameLayout container = new FrameLayout(this);
    container.setId(R.id.container_layout);
    setContentView(container);
    Fragment existing = getSupportFragmentManager().findFragmentById(R.id.container_layout);
    if (existing instanceof AlbumFragment) {
      mAlbumFragment = (AlbumFragment) existing;
      mAlbumFragment.setFragmentEventListener(mNextStepListener);
      return;
    }
    Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
    AlbumOptions.Builder builder = AlbumOptions.Companion.builder()
        .activity(AlbumActivityOption.Companion.builder()
            .originBundle(extras)
            .returnData(extras.getBoolean("album_select_as_result", false))
            .build());
    mAlbumFragment = (AlbumFragment) AlbumSdk.createAlbumMainFragment(this, buildAlbumOption(builder)).getFragment();
    mAlbumFragment.setFragmentEventListener(mNextStepListener);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container_layout, mAlbumFragment)
        .commitNow();
  }

  private final IMainEventListener mNextStepListener = new IMainEventListener() {
    @Override
    public void onClickNextStep(List<ISelectableData> selectedList, boolean onlyImageSelected,
        String taskId, String tag, String activityId) {
      mMediasHandler.process(Util.filterQMedias(selectedList), onlyImageSelected, taskId, tag, activityId);
    }

    // The interface's other defaults, as its Kotlin callers get them.
    @Override
    public void onPickResult(QMedia media, String taskId) {
    }

    @Override
    public void onSelectedDataAsResult(List<? extends ISelectableData> selectedList, Activity activity) {
      AlbumResultHelper.finishWithAlbumData(this, selectedList, activity);
    }

    @Override
    public void onSelectionChanged(boolean hasSelection) {
      AlbumResultHelper.onSelectionChanged(this, hasSelection);
    }

    @Override
    public boolean isFinishable() {
      return AlbumResultHelper.isFinishable(this);
    }

    @Override
    public void onAlbumSelected(QAlbum album) {
      AlbumResultHelper.onAlbumSelected(this, album);
    }

    @Override
    public void onFirstDataRenderFinish() {
      AlbumResultHelper.logFirstDataRender(this);
    }
  };

  @Override
  protected void onResume() {
    super.onResume();
    mMediasHandler.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mMediasHandler.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mMediasHandler.onDestroy();
  }

  /** The album's options from the builder that holds the intent's extras; a page may add its own. */
  public AlbumOptions buildAlbumOption(AlbumOptions.Builder builder) {
    return builder.build();
  }

  @Override
  public void onBackPressed() {
    if (mAlbumFragment != null && mAlbumFragment.onBackPressed()) {
      return;
    }
    // Leaving with nothing picked: a page that allows it first opens the intent's next page.
    Intent next = getIntent().getParcelableExtra("goto_page_list_when_finish");
    if (next != null && canGotoPageBeforeNoResultFinish()) {
      startActivity(next);
    }
    super.onBackPressed();
  }

  /** Whether backing out of the album opens the page the intent names (goto_page_list_when_finish). */
  public boolean canGotoPageBeforeNoResultFinish() {
    return false;
  }

  @Override
  public void finish() {
    super.finish();
    if (BreatheItem.isSlideOutOnFinish(getIntent())) {
      overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }
  }
}
