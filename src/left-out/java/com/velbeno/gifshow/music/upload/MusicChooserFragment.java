package com.velbeno.gifshow.music.upload;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.util.MusicPreferenceUtil;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import androidx.annotation.NonNull;

public class MusicChooserFragment extends BaseFragment {

    public View mRootView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_music_chooser, container, false);

            mRootView.findViewById(R.id.notagree_radio_btn).setOnClickListener((v) -> {
                getActivity().finish();
            });
            mRootView.findViewById(R.id.agree_radio_btn).setOnClickListener((v) -> {
                // The consent is saved before the result is set and the activity finishes.
                MusicPreferenceUtil.setAgreeUploadMusicCopyRight(true);
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            });
        }
        return mRootView;
    }
}
