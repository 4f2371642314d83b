/*
 * Builds and drives the content of the upgrade dialog. getContentView inflates the layout and
 * wires the buttons, onUpdateView fills in the title, description, button label and media area
 * from an UpgradeResultInfo and a download status, and the click handlers pass work to the
 * UpgradeViewProvider.Callback. For a forced upgrade the view registers itself as a
 * DownloadListener and swaps the button for a progress bar until onDownloadFinished restores it.
 * Video plays through a TextureView: once its surface exists, a looping MediaPlayer is prepared
 * from mLocalMediaUri, which onUpdateView sets beforehand, and setup or playback errors switch the
 * media area to the ImageView. getContentView must run before the other methods, since they use
 * the views and callback it stores.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.model.UpgradeResultInfo;

import androidx.annotation.NonNull;

import java.io.File;

public class UpgradeDialogContentView implements UpgradeViewProvider, TextureView.SurfaceTextureListener, UpgradeViewProvider.DownloadListener {
    /**
     * Equals the percentage at which onDownloadProcess switches the progress label colour.
     */
    public static final int FONT_CHANGE_COLOR_PERCENT = 50;
    /**
     * Height-to-width ratio of the media container, 4/7: a view 1000 px wide gives a container 571
     * px tall after the int cast truncates.
     */
    public static final double PICTURE_SIZE_RATIO = 0.5714285714285714d;
    public FragmentActivity mActivity;
    /**
     * Once true, the main button installs the APK instead of downloading; set by
     * onDownloadFinished on success or by onUpdateView for status 2.
     */
    public boolean mApkDownloadSuccess;
    public FrameLayout mFlVersionInfoContainer;
    /**
     * True between onFragmentPause and onFragmentResume; while set, both button clicks are
     * ignored.
     */
    public boolean mFragmentPaused;
    public ImageView mIvClose;
    public ImageView mIvVersionInfo;
    /**
     * Video source read when the TextureView surface becomes available; onUpdateView sets it to a
     * local file or to the bundled raw resource.
     */
    public Uri mLocalMediaUri;
    /**
     * Main-looper handler used to poll the playback position after the player starts.
     */
    public Handler mMainThreadHandler;
    /**
     * Null whenever no player is active; the prepared and polling callbacks check for null because
     * clearMediaPlayer may run before they fire.
     */
    public MediaPlayer mMediaPlayer;
    public FrameLayout mPlaceHolder;
    public ProgressBar mProgressDownload;
    public FrameLayout mProgressbarContainer;
    public TextView mTvDesc;
    public TextView mTvDownloadProgress;
    public View mTvHint;
    public TextView mTvTitle;
    public TextView mTvUpgradeNow;
    public UpgradeResultInfo mUpgradeResultInfo;
    public UpgradeViewProvider.Callback mUpgradeViewProviderCallback;
    public TextureView mVvVersionInfo;
    /**
     * Wraps the TextureView's SurfaceTexture and is released together with the player.
     */
    private Surface mSurface;
    /**
     * Colour from the layout, captured in getContentView so that progress below 50 can restore it.
     */
    private int mDownloadProgressTextColor;

    /**
     * Stops and releases the player and its Surface and nulls both fields, so a second call does
     * nothing.
     */
    private void clearMediaPlayer() {
        if (this.mMediaPlayer != null) {
            try {
                this.mMediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // stop is invalid before preparation completes; release below still applies
            }
            this.mMediaPlayer.setSurface(null);
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
            if (this.mSurface != null) {
                this.mSurface.release();
                this.mSurface = null;
            }
        }
    }

    @Override
    public View getContentView(@NonNull FragmentActivity activity, @NonNull LayoutInflater inflater, @NonNull UpgradeViewProvider.Callback upgradeViewProviderCallback) {
        this.mActivity = activity;
        final View view = inflater.inflate(R.layout.dialog_app_upgrade, (ViewGroup) null, false);
        this.mFlVersionInfoContainer = (FrameLayout) view.findViewById(R.id.fl_version_info_container);
        this.mVvVersionInfo = (TextureView) view.findViewById(R.id.vv_version_info);
        this.mIvVersionInfo = (ImageView) view.findViewById(R.id.iv_version_info);
        this.mIvClose = (ImageView) view.findViewById(R.id.iv_close);
        this.mIvClose.setOnClickListener(view2 -> {
            onCloseClicked();
        });
        this.mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        this.mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        this.mTvUpgradeNow = (TextView) view.findViewById(R.id.tv_upgrade_now);
        this.mTvUpgradeNow.setOnClickListener(view3 -> {
            onUpgradeNowClicked();
        });
        this.mTvDownloadProgress = (TextView) view.findViewById(R.id.tv_download_progress);
        this.mDownloadProgressTextColor = this.mTvDownloadProgress.getCurrentTextColor();
        this.mProgressDownload = (ProgressBar) view.findViewById(R.id.progressbar_download);
        this.mProgressbarContainer = (FrameLayout) view.findViewById(R.id.fl_progressbar_container);
        this.mPlaceHolder = (FrameLayout) view.findViewById(R.id.fl_place_holder);
        this.mTvHint = view.findViewById(R.id.tv_hint);
        // Lets a long description scroll inside its TextView.
        this.mTvDesc.setMovementMethod(new ScrollingMovementMethod());
        ViewTreeObserver observer = this.mFlVersionInfoContainer.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws, so the resize is
        // skipped and the container keeps its layout height.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unregisters itself first so the resize happens on a single layout pass.
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Media container height follows the dialog width at a fixed ratio
                    int frameLayoutHeight = (int) (view.getWidth() * UpgradeDialogContentView.PICTURE_SIZE_RATIO);
                    // -1 is MATCH_PARENT, so the container spans the width while its height
                    // follows the ratio.
                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, frameLayoutHeight);
                    UpgradeDialogContentView.this.mFlVersionInfoContainer.setLayoutParams(layoutParams);
                }
            });
        }
        // Video setup waits for onSurfaceTextureAvailable, which fires once the TextureView has a
        // surface.
        this.mVvVersionInfo.setSurfaceTextureListener(this);
        this.mUpgradeViewProviderCallback = upgradeViewProviderCallback;
        this.mMainThreadHandler = new Handler(Looper.getMainLooper());
        // Resets the flag so a newly built view accepts clicks.
        this.mFragmentPaused = false;
        return view;
    }

    /**
     * Not reachable for forced upgrades, because onUpdateView hides the close button.
     */
    public void onCloseClicked() {
        if (this.mFragmentPaused) {
            return;
        }
        this.mUpgradeViewProviderCallback.cancelUpgrade();
    }

    @Override
    public void onDestroyView() {
        // Releases video resources and stops receiving download events; the null check covers a
        // destroy with no stored callback.
        clearMediaPlayer();
        if (this.mUpgradeViewProviderCallback != null) {
            this.mUpgradeViewProviderCallback.unregisterDownloadListener(this);
        }
    }

    @Override
    public void onDownloadFinished(boolean success) {
        // Stops listening on either outcome; a later forced download registers again through
        // onUpgradeNowClicked or onUpdateView.
        this.mUpgradeViewProviderCallback.unregisterDownloadListener(this);
        if (success) {
            this.mApkDownloadSuccess = true;
            this.mTvUpgradeNow.setText(R.string.upgrade_apk);
        } else {
            // On failure mApkDownloadSuccess stays false, so the next click downloads again; the
            // toast (duration 0, LENGTH_SHORT) appears only if the holder has a current activity.
            Activity currentActivity = UpgradeGlobalHolder.getUpgradeActivityHolder().getCurrentActivity();
            if (currentActivity != null) {
                Toast.makeText(currentActivity, currentActivity.getResources().getString(R.string.apk_download_failed), 0).show();
            }
        }
        // 0 is VISIBLE and 4 INVISIBLE: the button returns and the progress bar hides while
        // keeping its space.
        this.mTvUpgradeNow.setVisibility(0);
        this.mProgressbarContainer.setVisibility(4);
    }

    /**
     * Progress is taken as a percentage. At 50 or more the label turns white (-1); below 50 it
     * has its original colour.
     */
    @Override
    public void onDownloadProcess(int progress) {
        // For example, progress 37 shows "37%" in the original colour, and progress 50 shows "50%"
        // in white.
        this.mProgressDownload.setProgress(progress);
        this.mTvDownloadProgress.setText(String.format("%d%%", Integer.valueOf(progress)));
        if (progress >= 50) {
            this.mTvDownloadProgress.setTextColor(-1);
        } else {
            this.mTvDownloadProgress.setTextColor(this.mDownloadProgressTextColor);
        }
    }

    @Override
    public void onFragmentPause() {
        this.mFragmentPaused = true;
    }

    @Override
    public void onFragmentResume() {
        this.mFragmentPaused = false;
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            this.mMediaPlayer = new MediaPlayer();
            this.mMediaPlayer.setDataSource(this.mActivity, this.mLocalMediaUri);
            this.mSurface = new Surface(surface);
            this.mMediaPlayer.setSurface(this.mSurface);
            this.mMediaPlayer.prepareAsync();
            this.mMediaPlayer.setLooping(true);
            this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The placeholder covers the TextureView until playback has moved past
                    // position 0.
                    UpgradeDialogContentView.this.mPlaceHolder.setVisibility(0);
                    // The player may have been cleared while it was preparing; in that case
                    // nothing is started.
                    if (UpgradeDialogContentView.this.mMediaPlayer == null) {
                        return;
                    }
                    UpgradeDialogContentView.this.mMediaPlayer.start();
                    // Polls until playback has advanced, then hides the placeholder
                    final Runnable stopPlaceholderCheck = new Runnable() {
                        @Override
                        public void run() {
                            // Ends without re-posting once the player is cleared, so the poll
                            // cannot outlive the player.
                            if (UpgradeDialogContentView.this.mMediaPlayer == null) {
                                UpgradeDialogContentView.this.mMainThreadHandler.removeCallbacks(this);
                            } else if (UpgradeDialogContentView.this.mMediaPlayer.getCurrentPosition() > 0) {
                                UpgradeDialogContentView.this.mPlaceHolder.setVisibility(4);
                                UpgradeDialogContentView.this.mMainThreadHandler.removeCallbacks(this);
                            } else {
                                // Position is still 0, so check again in 20 ms.
                                UpgradeDialogContentView.this.mMainThreadHandler.postDelayed(this, 20L);
                            }
                        }
                    };
                    UpgradeDialogContentView.this.mMainThreadHandler.postDelayed(stopPlaceholderCheck, 20L);
                }
            });
            this.mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    UpgradeDialogContentView.this.clearMediaPlayer();
                    UpgradeDialogContentView.this.mActivity.runOnUiThread(() -> {
                        // runOnUiThread applies the view changes on the main thread; 8 is GONE and
                        // 0 VISIBLE, so only the static image remains.
                        UpgradeDialogContentView.this.mVvVersionInfo.setVisibility(8);
                        UpgradeDialogContentView.this.mPlaceHolder.setVisibility(8);
                        UpgradeDialogContentView.this.mIvVersionInfo.setVisibility(0);
                    });
                    // Returning true marks the error as handled, so the player does not go on to
                    // call a completion listener.
                    return true;
                }
            });
        } catch (Exception ex) {
            // Setup failed, for example because setDataSource could not open the URI: release the
            // player and show the image instead of video.
            clearMediaPlayer();
            this.mActivity.runOnUiThread(() -> {
                this.mVvVersionInfo.setVisibility(8);
                this.mPlaceHolder.setVisibility(8);
                this.mIvVersionInfo.setVisibility(0);
            });
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Shows the placeholder over an invisible TextureView; returning true lets the TextureView
        // release its SurfaceTexture.
        clearMediaPlayer();
        this.mPlaceHolder.setVisibility(0);
        this.mVvVersionInfo.setVisibility(4);
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onUpdateView(@NonNull UpgradeResultInfo resultInfo, int downloadStatus) {
        if (this.mActivity == null) {
            return;
        }
        this.mUpgradeResultInfo = resultInfo;
        this.mTvTitle.setText(this.mUpgradeResultInfo.mUpgradeTitle);
        this.mTvDesc.setText(this.mUpgradeResultInfo.mUpgradeContent);
        this.mProgressbarContainer.setVisibility(4);
        // Forced upgrades hide the close button. Status 1 re-attaches this listener and shows
        // progress, status 2 marks the APK as ready to install, and status 0 leaves the button
        // label unchanged.
        if (this.mUpgradeResultInfo.mForceUpgrade) {
            this.mIvClose.setVisibility(8);
            switch (downloadStatus) {
                case 0:
                    break;
                case 1:
                    this.mUpgradeViewProviderCallback.registerDownloadListener(this);
                    this.mTvUpgradeNow.setVisibility(4);
                    this.mProgressbarContainer.setVisibility(0);
                    break;
                case 2:
                    this.mApkDownloadSuccess = true;
                    this.mTvUpgradeNow.setText(R.string.upgrade_apk);
                    break;
            }
        } else if (this.mUpgradeResultInfo.mUseMarket) {
            this.mTvUpgradeNow.setText(R.string.upgrade_by_market);
        } else {
            this.mTvHint.setVisibility(0);
            this.mTvUpgradeNow.setText(R.string.upgrade_now);
        }
        // A non-zero media type with a non-empty local path selects that file: type 1 shows it as
        // an image, type 2 stores it for the video player, and any other type returns with the
        // media views unchanged.
        if (this.mUpgradeResultInfo.mUpgradeMediaType != 0 && this.mUpgradeResultInfo.mUpgradeMediaLocalPath != null && !this.mUpgradeResultInfo.mUpgradeMediaLocalPath.isEmpty()) {
            switch (this.mUpgradeResultInfo.mUpgradeMediaType) {
                case 1:
                    this.mVvVersionInfo.setVisibility(8);
                    this.mIvVersionInfo.setVisibility(0);
                    this.mIvVersionInfo.setImageURI(Uri.fromFile(new File(this.mUpgradeResultInfo.mUpgradeMediaLocalPath)));
                    return;
                case 2:
                    this.mVvVersionInfo.setVisibility(0);
                    this.mIvVersionInfo.setVisibility(8);
                    this.mLocalMediaUri = Uri.fromFile(new File(this.mUpgradeResultInfo.mUpgradeMediaLocalPath));
                    return;
                default:
                    return;
            }
        }
        // No usable local media, so fall back to the video bundled as raw resource
        // upgrade_download, addressed through an android.resource URI.
        this.mVvVersionInfo.setVisibility(0);
        this.mIvVersionInfo.setVisibility(8);
        this.mLocalMediaUri = Uri.parse("android.resource://" + this.mActivity.getPackageName() + "/" + R.raw.upgrade_download);
    }

    /**
     * Until a download has succeeded, a click asks the callback to download; forced upgrades also
     * start listening and switch to the progress bar, while non-forced ones leave the dialog as it
     * is. After success, the click passes installation to the callback with the activity.
     */
    public void onUpgradeNowClicked() {
        if (this.mFragmentPaused) {
            return;
        }
        if (!this.mApkDownloadSuccess) {
            this.mUpgradeViewProviderCallback.downloadApk();
            if (this.mUpgradeResultInfo.mForceUpgrade) {
                this.mUpgradeViewProviderCallback.registerDownloadListener(this);
                this.mTvUpgradeNow.setVisibility(4);
                this.mProgressbarContainer.setVisibility(0);
                return;
            }
            return;
        }
        this.mUpgradeViewProviderCallback.installApk(this.mActivity);
    }
}
