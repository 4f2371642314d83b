package com.velbeno.gifshow.v3.mixed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.model.MixImportParams;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.mixed.editor.MixDeletePresenter;
import com.velbeno.gifshow.v3.mixed.editor.MixFrameAdjustEntrancePresenter;
import com.velbeno.gifshow.v3.mixed.editor.MixRotatePresenter;
import com.velbeno.gifshow.v3.mixed.editor.MixSpeedPresenter;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.player.MixPlayControlPresenter;
import com.velbeno.gifshow.v3.mixed.player.MixPlayerPresenter;
import com.velbeno.gifshow.v3.mixed.utils.MixVideoResultHandler;
import com.velbeno.gifshow.v3.mixed.utils.MixVideoTracksLoader;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.ValueProvider;
import g.s.c.e.d.EditSessionHolder;
import g.s.c.e.d.VideoDetailViewModel;

/**
 * The mix import page: once the edit session is up, MixVideoTracksLoader joins the picked media
 * into the view model's project, and the player, play control, delete, rotate, speed and frame
 * adjust entrance presenters bind to it. The next step hands the tracks, with the editor's splash image the player took, to
 * MixVideoResultHandler, which opens the edit page.
 */
public class MixImporterFragment extends BaseFragment implements MixVideoTracksLoader.MixVideoLoaderCallback {
  public MixImporterActivity mActivity;
  /** The editor's first frame, taken by MixPlayerPresenter and handed on with the next step. */
  public final ValueProvider<Bitmap> mSplashImageBitmapRef = new ValueProvider<Bitmap>() {
    private Bitmap mBitmap;

    @Override
    public Bitmap get() {
      return mBitmap;
    }

    @Override
    public void set(Bitmap value) {
      mBitmap = value;
    }
  };
  private MixedViewModel mViewModel;
  private MixImportParams mParams;
  private final PresenterV2 mPresenter = new PresenterV2();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mActivity = (MixImporterActivity) context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.mix_import_activity_layout_new, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mViewModel = new ViewModelProvider(this).get(MixedViewModel.class);
    mParams = (MixImportParams) mActivity.getIntent().getSerializableExtra(MixImporterActivity.KEY_PARAMS);
    view.findViewById(R.id.left_btn).setOnClickListener(v -> mActivity.finish());
    view.findViewById(R.id.next_step).setOnClickListener(v -> nextStep());
    if (mParams == null || mParams.mMediaList == null) {
      showUnsupportedVideoDialog();
      return;
    }
    VideoDetailViewModel session = EditSessionHolder.getInstance().getEditSession();
    session.init()
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(ready -> new MixVideoTracksLoader(mActivity, mViewModel, this, session.getSdkSession())
            .execute(mParams.mMediaList.toArray(new QMedia[0])), Log::logCrashStackTrace);
  }

  @Override
  public void onLoadSuccess(MixedViewModel mixedViewModel) {
    if (getView() == null) {
      return;
    }
    mPresenter.add(new MixPlayerPresenter(this));
    mPresenter.add(new MixPlayControlPresenter(this));
    mPresenter.add(new MixDeletePresenter(this));
    mPresenter.add(new MixRotatePresenter(this));
    mPresenter.add(new MixSpeedPresenter(this));
    mPresenter.add(new MixFrameAdjustEntrancePresenter(this));
    mPresenter.create(getView());
    mPresenter.bind();
  }

  @Override
  public void onLoadFail() {
    showUnsupportedVideoDialog();
  }

  /** Tells that the media cannot be played here; the page closes with the dialog. */
  public void showUnsupportedVideoDialog() {
    if (mActivity.isFinishing()) {
      return;
    }
    new AlertDialog.Builder(mActivity)
        .setMessage(R.string.video_not_support)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener(dialog -> mActivity.finish())
        .show();
  }

  public MixedViewModel getViewModel() {
    return mViewModel;
  }

  /** Goes on to the edit page with the tracks as trimmed here, within the long-video limit when it applies. */
  private void nextStep() {
    if (!mPresenter.isBound()) {
      return;
    }
    mViewModel.mNextStepPublisher.setValue(true);
    VideoSDKPlayerView player = requireView().findViewById(R.id.player);
    new MixVideoResultHandler(mActivity, mViewModel, mParams.useLongVideoLimit, player, null, null,
        mSplashImageBitmapRef.get()).execute();
  }

  @Override
  public void onDestroyView() {
    mPresenter.destroy();
    super.onDestroyView();
  }
}
