/*
 * Loads album media through the album plugin, decodes a thumbnail off the main thread, and shows a
 * popup bubble anchored to a target view; tapping it opens the video editor for that media.
 * showIfNeed stores the fragment, anchor, page type, alpha and callback in fields that the show,
 * view, animation and click steps read later, so those steps depend on it running first.
 * mDisposable blocks overlapping loads, mBubbleIsShowing follows the popup's visibility listener,
 * and mOutAnimator lets a tap end a running hide animation.
 */
package com.velbeno.gifshow.camera.bubble;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import app.popup.view.Bubble;
import app.popup.util.Popup;
import app.preferences.AppPreferences;

import com.google.common.collect.Lists;
import com.kwai.library.widget.layout.ShadowLayout;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.LocalAlbumPlugin;
import com.velbeno.gifshow.album.util.AlbumConstants;
import com.velbeno.gifshow.camera.record.album.INewVideoBubble;
import com.velbeno.gifshow.camera.record.album.RecordAlbumActivity;
import com.velbeno.gifshow.camera.utils.AlbumDataUtils;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MediaTrackAssetManager;
import com.velbeno.gifshow.model.MixImportParams;
import com.velbeno.gifshow.models.QMedia;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

public class NewVideoBubble implements INewVideoBubble {
  public static final String TAG = "NewVideoBubble";
  public static final int NEW_POST_ENTRANCE_ARROW_OFFSET = -CommonUtil.dip2px(2.75f);
  /**
   * Pending album load; while it is non-null and not disposed, showIfNeed returns it instead of
   * starting another, and showAlbumBubble nulls it when a result arrives.
   */
  public Disposable mDisposable;

  public BaseFragment mFragment;
  public View mTargetView;
  @PageType
  public int mPageType;
  /**
   * Multiplied by 255 and truncated to an int to set the arrow and container background alpha, so
   * 1.0 gives fully opaque 255.
   */
  public float mBgAlpha;
  public Callback mCallback;
  public Animator mOutAnimator;
  /**
   * Null until the first bubble is built, so dismiss does nothing before then.
   */
  public Bubble mBubble;
  /**
   * Set only by the popup visibility listener, so it stays false between build and the popup's
   * onShow.
   */
  public boolean mBubbleIsShowing;
  /**
   * True for page types 1 and 3; it picks the bottom position, the bottom layout and a top pivot
   * for the animations.
   */
  public boolean mIsBottomStyle;
  public long mStartTime;
  /**
   * Starts true and is only ever cleared, by initShowDraftAlbumTab; its value at tap time goes
   * into the album intent.
   */
  public boolean mNeedShowDraftAlbumTab = true;

  public class AlbumBubbleData {
    public QMedia mMedia;
    public Bitmap mBitmap;

    public AlbumBubbleData(QMedia media, Bitmap bitmap) {
      mMedia = media;
      mBitmap = bitmap;
    }
  }

  @Override
  public boolean isShowing() {
    return mBubbleIsShowing;
  }

  /**
   * Does nothing until a bubble has been built.
   */
  @Override
  public void dismiss() {
    if (mBubble != null) {
      mBubble.dismiss(4);
    }
  }

  /**
   * Returns null when storage read permission is missing, the existing disposable when a load is
   * still running, and otherwise starts a new load whose result reaches showAlbumBubble.
   */
  @Override
  public Disposable showIfNeed(BaseFragment fragment, View targetView, @PageType int pageType,
                               float bgAlpha, Callback callback) {
    //如无读取相册权限, 直接放弃.
    if (!PermissionUtils.hasPermission(AppContextHolder.get().getAppContext(),
        Manifest.permission.READ_EXTERNAL_STORAGE)) {
      return null;
    }

    if (mDisposable != null && !mDisposable.isDisposed()) {
      return mDisposable;
    }

    Log.i(TAG, "showIfNeed pageType: " + pageType);

    mFragment = fragment;
    mTargetView = targetView;
    mPageType = pageType;
    mIsBottomStyle = (mPageType == 1
        || mPageType == 3);
    mBgAlpha = bgAlpha;
    mCallback = callback;
    mStartTime = CommonUtil.now();
    // The load is bound to the fragment lifecycle, decoded on the computation scheduler and shown
    // on the default scheduler; any error is only logged.
    mDisposable = PluginManager.get(AlbumPlugin.class)
        .load(AppContextHolder.get().getAppContext(), 0, 1)
        .compose(mFragment.bindToLifecycle())
        .observeOn(ThreadSchedulers.computationScheduler)
        .map(media -> decodeData(media))
        .observeOn(ThreadSchedulers.defaultScheduler)
        .subscribe(data -> showAlbumBubble(data), Log::logCrashStackTrace);
    return mDisposable;
  }

