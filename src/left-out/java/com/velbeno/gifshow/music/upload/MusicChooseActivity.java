/*
 * Lists the device's audio files, lets the user preview one, and hands the chosen file to an edit
 * screen; the edit result then starts an upload. onCreate sets up the action bar and list and
 * requests storage-write permission, and only a permission result whose b field is true leads to a
 * music scan and a loader run with the inner adapter as callback. Tapping a row stores the audio
 * in mQAudio and its position in mSelectePosition, then plays it through one shared player.
 * mSelectView tracks the row view currently drawn as selected, because list rows are recycled. The
 * next button checks the size limit and opens the edit screen; onActivityResult then builds the
 * upload info from mQAudio and the returned extras.
 */
package com.velbeno.gifshow.music.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kuaishou.android.model.music.MusicType;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.AlbumLimitOption;
import com.velbeno.gifshow.album.AlbumSdk;
import com.velbeno.gifshow.album.IDataManager;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.models.QAudio;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.player.base.AudioPlayerWithMediaPlayer;
import com.velbeno.gifshow.music.utils.MusicFileUtils;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.upload.LocalMusicUploadController;
import com.velbeno.gifshow.upload.LocalMusicUploadInfo;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.widget.KwaiActionBar;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.widget.selector.drawable.DrawableCreator;

