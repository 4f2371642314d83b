/*
 * Hosts the genre-picking fragment with swipe-back support. Callers open it through
 * startActivityForCallback, which puts the currently checked genre and a closing animation into
 * the intent. onCreate places the fragment into the content view. The page id and URL come from
 * the fragment, with 0 and a fixed route used when the field is null.
 */
package com.velbeno.gifshow.music.upload;

import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.util.SwipeBack;
import com.velbeno.page.router.ActivityCallback;

import androidx.fragment.app.FragmentTransaction;

public class MusicGenreSelectActivity extends GifshowActivity {
    public MusicGenreSelectFragment mFragment = new MusicGenreSelectFragment();

    /**
     * Passes checkGenre and the bottom slide-out animation as extras; the result goes to the
     * supplied callback under the given code.
     */
    public static void startActivityForCallback(GifshowActivity activity, int code, int checkGenre, ActivityCallback callback) {
        Intent intent = new Intent(activity, MusicGenreSelectActivity.class);
        intent.putExtra("music_selected_gnere", checkGenre);
        intent.putExtra("activityCloseEnterAnimation", R.anim.slide_out_to_bottom);
        activity.startActivityForCallback(intent, code, callback);
    }

    @Override
    public int getPageId() {
        return mFragment == null ? 0 : mFragment.getPageId();
    }

    @Override
    public String getUrl() {
        return mFragment == null ? "ks://music_upload_genre" : mFragment.getUrl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBack.attach(this);

        // The fragment gets an empty argument bundle, so the checked genre is not passed through
        // its arguments here.
        Bundle args = new Bundle();
        mFragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, mFragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }
}