  /**
   * Returns null when AlbumDataUtils rejects the media or decoding throws; otherwise pairs the
   * media with a thumbnail bounded by album_new_video_max_width on both sides.
   */
  private AlbumBubbleData decodeData(QMedia media) {
    if (!AlbumDataUtils.isNeedShowBubble(media)) {
      return null;
    }
    Log.i(TAG, "decodeData path:" + media.path);
    try {
      Bitmap bitmap = BitmapUtil.decodeFile(media.path,
          CommonUtil.dimen(R.dimen.album_new_video_max_width),
          CommonUtil.dimen(R.dimen.album_new_video_max_width), false);
      return new AlbumBubbleData(media, bitmap);
    } catch (Throwable t) {
      Logger.logCustomEvent("BitmapUtil.decodeFile error", t.getMessage());
      Log.e(TAG, "BitmapUtil.decodeFile error", t);
      return null;
    }
  }

  private void showAlbumBubble(AlbumBubbleData data) {
    Log.i(TAG, "showAlbumBubble...cost: " + CommonUtil.since(mStartTime));
    // Cleared first so a later showIfNeed can start a fresh load even when this one ends without a
    // bubble.
    mDisposable = null;
    // Runs asynchronously; its answer may land after the bubble is shown and is only read when the
    // user taps it.
    initShowDraftAlbumTab();
    // No bubble without a bitmap, a live activity and a resumed fragment, or when the callback
    // vetoes showing.
    if (data == null || data.mBitmap == null ||
        mFragment.getActivity() == null || !mFragment.isResumed()) {
      Log.w(TAG, "Can't show Bubble!");
      return;
    }
    if (mCallback != null && !mCallback.canShow()) {
      return;
    }
    // Page types 2 and 4 lift the bubble by 6dp, page type 1 lowers it by 6dp, and other types
    // keep 0.
    int yOffset = 0;
    switch (mPageType) {
      case 2:
        yOffset = -CommonUtil.dimen(R.dimen.dimen_6dp);
        break;
      case 4:
        yOffset = -CommonUtil.dimen(R.dimen.dimen_6dp);
        break;
      case 1:
        yOffset = CommonUtil.dimen(R.dimen.dimen_6dp);
        break;
      default:
    }

    // Auto-dismisses after album_bubble_duration, is excluded against all popup types, stays open
    // on outside touches and passes them through; page type 4 shifts the arrow and widens the side
    // margin to 19dp.
    mBubble = (Bubble) new Bubble.Builder(mFragment.getActivity())
        .setAutoDismiss(true)
        .setPosition(mIsBottomStyle ? BubbleInterface.Position.BOTTOM : BubbleInterface.Position.TOP)
        .setAnchorView(mTargetView)
        .setText(CommonUtil.string(R.string.publish_a_new_video))
        .setArrowOffset(mPageType == 4 ? NEW_POST_ENTRANCE_ARROW_OFFSET : 0)
        .setHorizontalMargin(CommonUtil.dimen(mPageType == 4
            ? R.dimen.dimen_19dp : R.dimen.dimen_5dp))
        .setOffsetY(yOffset)
        .setButtonCallback((popup, view) -> {
          // A tap during the hide animation ends it at once before the editor is opened.
          if (mOutAnimator != null && mOutAnimator.isRunning()) {
            mOutAnimator.end();
          }
          onBubbleClick(data.mMedia);
          if (mCallback != null) {
            mCallback.onBubbleClick();
          }
        })
        .setInAnimatorCallback((view, listener) -> animAlbumBubble(view, listener, true))
        .setOutAnimatorCallback((view, listener) -> animAlbumBubble(view, listener, false))
        .setOnVisibilityListener(new PopupInterface.VisibilityListener() {
          @Override
          public void onShow(@NonNull Popup popup) {
            mBubbleIsShowing = true;
            AppPreferences.setLastAlbumNewVideoMedia(data.mMedia);
            AppPreferences.setLastAlbumNewVideoBubbleShowTime(System.currentTimeMillis());
            if (mCallback != null) {
              mCallback.onShow();
            }
          }

          @Override
          public void onDismiss(@NonNull Popup popup, int i) {
            mBubbleIsShowing = false;
            if (mCallback != null) {
              mCallback.onDismiss(i);
            }
          }
        })
        .setExcluded(PopupInterface.Excluded.ALL_TYPE)
        .setCanceledOnTouchOutside(false)
        .setPenetrateOutsideTouchEvent(true)
        .setShowDuration(CommonUtil.res().getInteger(R.integer.album_bubble_duration))
        .setOnViewStateCallback((popup, inflater, container, savedInstanceState) ->
            onCreateView(inflater, container, data.mBitmap))
        .build()
        .show();
    // After show, asks for the media's track asset and discards the result; failures go to
    // RxJava's default error consumer.
    if (data.mMedia != null) {
      MediaTrackAssetManager.getInstance().getTrackAsset(data.mMedia)
          .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
    }
  }