import app.widget.adapter.LoadingAdapter;
import app.widget.adapter.ViewHolder;
import g.u.s.a.j.toast.ToastHelper;
import app.music.prefs.MusicUploadPreferences;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MusicChooseActivity extends GifshowActivity {

    /**
     * Loader id used both for the first load and for the call made after a scan completes.
     */
    public static final int LOADER_AUDIO = 1;


    /**
     * Request code for the edit screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQ_EDIT_MUSIC_INFO = 264;

    /**
     * Right action-bar button; its text color shows whether a row is chosen.
     */
    public Button mRightButton;

    public ListView mAlbumListView;
    public AlbumListAdapter mAlbumListAdapter;

    /**
     * Adapter position of the chosen row, -1 while nothing is chosen; the next button and getView
     * compare against it.
     */
    public int mSelectePosition = -1;
    /**
     * Row view currently drawn as selected; getView sets it to null when that view is rebound to
     * another position.
     */
    public View mSelectView;

    /**
     * Chosen audio; it supplies the path, album, size and duration for the upload info.
     */
    public QAudio mQAudio;
    /**
     * Created on the first row tap, reused for later selections, and released in onDestroy.
     */
    public AudioPlayerWithMediaPlayer mMusicPlayer;

    /**
     * Created on the first background load and reused afterwards.
     */
    public IDataManager albumDataManager;

    /**
     * Set only when onPause paused playback, so onResume does not restart audio the user paused by
     * hand.
     */
    public boolean mIsSystemPaused = false;

    public static final int REQ_CLIP_MUSIC = 1001;

    /**
     * Fallback size cap of 20 × 1024 × 1024 = 20,971,520 bytes, used when the stored limit is zero
     * or negative.
     */
    public static final int MAX_MP3_SIZE = 20 * 1024 * 1024;

    private void initAlbumAdapter() {
        mAlbumListAdapter = new AlbumListAdapter(this);
        mAlbumListAdapter.setOnAdapterDataLoadingListener(new LoadingAdapter.DataLoadListener<QAudio>() {
            @Override
            public void onAdapterDataLoaded(Collection<QAudio> albums) {
                // A null or empty result shows the empty-state tip in R.id.empty; any loaded item
                // hides that view instead.
                if (albums == null || albums.size() == 0) {
                    TipsUtils.showTips(findViewById(R.id.empty), TipsType.EMPTY);
                } else {
                    findViewById(R.id.empty).setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdapterDataLoading(QAudio data) {

            }
        });
    }

    /**
     * Starts this screen for a result with request code 1002, sliding in from the bottom while the
     * caller fades out.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, MusicChooseActivity.class);
        activity.startActivityForResult(intent, 1002);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
    }

    private void updateNextText() {
        // Disabled color while mSelectePosition is -1, enabled color otherwise; called at creation
        // and after each selection.
        int color = mSelectePosition == -1
                ? ContextCompat.getColor(this, R.color.actionbar_disabled_gray_color)
                : ContextCompat.getColor(this, R.color.actionbar_enabled_gray_color);
        mRightButton.setTextColor(color);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the closing animation on every finish, including the one after an upload starts.
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EDIT_MUSIC_INFO && resultCode == RESULT_OK) {
            // Only a result that carries a music name is handled; otherwise the screen stays open.
            if (data != null && data.hasExtra("ret_music_name")) {
                final String musicName = data.getStringExtra("ret_music_name");
                final String musicCover = data.getStringExtra("ret_music_cover");
                final String musicLyrics = data.getStringExtra("ret_music_lyrics");
                final MusicType musicType = (MusicType) data.getExtras().get("ret_music_type");
                // getInt yields 0 when the genre extra is absent.
                final int genre = data.getExtras().getInt("ret_music_genre");


                // mQAudio is the row chosen before the edit screen opened, because the next button
                // launches that screen only when mQAudio is non-null.
                LocalMusicUploadInfo musicUploadInfo = new LocalMusicUploadInfo(mQAudio.mPath, musicCover, musicLyrics,
                        QCurrentUser.ME.getId(), genre);
                musicUploadInfo.setMusicName(musicName);
                musicUploadInfo.setArtistName(QCurrentUser.ME.getName());
                musicUploadInfo.setAlbum(mQAudio.mAlbum);
                musicUploadInfo.setSize(mQAudio.mSize);
                musicUploadInfo.setDuration(mQAudio.mDuration);
                musicUploadInfo.setMusicType(musicType);
                // Hands the info to the shared controller before the upload starts, then reports
                // RESULT_OK to the caller and closes.
                Singleton.get(LocalMusicUploadController.class).setCurrentMusicUploadWord(musicUploadInfo);
                Singleton.get(LocalMusicUploadController.class).startCurrentMusicUpload();
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.music_choose_activity);

        KwaiActionBar actionBar = findViewById(R.id.title_root);
        // The button is fetched first because updateNextText reads it straight away.
        mRightButton = (Button) actionBar.findViewById(R.id.right_btn);
        updateNextText();
        actionBar.set(R.drawable.nav_btn_close_black, R.string.next_step, R.string.select_music);
        actionBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing next with no row chosen shows a prompt and does nothing else.
                if (mSelectePosition == -1) {
                    ToastHelper.showMessage(R.string.origin_music_please_choose_one);
                    return;
                }
                if (mQAudio != null) {
                    // Uses the stored limit if it is positive, otherwise MAX_MP3_SIZE. The tip
                    // rounds down with integer division: 20,971,520 shows "20M", and 15,000,000
                    // bytes shows "14M".
                    int musicSizeLimit = MusicUploadPreferences.getMusicUploadBytesLimit();
                    musicSizeLimit = musicSizeLimit > 0 ? musicSizeLimit : MAX_MP3_SIZE;
                    if (mQAudio.mSize > musicSizeLimit) {
                        ToastHelper.showText(getString(R.string.file_length_too_large_tip_with_limit, musicSizeLimit / 1024 / 1024 + "M"));
                        return;
                    }
                    // The chosen file's name seeds the edit screen; its result comes back through
                    // onActivityResult.
                    LocalMusicEditActivity.startActivityForResult(MusicChooseActivity.this, mQAudio.mName, REQ_EDIT_MUSIC_INFO);
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
                }
            }
        });
        // The adapter must exist before it is attached to the list and passed to the loader
        // manager below.
        initAlbumAdapter();
        mAlbumListView = (ListView) findViewById(R.id.album_list);
        mAlbumListView.setAdapter(mAlbumListAdapter);
        // The second consumer passed to subscribe receives errors from the permission stream.
        PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(new Consumer<g.E.a.a_2>() {
                @Override
                public void accept(g.E.a.a_2 permission) throws Exception {
                    if (permission.b) {
                        // Starts a music scan, then runs loader call a at once; when the scan
                        // reports completion, it calls b with the same id and adapter.
                        MusicFileUtils.scanMusic(new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {
                                getSupportLoaderManager().b(LOADER_AUDIO, null, mAlbumListAdapter);
                            }
                        });
                        getSupportLoaderManager().a(LOADER_AUDIO, null, mAlbumListAdapter);
                    }
                }
            }, Functions.d());
    }

    /**
     * Binds audio rows, keeps the selection and play state drawn on the recycled row views, and
     * loads the audio list in the background.
     */
    private class AlbumListAdapter extends LoadingAdapter<QAudio> {

        public AlbumListAdapter(Context context) {
            super(context);
        }

        /**
         * A selected row gets an animated playing drawable on the right of its name; any other row
         * gets the add icon there.
         */
        private void doNameView(final boolean select, final View itemView) {
            if (itemView == null) {
                return;
            }
            ViewHolder viewHolder = ViewHolder.getHolder(itemView);
            final TextView nameView = (TextView) viewHolder.getView(R.id.name);
            if (select) {
                final AnimationDrawable animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.music_playing);
                nameView.setCompoundDrawablesWithIntrinsicBounds(null/*left*/, null/*top*/, animDrawable/*right*/, null/*bottom*/);
                // start is posted so that it runs after the view has taken the new drawable.
                nameView.post(new Runnable() {
                    @Override
                    public void run() {
                        animDrawable.start();
                    }
                });
            } else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(null/*left*/, null/*top*/, getResources().getDrawable(R.drawable.music_station_detail_bottom_icon_add_0)/*right*/, null/*bottom*/);
            }
        }

        /**
         * Gives the row image a new selector drawable with selected and unselected states, then
         * sets its selected flag; each call builds a fresh drawable.
         */
        private void resetImageView(View view, boolean select) {
            if (view == null) {
                return;
            }
            ImageView imageView = (ImageView) ViewHolder.getHolder(view).getView(R.id.image);
            DrawableCreator.Builder drawableBuilder = new DrawableCreator.Builder()
                    .setSelectedDrawable(this.getContext().getResources().getDrawable(R.drawable.button_music_selected))
                    .setUnSelectedDrawable(this.getContext().getResources().getDrawable(R.drawable.button_music_normal));
            imageView.setImageDrawable(drawableBuilder.build());
            if (select) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }

        /**
         * Pause look: clears every compound drawable on the name and shows the play icon;
         * setItemViewPlay brings the selector back through resetImageView.
         */
        private void setItemViewPause(View itemView) {
            if (itemView == null) {
                return;
            }
            ViewHolder viewHolder = ViewHolder.getHolder(itemView);
            TextView nameView = (TextView) viewHolder.getView(R.id.name);
            ImageView imageView = (ImageView) viewHolder.getView(R.id.image);
            nameView.setCompoundDrawables(null, null, null, null);
            imageView.setImageResource(R.drawable.edit_music_play);
        }

        private void setItemViewPlay(View itemView) {
            if (itemView == null) {
                return;
            }
            resetImageView(itemView, true);
        }

        /**
         * A selected row hides its duration and shows the choose mark; an unselected row resets
         * its image and reverses both.
         */
        private void setSelect(boolean select, View view) {
            if (view == null) {
                return;
            }
            ViewHolder holder = ViewHolder.getHolder(view);
            TextView nameView = (TextView) holder.getView(R.id.name);
            TextView duration = (TextView) holder.getView(R.id.duration);
            ImageView chooseImageView = (ImageView) holder.getView(R.id.choose_image);
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            if (select) {
                duration.setVisibility(View.GONE);
                chooseImageView.setVisibility(View.VISIBLE);
                imageView.setSelected(true);
                nameView.setSelected(true);
            } else {
                resetImageView(view, select);
                duration.setVisibility(View.VISIBLE);
                chooseImageView.setVisibility(View.GONE);
                imageView.setSelected(false);
                nameView.setSelected(false);
            }
        }

        /**
         * Binds one row and installs new click listeners on every bind, so each listener captures
         * this call's position and audio.
         */
        @Override
        public View getView(final int position, View view, final ViewGroup parent) {
            if (view == null) {
                view = KwaiLayoutInflater.inflate(parent.getContext(),
                        R.layout.music_item_choose_music, parent, false);
            }
            final QAudio audio = getItem(position);
            // A row with no item is returned without text or click listeners.
            if (audio == null) {
                return view;
            }
            ViewHolder viewHolder = ViewHolder.getHolder(view);
            TextView nameView = (TextView) viewHolder.getView(R.id.name);
            if (TextUtils.isEmpty(audio.mAuthor)) {
                nameView.setText(audio.mName);
            } else {
                nameView.setText(audio.mName + " (" + audio.mAuthor + ")");
            }
            TextView durationView = (TextView) viewHolder.getView(R.id.duration);
            // Converts milliseconds to m:ss; for example, 125,000 ms gives 125000 / 60000 = 2 and
            // 125000 / 1000 % 60 = 5, which shows "2:05".
            durationView.setText(String.format("%d:%02d", audio.mDuration / (1000 * 60),
                    audio.mDuration / 1000 % 60));
            final ImageView imageView = (ImageView) viewHolder.getView(R.id.image);
            // If a recycled view that was mSelectView now shows another position, its playing
            // drawable is cleared and mSelectView is dropped, so later updates do not change a row
            // that shows a different item.
            if (mSelectePosition != position) {
                setSelect(false, view);
                if (view == mSelectView) {
                    doNameView(false, view);
                    mSelectView = null;
                }
            } else {
                setSelect(true, view);
                // The chosen row follows the player: playing gives the play look and animation,
                // paused gives the pause look, and with no player it keeps only the selection
                // look.
                if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                    setItemViewPlay(view);
                    doNameView(true, view);
                } else if (mMusicPlayer != null) {
                    setItemViewPause(view);
                }
                mSelectView = view;
            }
            final View finalView = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already chosen does nothing; play and pause go
                    // through the image instead.
                    if (mSelectePosition == position) {
                        return;
                    }

                    // The first tap creates the player with a completion listener; later taps stop
                    // the current track unless it has already stopped.
                    if (mMusicPlayer == null) {
                        mMusicPlayer = new AudioPlayerWithMediaPlayer();
                        mMusicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Only a completion from the player's current MediaPlayer switches
                                // mSelectView to the pause look.
                                if (mp == mMusicPlayer.getMediaPlayer()) {
                                    setItemViewPause(mSelectView);
                                    doNameView(false, mSelectView);
                                }
                            }
                        });
                    } else {
                        if (!mMusicPlayer.isStopped()) {
                            mMusicPlayer.stop();
                        }
                    }
                    // The new state is stored and playback starts before the rows are redrawn, and
                    // mSelectView still holds the previous row at this point.
                    mQAudio = audio;
                    mMusicPlayer.setFilePath(mQAudio.mPath);
                    mMusicPlayer.start();
                    mSelectePosition = position;
                    updateNextText();
                    mRightButton.setEnabled(true);
                    setSelect(true, finalView);
                    doNameView(true, finalView);

                    // The previous row is cleared only if it is a different view; when recycling
                    // has made it this same view, it has just been marked selected.
                    if (mSelectView != null && mSelectView != finalView) {
                        setSelect(false, mSelectView);
                        doNameView(false, mSelectView);
                    }

                    mSelectView = finalView;
                }
            });
            // On the chosen row, the image toggles between pause and resume; on any other row it
            // acts like a row tap through performClick.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectePosition == position && mMusicPlayer != null && !mMusicPlayer.isPlaying()) {
                        mMusicPlayer.resume();
                        setItemViewPlay(finalView);
                        doNameView(true, mSelectView);
                    } else if (mSelectePosition == position && mMusicPlayer != null && mMusicPlayer.isPlaying()) {
                        mMusicPlayer.pause();
                        setItemViewPause(finalView);
                        doNameView(false, mSelectView);
                    } else {
                        finalView.performClick();
                    }
                }
            });
            return view;
        }

        /**
         * Returns an empty list when the data manager throws, because the Throwable is printed and
         * dropped; the load listener then shows the empty tip.
         */
        @Override
        public Collection<QAudio> loadDataInBackground(d.s.b.a_2<Collection<QAudio>> loader, Bundle args) {
            List<QAudio> list = new ArrayList<>();
            try {
                if (albumDataManager == null) {
                    albumDataManager = AlbumSdk.getDataManager(AlbumLimitOption.Companion.builder().build());
                }
                list = albumDataManager.getAudioList();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return list;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player exists only after a row has been tapped.
        if (mMusicPlayer != null) {
            mMusicPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if audio is playing, and records that the pause came from the lifecycle.
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
            mIsSystemPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMusicPlayer != null && mIsSystemPaused) {
            mMusicPlayer.resume();
            mIsSystemPaused = false;
        }
    }

    @Override
    public String getUrl() {
        return "";
    }
}
