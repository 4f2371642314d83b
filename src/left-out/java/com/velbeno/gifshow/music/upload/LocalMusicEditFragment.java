/*
 * Collects what a local song needs before upload: a cropped cover image, a name of at most 20
 * characters, an original-or-cover type, a lyrics file and a genre. Each input handler stores its
 * value in a field and then calls checkUploadValid, which recomputes whether all five are present
 * and colours the upload button to match. The cover is cropped into a temporary file and then
 * copied to a per-session file, and the copy's path is what gets returned. Lyrics and genre come
 * from separate selection activities through callbacks. Tapping upload asks for confirmation,
 * checks connectivity and has the music service check the name, and on success returns every value
 * to the calling activity as its result.
 */
package com.velbeno.gifshow.music.upload;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.library.widget.button.KwaiRadioGroup;
import com.kwai.library.widget.edittext.SafeEditText;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.upload.model.MusicGenre;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.rx.AlbumPlugin;
import com.velbeno.gifshow.util.rx.ImageSupplierConfig;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.page.router.ActivityCallback;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import g.E.a.f_2;
import g.k.g.e.s_2;
import app.cache.dir.AppDirManager;
import app.ui.listdialog.ListDialogBuilder;
import app.music.prefs.MusicUploadPreferences;
import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;

public class LocalMusicEditFragment extends BaseFragment implements CaptureListener {
  /**
   * Request codes passed to the lyrics-file and genre selection activities; their results arrive
   * through the callbacks handed over with them.
   */
  public static final int REQ_LYRIC = 0x103;
  public static final int REQ_MUSIC_STYLE = 0x105;
  /**
   * Cover preview size in dp, converted with dip2px in updateMusicCover before the image is bound.
   */
  public static final int COVER_RESIZE_WIDTH = 90;
  public static final int COVER_RESIZE_HEIGHT = 90;
  /**
   * Width and height in pixels requested from the square crop of the cover image.
   */
  public static final int MAX_AVATAR_LIMIT = 750;
  /**
   * Longest name kept; longer input is cut back to this many characters as it is typed.
   */
  public static final int MAX_MUSIC_NAME_LENGTH = 20;
  public View mRootView;
  public View mImportant;
  public String mMusicName;
  public MusicType mMusicType;
  public String mLyricPath;
  public RelativeLayout mLyricsLayout;
  public TextView mLyricsView;
  public SafeEditText mMusicNameEt;
  public ImageView mClearBtn;
  public KwaiRadioGroup mRadioGroup;
  public KwaiImageView mMusicCoverView;
  public TextView mMusicStyleSubText;
  public FrameLayout mCoverLayout;
  public TextView mCoverTv;
  public KwaiActionBar mActionBar;
  public TextView mUploadView;

  /**
   * True only after the cropped cover was copied into mMusicCoverFile; a failed copy resets it to
   * false.
   */
  public boolean mSetCoverImage = false;
  /**
   * The copy of the cover whose absolute path is returned, while mTempMusicCoverFile is the crop
   * target that each new pick overwrites.
   */
  public File mMusicCoverFile;
  public File mTempMusicCoverFile;
  public f_2 mRxPermissions;
  /**
   * Zero until a genre is picked; only values above zero count as chosen.
   */
  public int mGenreId;

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Falls back to an empty name when no name extra was given; the arguments come from
    // createFragment in the host activity.
    mMusicName = getArguments().getString(LocalMusicEditActivity.PARA_MUSIC_NAME, "");
    // The kept cover's file name joins the name and the current time in milliseconds, for example
    // name song at time 1000 gives song1000.png in the app's files directory.
    mMusicCoverFile =
      new File(Singleton.get(AppDirManager.class).getFilesDir(), mMusicName + System.currentTimeMillis() + ".png");
    mTempMusicCoverFile = new File(Singleton.get(AppDirManager.class).getFilesDir(), "music_cover_tmp.png");
    mRxPermissions = new f_2(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mRootView = KwaiLayoutInflater.inflate(inflater, R.layout.music_edit_fragment, container, false);
    doBindView(mRootView);
    initView();
    // The notice is shown only while this preference is unset; goVerifyTips sets it and hides the
    // view.
    if (!MusicUploadPreferences.isShowLocalMusicUploadVerifyUserGuide())
      mImportant.setVisibility(View.VISIBLE);

    return mRootView;
  }

  /**
   * Valid only when all five inputs are present: cover set, non-empty name, a type, a lyrics path
   * and a genre id above zero. The upload button's text colour is updated as a side effect, which
   * is why every input change calls this.
   */
  private boolean checkUploadValid() {
    boolean valid = mSetCoverImage && !TextUtils.isEmpty(mMusicName) && mMusicType != null
        && mLyricPath != null && mGenreId > 0;
    mUploadView.setTextColor(ContextCompat.getColor(getActivity(),
        valid ? R.color.actionbar_enabled_gray_color : R.color.actionbar_disabled_gray_color));
    return valid;
  }