  /**
   * Clears the draft tab flag at once when the experiment is off; otherwise clears it when the
   * local album reports empty or the check fails. It never sets the flag back to true.
   */
  private void initShowDraftAlbumTab() {
    if (!PostExperimentUtils.enableAlbumDraftImport()) {
      mNeedShowDraftAlbumTab = false;
      return;
    }

    PluginManager.get(LocalAlbumPlugin.class).isEmptyInLocalAlbum()
      .observeOn(ThreadSchedulers.defaultScheduler)
      .subscribe(isEmpty -> {
        if (isEmpty) {
          mNeedShowDraftAlbumTab = false;
        }
      }, throwable -> {
        mNeedShowDraftAlbumTab = false;
      });
  }

  /**
   * Builds the bubble content: layout by style, translucent arrow and container, a 64dp square
   * thumbnail with a 5dp top margin when margins apply, 6dp padding and 12sp text.
   */
  private View onCreateView(LayoutInflater inflater, ViewGroup root, Bitmap bitmap) {
    View view = KwaiLayoutInflater.inflate(inflater,
        mIsBottomStyle ? R.layout.new_video_bubble_bottom : R.layout.new_video_bubble_top, root, false);
    final View arrow = view.findViewById(R.id.arrow);
    final View container = view.findViewById(R.id.container);
    final ShadowLayout shadow = view.findViewById(R.id.shadow);
    final KwaiImageView imageView = view.findViewById(R.id.image);
    final TextView text = view.findViewById(R.id.text);
    // Example: alpha 0.5 gives (int) 127.5, which is 127.
    arrow.getBackground().setAlpha((int) (mBgAlpha * 255));
    container.getBackground().setAlpha((int) (mBgAlpha * 255));
    imageView.setImageBitmap(bitmap);
    container.setPadding(CommonUtil.dimen(R.dimen.dimen_6dp),
        CommonUtil.dimen(R.dimen.dimen_6dp),
        CommonUtil.dimen(R.dimen.dimen_6dp),
        CommonUtil.dimen(R.dimen.dimen_6dp));
    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    // The medium sans-serif family is only requested on Lollipop and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      text.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
    final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    layoutParams.width = CommonUtil.dimen(R.dimen.dimen_64dp);
    layoutParams.height = CommonUtil.dimen(R.dimen.dimen_64dp);
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = CommonUtil.dimen(R.dimen.dimen_5dp);
    }
    imageView.setLayoutParams(layoutParams);
    // The container measures 0 until layout runs, so the shadow is sized inside a global layout
    // listener.
    view.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // size the shadow to the measured container once, then stop listening
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // The cast needs the shadow's parent to be a RelativeLayout; the shadow ends up 6dp
            // wider and taller than the container, then is made visible.
            RelativeLayout.LayoutParams shadowLayoutParams = (RelativeLayout.LayoutParams) shadow.getLayoutParams();
            shadowLayoutParams.width = container.getWidth() + CommonUtil.dimen(R.dimen.dimen_6dp);
            shadowLayoutParams.height = container.getHeight() + CommonUtil.dimen(R.dimen.dimen_6dp);
            shadow.setShadowColor(CommonUtil.color(R.color.translucent_10_black));
            shadow.setVisibility(View.VISIBLE);
          }
        });
    return view;
  }

  private void onBubbleClick(QMedia media) {
    // The editor call needs a GifshowActivity, so in any other host a tap does nothing.
    if (!(mFragment.getActivity() instanceof GifshowActivity)) {
      return;
    }

    Log.i(TAG, "onBubbleClick, media.path:" + media.path);
    String taskId = Logger.generateTaskSessionId();
    Intent finishIntent = generateAlbumIntent(Lists.newArrayList(media));
    finishIntent.putExtra("goto_page_list_when_finish", generateCameraIntent());
    finishIntent.putExtra("photo_task_id", taskId);
    MixImportParams importParams = generateMixImportParams(media);
    PluginManager.get(EditPlugin.class)
        .gotoEditVideo((GifshowActivity) mFragment.getActivity(),
            -1, importParams);
  }

  /**
   * Builds a one-item media list and a finish intent for the album page that carries the camera
   * intent; one fresh task id goes into both the intent and the params.
   */
  private MixImportParams generateMixImportParams(QMedia media) {
    ArrayList<QMedia> list = Lists.newArrayList(media);
    Intent intent = generateAlbumIntent(list);
    Intent cameraIntent = generateCameraIntent();
    intent.putExtra("goto_page_list_when_finish", cameraIntent);
    String taskId = Logger.generateTaskSessionId();
    intent.putExtra("photo_task_id", taskId);
    MixImportParams mixImportParams = new MixImportParams.Builder()
        .setTaskId(taskId)
        .setMediaList(list)
        .setIsBackIconCross(false)
        .setStartEnterAnimRes(R.anim.slide_in_from_bottom)
        .setStartExitAnimRes(R.anim.scale_down)
        .setCloseEnterAnimRes(R.anim.slide_out_to_right)
        .setFromPage(2)
        .setFinishIntent(intent)
        .build();
    return mixImportParams;
  }

  /**
   * Opens RecordAlbumActivity on default tab 2 with all tabs, the given media preselected, the
   * current draft tab flag and a slide-out-to-bottom close animation.
   */
  private Intent generateAlbumIntent(ArrayList<QMedia> list) {
    Bundle bundle = new Bundle();
    bundle.putIntArray("album_tab_list", AlbumConstants.ALL_TABS);
    bundle.putInt("default_select_tab", 2);
    bundle.putSerializable("album_selected_data", list);
    bundle.putBoolean("key_intent_enable_show_draft_album", mNeedShowDraftAlbumTab);
    bundle.putInt("activityCloseEnterAnimation", R.anim.slide_out_to_bottom);

    Intent intent = new Intent(mFragment.getActivity(), RecordAlbumActivity.class);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * Camera intent that forces the video tab and marks the page source as 4.
   */
  private Intent generateCameraIntent() {
    return PluginManager.get(RecordPlugin.class).buildCameraActivityIntent(
        new CameraPageParam.Builder(CommonUtil.context(), 0)
            .setForceSelectVideoTab(true)
            .setShowBannerView(true)
            .setShowEvdeLiaCoverView(true)
            .setCanLogCameraInitTime(true)
            .setCameraPageSource(4)
            .build());
  }

  /**
   * Scales around the arrow: pivot X is the arrow's center, pivot Y the edge nearest it. Example:
   * arrow left 100, translation 10, width 24 gives pivot X 122. Only the hide animator is kept, so
   * a tap can end it.
   */
  private void animAlbumBubble(@NonNull View popView, final Animator.AnimatorListener listener,
                               boolean isIn) {
    final View arrow = popView.findViewById(R.id.arrow);
    popView.setPivotX(arrow.getLeft() + arrow.getTranslationX() + (arrow.getWidth() / 2.0f));
    popView.setPivotY(mIsBottomStyle ? 0 : popView.getHeight());
    final int id =
        isIn ? R.animator.album_bubble_show_anim : R.animator.album_bubble_hide_anim;

    Animator outAnimator = AnimatorInflater.loadAnimator(popView.getContext(), id);
    if (!isIn) {
      mOutAnimator = outAnimator;
    }
    if (listener != null) {
      outAnimator.addListener(listener);
    }
    outAnimator.setTarget(popView);
    outAnimator.start();
  }
}
