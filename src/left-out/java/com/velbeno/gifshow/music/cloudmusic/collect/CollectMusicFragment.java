/*
 * Shows the user's collected music list and keeps it in step with collect and uncollect events
 * raised through MusicFavUtils. While the view exists, a registered listener reacts to each event.
 * If this page is not the current one, it refreshes at once. If this page is current, it records
 * removals in mMusicsToBeDeleted and defers the refresh until onPageSelect. Rows come from
 * CollectMusicPageList through CollectMusicAdapter, exposures go through a period logger, and
 * deleteOfflineMusic removes a track only after the server call succeeds.
 */
package com.velbeno.gifshow.music.cloudmusic.collect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.log.period.PeriodLogUploader;
import com.velbeno.gifshow.music.CenterLoadingTipsHelper;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerFragment;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.MusicFavUtils;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;

import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectMusicFragment extends CloudMusicRecyclerFragment<Music> implements BindingCallback {

    /**
     * Tracks uncollected while this page is current; the list on screen is left as it is until the
     * page is selected again.
     */
    public Set<Music> mMusicsToBeDeleted = new HashSet<>();

    public MusicFavUtils.CollectMusicListener mCollectMusicListener = new MusicFavUtils.CollectMusicListener() {
        @Override
        public void onCollectMusicAdded(@NonNull Music music) {
            if (isCurrentFragment()) {
                mMusicsToBeDeleted.remove(music);
            } else {
                refresh();
            }
        }

        @Override
        public void onCollectMusicRemoved(@NonNull Music music) {
            if (isCurrentFragment()) {
                mMusicsToBeDeleted.add(music);
            } else {
                refresh();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notAdded returns true only the first time it sees a given Music object, setting mShowed
        // so that object is not passed to the upload again.
        mPeriodLogger.setExposureUploader(new PeriodLogUploader<Music>() {
            @Override
            public void uploadLog(List<Music> collectMusics) {
                uploadExposureData(collectMusics);
            }

            @Override
            public boolean notAdded(Music music) {
                if (music.mShowed) {
                    return false;
                }
                music.mShowed = true;
                return true;
            }
        });
    }

    @Override
    public Object getObjectByTag(String subTag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String subTag) {
        Map<Class, Object> map = super.getObjectsByTag(subTag);
        map.put(CollectMusicFragment.class, null);
        return map;
    }

    @Override
    public RecyclerAdapter<Music> onCreateAdapter() {
        return new CollectMusicAdapter(getCloudMusicHelper());
    }

    @Override
    public TipsHelper onCreateTipsHelper() {
        return new CenterLoadingTipsHelper(this) {
            @Override
            public KwaiEmptyStateView.Builder getEmptyConfigBuilder() {
                KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
                builder.setMessage(R.string.have_not_collect_any_music);
                builder.setImage(R.drawable.common_emptystate_nomusic);
                return builder;
            }
        };
    }

    @Override
    public PageList<?, Music> onCreatePageList() {
        // Entry type 1 leaves lip-sync music out of the list
        boolean isPhotoPage = mEnterType == 1;
        if (!isPhotoPage) {
            return new CollectMusicPageList(mCategoryId, mCategoryName);
        } else {
            return new CollectMusicPageList(mCategoryId, mCategoryName, music -> music != null && music.mType != MusicType.LIP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView, so listener callbacks,
        // and the refreshes they trigger, happen only while the view exists.
        MusicFavUtils.registerCollectMusicListener(mCollectMusicListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        MusicFavUtils.unregisterCollectMusicListener(mCollectMusicListener);
        super.onDestroyView();
    }

    private void uploadExposureData(List<Music> collectMusics) {
        // The category id is sent as a string, together with the task id from mIntentFetcher and a
        // fixed 1.
        MusicLogger.logMusicListShow(collectMusics, String.valueOf(mCategoryId), mCategoryName,
                mIntentFetcher.getTaskId(), 1);
    }

    @SuppressLint("CheckResult")
    public void deleteOfflineMusic(Music music) {
        // The page list and adapter change only in the success callback; on error the item stays
        // in place and a failure toast is shown.
        MusicFavUtils.cancelMusicCollection(music)
                .subscribe(o -> {
                    getPageList().remove(music);
                    getOriginAdapter().remove(music);
                    getOriginAdapter().notifyDataSetChanged();
                    ToastHelper.show(R.string.delete_music_succeed);

                }, throwable -> ToastHelper.show(R.string.delete_music_failed));
    }

    @Override
    public void onPageSelect() {
        super.onPageSelect();
        // Refreshes only when removals were recorded, clearing the set first so events after this
        // selection start from empty.
        if (!mMusicsToBeDeleted.isEmpty()) {
            mMusicsToBeDeleted.clear();
            refresh();
        }
    }
}