  private void initView() {
    mMusicNameEt.setFocusable(false); // !!!! disallow first focus
    mRootView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          // The focused view, which is the name field only after it has been tapped;
          // isShouldHideInput ignores every other view.
          View v = getActivity().getCurrentFocus();
          if (isShouldHideInput(v, event)) {
            ViewUtil.hideSoftInput(getActivity());
            mMusicNameEt.setFocusable(false); // hide input also hide cursor
            return true;
          }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return false;
      }
    });

    mActionBar.set(R.drawable.nav_btn_back_black,
        R.string.go_upload, R.string.origin_music_info_title);
    // Sets the upload button's starting colour; no cover is set yet, so it starts in the disabled
    // colour.
    checkUploadValid();

    // The text watcher is added further down, so this prefill does not run it; mMusicName already
    // holds the same value.
    if (!TextUtils.isEmpty(mMusicName)) {
      mMusicNameEt.setText(mMusicName);
    }

    // 必须的回调，否则不能弹出键盘，同时设置光标显示状态
    mMusicNameEt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Only a tap on the unfocused field makes it focusable again and opens the keyboard; taps
        // while it is focused go to normal editing.
        if (!mMusicNameEt.hasFocus()) {
          mMusicNameEt.setFocusable(true);
          mMusicNameEt.setFocusableInTouchMode(true);
          mMusicNameEt.requestFocus();
          ViewUtil.showSoftInput(getActivity(), mMusicNameEt, false);
        }
      }
    });

    mMusicNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The clear button shows only while the field is focused and has text.
        if (hasFocus && !TextUtils.isEmpty(mMusicNameEt.getText())) {
          mClearBtn.setVisibility(View.VISIBLE);
        } else {
          mClearBtn.setVisibility(View.GONE);
        }
      }
    });

    mMusicNameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          ViewUtil.hideSoftInput(getActivity());
          mMusicNameEt.setFocusable(false); // hide input also hide cursor
        }
        // Returning false leaves the action unhandled, so the default handling for it still runs
        // after the keyboard is hidden.
        return false;
      }
    });

    mMusicNameEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mClearBtn.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        // Every edit is copied into mMusicName before the length checks below.
        mMusicName = charSequence.toString();
        if (mMusicName.length() <= 0) {
          mMusicNameEt.setHint(getString(R.string.please_enter_post_name));
        } else if (mMusicName.length() > MAX_MUSIC_NAME_LENGTH) {
          ToastHelper.show(R.string.origin_music_name_max_alert);
          mMusicNameEt.setText(mMusicName.substring(0, MAX_MUSIC_NAME_LENGTH));
          mMusicNameEt.setSelection(mMusicNameEt.getText().length());
        }
        checkUploadValid();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // Any other checked id leaves the previous type in place.
    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.origin_radio_btn) {
          mMusicType = MusicType.ORIGINAL;
        } else if (checkedId == R.id.cover_radio_btn) {
          mMusicType = MusicType.COVER;
        }
        checkUploadValid();
      }
    });

    // Each event from this stream is flat-mapped to an album-plugin image request that picks an
    // image and crops it into mTempMusicCoverFile with the settings from getCropParams. Each
    // intent that request yields means a new crop is ready, and updateMusicCover then copies and
    // shows it.
    g.r.a.b.a_2.a(mCoverLayout).flatMap(new Function<Object, ObservableSource<Intent>>() {
      @Override
      public ObservableSource<Intent> apply(Object o) throws Exception {
        return PluginManager.get(AlbumPlugin.class).rxImageSupplierRequest(
            (GifshowActivity) getActivity(), mRxPermissions,
            new ImageSupplierConfig.Builder().outputFile(
                mTempMusicCoverFile).galleryTitleId(R.string.photograph).cropParams(
                getCropParams()).build()
        );
      }
    }).subscribe(new Consumer<Intent>() {
      @Override
      public void accept(Intent intent) throws Exception {
        updateMusicCover();
      }
    }, Functions.d());
  }

  /**
   * 定义判断是否需要隐藏输入法，由于当没有焦点的时候，EditText是不可编辑的，所有需要单独控制
   *
   * @param view  焦点视图
   * @param event 触摸事件
   * @return 焦点在歌名输入框上且点击位置在输入框之外时返回 true
   */
  private boolean isShouldHideInput(View view, MotionEvent event) {
    // Only the focused name field can cause hiding; any other focused view, or none, returns
    // false.
    if (view == mMusicNameEt) {
      int[] leftTop = {0, 0};
      //获取输入框当前的location位置
      view.getLocationInWindow(leftTop);
      // Example: a field at window left 40 and top 300, sized 200 by 50, gives the box 40 to 240
      // by 300 to 350. A touch at (100, 320) is inside and keeps editing, one at (100, 400) hides
      // the keyboard, and points on the edge count as outside.
      int left = leftTop[0];
      int top = leftTop[1];
      int bottom = top + view.getHeight();
      int right = left + view.getWidth();
      if (event.getX() > left && event.getX() < right
          && event.getY() > top && event.getY() < bottom) {
        // 点击的是输入框区域，保留点击EditText的事件
        return false;
      } else {
        return true;
      }
    }
    return false;
  }

  public void doBindView(View rootView) {
    mClearBtn = ViewBindUtils.bindWidget(rootView, R.id.clear_button);
    mCoverLayout = ViewBindUtils.bindWidget(rootView, R.id.cover_layout);
    mRadioGroup = ViewBindUtils.bindWidget(rootView, R.id.music_type_radio_group);
    mLyricsView = ViewBindUtils.bindWidget(rootView, R.id.lyrics_tv);
    mMusicStyleSubText = ViewBindUtils.bindWidget(rootView, R.id.style_sub_text);
    mLyricsLayout = ViewBindUtils.bindWidget(rootView, R.id.lyrics_layout);
    mMusicCoverView = ViewBindUtils.bindWidget(rootView, R.id.cover_iv);
    mCoverTv = ViewBindUtils.bindWidget(rootView, R.id.cover_tv);
    mImportant = ViewBindUtils.bindWidget(rootView, R.id.important);
    mUploadView = ViewBindUtils.bindWidget(rootView, R.id.right_btn);
    mActionBar = ViewBindUtils.bindWidget(rootView, R.id.title_root);
    mMusicNameEt = ViewBindUtils.bindWidget(rootView, R.id.music_name_et);

    // The upload handler is bound to the action bar's right button, the same view checkUploadValid
    // colours.
    ViewBindUtils.bindClickListener(rootView, v -> goVerifyTips(), R.id.verify_layout);
    ViewBindUtils.bindClickListener(rootView, v -> selectMusicStyle(), R.id.style_layout);
    ViewBindUtils.bindClickListener(rootView, v -> selectLyricsFile(), R.id.lyrics_layout);
    ViewBindUtils.bindClickListener(rootView, v -> clearText(), R.id.clear_button);
    ViewBindUtils.bindClickListener(rootView, v -> goUpload(), R.id.right_btn);
  }

  public void clearText() {
    // Runs through the text watcher, which empties mMusicName, hides the clear button, sets the
    // hint and rechecks validity.
    mMusicNameEt.setText("");
  }

  public Bundle getCropParams() {
    // Picker crop options: a square crop scaled to 750 by 750 pixels and written as PNG to
    // mTempMusicCoverFile rather than returned as data.
    Bundle cropParams = new Bundle();
    cropParams.putString("crop", "true");
    cropParams.putInt("aspectX", 1);
    cropParams.putInt("aspectY", 1);
    cropParams.putInt("outputX", MAX_AVATAR_LIMIT);
    cropParams.putInt("outputY", MAX_AVATAR_LIMIT);
    cropParams.putParcelable("output", SafetyUriCalls.getUriFromFile(mTempMusicCoverFile));
    cropParams.putString("outputFormat", Bitmap.CompressFormat.PNG.toString());
    cropParams.putBoolean("return-data", false);
    cropParams.putBoolean("darkTheme", true);
    return cropParams;
  }

  private void updateMusicCover() {
    try {
      // If the copy throws, the cover counts as not set and the method returns.
      FileUtils.copyFile(mTempMusicCoverFile, mMusicCoverFile);
    } catch (IOException e) {
      mSetCoverImage = false;
      checkUploadValid();
      return;
    }

    mMusicCoverView.getHierarchy().a(s_2.b_2.a);
    // The preview is bound at COVER_RESIZE_WIDTH by COVER_RESIZE_HEIGHT after dip2px conversion.
    int width = ViewUtil.dip2px(getContext(), COVER_RESIZE_WIDTH);
    int height = ViewUtil.dip2px(getContext(), COVER_RESIZE_HEIGHT);
    mMusicCoverView.bindFile(mTempMusicCoverFile, width, height);

    mCoverTv.setText(getString(R.string.origin_music_edit_cover));
    // Set only after the copy succeeded, so the flag implies the returned cover file was written.
    mSetCoverImage = true;
    checkUploadValid();
  }

  public void goUpload() {
    // When inputs are missing, toastInfo names the first missing one instead of opening the
    // dialog.
    if (!checkUploadValid()) {
      toastInfo();
      return;
    }
    ListDialogBuilder builder = new ListDialogBuilder(getActivity());
    builder.setTitle(R.string.origin_music_upload_last_confirm);
    builder.addItem(new ListDialogBuilder.Item(R.string.upload));
    builder.setItemClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        // Only the upload item proceeds, and connectivity is checked before any request is sent.
        if (i == R.string.upload) {
          if (!NetworkUtils.isNetworkConnected(LocalMusicEditFragment.this.getContext())) {
            ToastHelper.show(R.string.network_failed_tip);
            return;
          }

          upload();
        }
      }
    });
    builder.show();
  }

  private void upload() {
    // Captured so the result carries the name as it was when upload started.
    final String name = mMusicName;
    // The service checks the name first; only a response that passes ResponseFunction leads to
    // returning the result.
    MusicService.api()
      .musicNameCheck(mMusicName, "1")
      .map(new ResponseFunction<>())
      .subscribe(new Consumer<ActionResponse>() {
        @Override
        public void accept(ActionResponse actionResponse) throws Exception {
          Intent data = new Intent();
          data.putExtra(LocalMusicEditActivity.RET_MUSIC_NAME, name);
          data.putExtra(LocalMusicEditActivity.RET_MUSIC_COVER, mMusicCoverFile.getAbsolutePath());
          data.putExtra(LocalMusicEditActivity.RET_MUSIC_LYRICS, mLyricPath);
          data.putExtra(LocalMusicEditActivity.RET_MUSIC_TYPE, mMusicType);
          if (mGenreId > 0) {
            data.putExtra(LocalMusicEditActivity.RET_MUSIC_GENRE, mGenreId);
          }
          // The kept copy is what gets returned, so the crop file is no longer needed.
          mTempMusicCoverFile.delete();

          getActivity().setResult(Activity.RESULT_OK, data);
          getActivity().finish();
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // Service exceptions carry a message meant for display; anything else goes to the
          // generic handler.
          if (throwable instanceof KwaiException) {
            ToastHelper.show(throwable.getMessage());
          } else {
            ExceptionHandler.handleException(getActivity(), throwable);
          }
        }
      });
  }

  public void goVerifyTips() {
    // Recording the flag keeps the notice hidden on later visits, as checked in onCreateView.
    MusicUploadPreferences.setShowLocalMusicUploadVerifyUserGuide(true);
    startActivity(KwaiWebViewActivity.intentBuilderWithUrl(getActivity(),
        "https://music.example/public/index.html#/protocol/music").build());
    mImportant.setVisibility(View.GONE);
  }

  public void selectMusicStyle() {
    MusicGenreSelectActivity.startActivityForCallback(
        (GifshowActivity) getActivity(), REQ_MUSIC_STYLE, mGenreId, new ActivityCallback() {

          @Override
          public void onActivityCallback(int requestCode, int resultCode, Intent data) {
            // A cancelled or empty result keeps the previous genre, but validity is still
            // rechecked.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("music_gnere")) {
              MusicGenre musicGenre = (MusicGenre) data.getSerializableExtra("music_gnere");
              if (musicGenre != null) {
                mMusicStyleSubText.setText(musicGenre.mName);
                mGenreId = musicGenre.mId;
              }
            }

            checkUploadValid();
          }
        });
    // Overrides the transition of the activity just started so it slides up from the bottom.
    getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  public void selectLyricsFile() {
    FileSelectActivity.startActivityForCallback((GifshowActivity) getActivity(), REQ_LYRIC,
        mLyricPath,
        new ActivityCallback() {

          @Override
          public void onActivityCallback(int requestCode, int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra("file_path")) {
              String lyricsPath = data.getStringExtra("file_path");
              mLyricPath = lyricsPath;
              // A present but null path extra clears mLyricPath, so upload becomes invalid again.
              if (mLyricPath != null) {
                File file = new File(lyricsPath);
                mLyricsView.setText(file.getName());
              }
            }

            checkUploadValid();
          }
        });
    getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  private void toastInfo() {
    // Checks run in the order cover, name, lyrics, type, genre, and only the first missing input
    // gets a warning.
    if (!mSetCoverImage) {
      ToastHelper.showWarning(R.string.origin_music_set_cover_alert);
    } else if (TextUtils.isEmpty(mMusicName)) {
      ToastHelper.showWarning(R.string.origin_music_name_alert);
    } else if (mLyricPath == null) {
      ToastHelper.showWarning(R.string.origin_music_lyric_upload_alert);
    } else if (mMusicType == null) {
      ToastHelper.showWarning(R.string.origin_music_choose_type_alert);
    } else if (mGenreId <= 0) {
      ToastHelper.showWarning(R.string.origin_music_genre_alert);
    }
  }

}
