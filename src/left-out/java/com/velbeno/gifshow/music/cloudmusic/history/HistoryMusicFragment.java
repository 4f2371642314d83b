/*
 * Shows the stored music history as a recycler list and keeps it in step with later history
 * changes. Data comes from HistoryMusicPageList and rows from HistoryMusicAdapter. While the view
 * exists, the fragment is registered as a history listener, and each add or remove event is
 * applied to both the page list and the adapter before the list is redrawn. Exposure logging is
 * wired in onViewCreated through the period logger, which passes each music on for reporting at
 * most once.
 */
package com.velbeno.gifshow.music.cloudmusic.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.log.period.PeriodLogUploader;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.CenterLoadingTipsHelper;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.cloudmusic.CloudMusicRecyclerFragment;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.music.utils.HistoryMusicListener;
import com.velbeno.gifshow.music.utils.MusicHistoryUtils;
import com.velbeno.gifshow.page.RetrofitPageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.TipsHelper;

import app.resources.strings.inject.core.BindingCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HistoryMusicFragment extends CloudMusicRecyclerFragment<HistoryMusic> implements HistoryMusicListener, BindingCallback {

    /**
     * Unwraps each HistoryMusic to its Music and reports the batch together with the category id
     * as a string, the category name and the intent task id.
     */
    private void uploadExposureData(List<HistoryMusic> newItems) {
        List<Music> musics = new ArrayList<>();
        for (HistoryMusic m : newItems) {
            musics.add(m.mMusic);
        }
        MusicLogger.logMusicListShow(musics, String.valueOf(mCategoryId),
                mCategoryName, mIntentFetcher.getTaskId(), 1);
    }

    @Override
    public RecyclerAdapter<HistoryMusic> onCreateAdapter() {
        return new HistoryMusicAdapter(getCloudMusicHelper());
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tagName) {
        // Extends the base class's map with a HistoryMusicFragment.class key whose value is null.
        Map<Class, Object> objectsByType = super.getObjectsByTag(tagName);
        objectsByType.put(HistoryMusicFragment.class, null);
        return objectsByType;
    }

    @Override
    public TipsHelper onCreateTipsHelper() {
        // Loading tips come from CenterLoadingTipsHelper, and only the empty state is customised,
        // with its own title and the no-music icon.
        return new CenterLoadingTipsHelper(this) {
            @Override
            public KwaiEmptyStateView.Builder getEmptyConfigBuilder() {
                KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
                builder.setTitle(R.string.have_not_use_anyting);
                builder.setIcon(R.drawable.common_emptystate_nomusic);
                return builder;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView, so history events
        // arrive only between the two.
        MusicHistoryUtils.registerHistoryMusicChangedListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Object getObjectByTag(String tagName) {
        return null;
    }

    @Override
    public void onDestroyView() {
        MusicHistoryUtils.unregisterHistoryMusicChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onHistoryMusicAdded(HistoryMusic history) {
        // The item is added to both the page list and the adapter, so the two collections stay the
        // same.
        getPageList().add(history);
        getOriginAdapter().add(history);
        // The empty tips are hidden as soon as the adapter holds at least one item.
        if (!getOriginAdapter().isEmpty()) {
            getTipsHelper().hideEmpty();
        }
        // A full notifyDataSetChanged redraws every row, not just the added one.
        getOriginAdapter().notifyDataSetChanged();
    }

    @Override
    public void onHistoryMusicRemoved(HistoryMusic history) {
        getPageList().remove(history);
        getOriginAdapter().remove(history);
        // Removing the last item, for example going from one item to zero, brings the empty state
        // back.
        if (getOriginAdapter().isEmpty()) {
            getTipsHelper().showEmpty();
        }
        getOriginAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notAdded returns true only the first time a Music is seen and sets its mShowed flag
        // then, so uploadLog receives each music once. An item whose Music is null always passes.
        mPeriodLogger.setExposureUploader(new PeriodLogUploader<HistoryMusic>() {
            @Override
            public void uploadLog(List<HistoryMusic> list) {
                uploadExposureData(list);
            }

            @Override
            public boolean notAdded(HistoryMusic entity) {
                // each music is reported as shown only once
                if (entity.mMusic != null && entity.mMusic.mShowed) {
                    return false;
                }
                if (entity.mMusic != null) {
                    entity.mMusic.mShowed = true;
                }
                return true;
            }
        });
    }

    @Override
    public RetrofitPageList<?, HistoryMusic> onCreatePageList() {
        // mEnterType becomes the page list's type, which decides whether KARA entries are dropped
        // and is also sent with the filter request.
        return new HistoryMusicPageList(mEnterType, mCategoryId, mCategoryName);
    }
}
