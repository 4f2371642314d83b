/*
 * A RecyclerView adapter for EvdeLia items that maps each item to a view type and builds a view
 * plus presenter for that type. getItemViewType picks the type, and onCreatePresenterHolder
 * switches on the same constants to choose a layout and a presenter that is handed this adapter.
 * Presenters can then read the adapter's settings through its getters. The selected item is not
 * held here but in EvdeLiaDataHolder, keyed by mMagicEmojiPageIdentify, and processEvdeLiaRemove
 * clears it and posts events. Instances are made through Builder, which holds the settings until
 * build copies them in.
 */
package com.velbeno.gifshow.magic.ui.evdelia;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.camera.utils.AsyncMultiViewsInflater;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.magic.data.dataholder.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.dataholder.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.CreateExclusiveKmojiPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaH5EntryPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.NoEvdeLiaPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.ShowExclusiveKmojiPresenter;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.model.MagicEmoji.EvdeLia;
import com.velbeno.gifshow.plugin.magicemoji.R;
import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerPresenter;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.persistent.Preferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 魔法表情列表适配器
 */
public class EvdeLiaAdapter extends RecyclerAdapter<EvdeLia> {
    public static final String TAG = "EvdeLiaAdapter";

    /**
     * Default tab position used by both the adapter and Builder when no tab is set.
     */
    public static final int INVALID_TAB = -1;

    /**
     * Span count reported by getSpanCount when the RecyclerView's layout manager is not a
     * GridLayoutManager.
     */
    public static final int NORMAL_MAX_SPAN_CNT = 5;

    /**
     * View type ids returned by getItemViewType and switched on in onCreatePresenterHolder; they
     * must stay distinct, and any value not matched there falls to the default branch, which
     * builds the empty-item view.
     */
    public static final int MAGIC_FACE_MULIT_MAGIC_ITEM = 0x01;
    public static final int MAGIC_FACE_NORMAL_ITEM = 0x02;
    public static final int MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL = 6;
    public static final int MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL = 7;
    public static final int MAGIC_FACE_NO = 8;
    public static final int MAGIC_FACE_STORY_ITEM = 9;
    public static final int MAGIC_FACE_H5_ENTRY = 10;

    /**
     * When true, every item that is neither a NoEvdeLiaItem nor an H5 entry gets the multi view
     * type, and logEvdeLiaSelected sends no log.
     */
    public boolean mIsMultiListItem;
    /**
     * Checked only after mIsMultiListItem; setStoryItem can change it after construction, which
     * affects later getItemViewType calls.
     */
    public boolean mIsStoryItem;
    public Preferences mPreference;
    public RecyclerView mRecyclerView;
    public MagicEmojiFragment.Source mSource;
    public SelectEvdeLiaListener mSelectEvdeLiaListener;
    public FilterEvdeLiaListener mFilterEvdeLiaListener;
    /**
     * Key used to read the selected item from EvdeLiaDataHolder and sent with the unselect event
     * in processEvdeLiaRemove.
     */
    public String mMagicEmojiPageIdentify;

    public int mTabPos = INVALID_TAB;

    /**
     * Copies every builder field without checks; mRecyclerView must be set before getSpanCount or
     * processEvdeLiaRemove is called, since both dereference it.
     */
    public EvdeLiaAdapter(Builder builder) {
        this.mSource = builder.mSource;
        this.mRecyclerView = builder.mRecyclerView;
        this.mPreference = builder.mPreference;
        this.mMagicEmojiPageIdentify = builder.mMagicEmojiPageIdentify;
        this.mSelectEvdeLiaListener = builder.mSelectEvdeLiaListener;
        this.mFilterEvdeLiaListener = builder.mFilterEvdeLiaListener;
        this.mIsMultiListItem = builder.mIsMultiListItem;
        this.mIsStoryItem = builder.mIsStoryItem;
        this.mTabPos = builder.mTabPos;
    }


    /**
     * 是否是H5的入口
     *
     * @param evdeLia evdeLia
     * @return true:H5的入口
     */
    private boolean isH5Entrance(EvdeLia evdeLia) {
        // Items whose mResourceType is 5 get MAGIC_FACE_H5_ENTRY; the item must be non-null, as
        // the field is read directly.
        return evdeLia.mResourceType == 5;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public FilterEvdeLiaListener getFilterEvdeLiaListener() {
        return mFilterEvdeLiaListener;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * The order of checks sets priority: NoEvdeLiaItem, then H5 entry, then the multi and story
     * flags, then the kmoji checks. For example, a kmoji create item in an adapter with
     * mIsMultiListItem true gets MAGIC_FACE_MULIT_MAGIC_ITEM, not the small create type.
     */
    @Override
    public int getItemViewType(int position) {
        EvdeLia evdeLia = getItem(position);
        if (evdeLia instanceof NoEvdeLiaItem) {
            return MAGIC_FACE_NO;
        } else if (isH5Entrance(evdeLia)) {
            return MAGIC_FACE_H5_ENTRY;
        } else if (mIsMultiListItem) {
            return MAGIC_FACE_MULIT_MAGIC_ITEM;
        } else if (mIsStoryItem) {
            return MAGIC_FACE_STORY_ITEM;
        } else if (EvdeLia.isKmojiCreateItem(evdeLia)) {
            return MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL;
        } else if (EvdeLia.isKmojiShowItem(evdeLia)) {
            return MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL;
        }
        // 一般的item
        return MAGIC_FACE_NORMAL_ITEM;
    }

    public String getMagicEmojiPageIdentify() {
        return mMagicEmojiPageIdentify;
    }

    public Preferences getPreference() {
        return mPreference;
    }

    public SelectEvdeLiaListener getSelectEvdeLiaListener() {
        return mSelectEvdeLiaListener;
    }

    /**
     * 获取选择的魔法表情
     *
     * @return EvdeLia
     */
    public EvdeLia getSelectedEvdeLia() {
        // Read from the shared holder, so adapters built with the same page identifier see the
        // same selection.
        return EvdeLiaDataHolder.getInstance().getEvdeLia(mMagicEmojiPageIdentify);
    }

    /**
     * Returns "" when nothing is selected. processEvdeLiaRemove treats an empty id as nothing to
     * remove.
     */
    public String getSelectedEvdeLiaId() {
        EvdeLia evdeLia = getSelectedEvdeLia();
        return evdeLia != null ? evdeLia.mId : "";
    }

    public MagicEmojiFragment.Source getSource() {
        return mSource;
    }

    /**
     * For example, a GridLayoutManager with 4 spans gives 4, while a LinearLayoutManager or no
     * layout manager gives 5.
     */
    public int getSpanCount() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager)layoutManager).getSpanCount() : NORMAL_MAX_SPAN_CNT;
    }

    public int getTabPos() {
        return mTabPos;
    }

    public boolean isMultiListItem() {
        return mIsMultiListItem;
    }

    // 魔法表情选中后发送log
    public void logEvdeLiaSelected(EvdeLia evdeLia) {
        if (evdeLia == null) {
            return;
        }
        // Multi-list adapters skip logging; others log the item together with the current span
        // count.
        if (!mIsMultiListItem) {
            MagicLogger.onEvdeLiaSelected(evdeLia, getSpanCount());
        }
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // Creation time is measured and logged at verbose level with the view type, to track the
        // cost of inflating each kind of row.
        long startTime = Utils.now();
        View view;
        RecyclerPresenter<EvdeLia> recyclerPresenter;
        switch (viewType) {
            // Story rows use the same EvdeLiaPresenter as normal rows but with the extra true
            // argument and a story layout.
            case MAGIC_FACE_STORY_ITEM:
                view = KwaiLayoutInflater.inflate(parent, R.layout.story_list_item_magic_emoji_mul_row);
                recyclerPresenter = new EvdeLiaPresenter(this, true);
                break;
            case MAGIC_FACE_H5_ENTRY:
                // The H5 entry reuses the normal item layout but pairs it with its own presenter.
                view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_magic_emoji_mul_row);
                recyclerPresenter = new EvdeLiaH5EntryPresenter(this);
                break;
            case MAGIC_FACE_MULIT_MAGIC_ITEM:
                view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_magic_multi_item_layout);
                recyclerPresenter = new EvdeLiaPresenter(this);
                break;
            case MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL:
                view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_show_exclusive_kmoji_emoji_small);
                recyclerPresenter = new ShowExclusiveKmojiPresenter(this);
                break;
            case MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL:
                view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_create_exclusive_kmoji_emoji_small);
                recyclerPresenter = new CreateExclusiveKmojiPresenter(this);
                break;
            case MAGIC_FACE_NORMAL_ITEM:
                // Normal rows come from the async multi-view inflater instead of a direct inflate,
                // and are then forced to a square of magic_emoji_item_size in both width and
                // height.
                view = AsyncMultiViewsInflater.getInstance().getView(parent.getContext(), R.layout.list_item_magic_emoji_mul_row, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The view returned by the inflater may carry no layout params, so new ones are
                // created at the item size; otherwise the existing ones are resized in place.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            parent.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_size),
                            parent.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_size));
                } else {
                    layoutParams.height = parent.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.magic_emoji_item_size);
                    layoutParams.width = parent.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.magic_emoji_item_size);
                }
                view.setLayoutParams(layoutParams);
                recyclerPresenter = new EvdeLiaPresenter(this);
                break;
            // Reached for MAGIC_FACE_NO and for any view type not listed above.
            default:
                view = KwaiLayoutInflater.inflate(parent, R.layout.list_item_magic_no);
                recyclerPresenter = new NoEvdeLiaPresenter(this);
                break;
        }
        PresenterHolder presenterHolder = new PresenterHolder(view, recyclerPresenter);
        long endTime = Utils.since(startTime);
        Log.v(TAG, viewType + " onCreatePresenterHolder cost " + endTime);
        return presenterHolder;
    }

    /**
     * Does nothing when no item is selected. Otherwise it resets MagicSelectDataHelper, posts an
     * unselect event for the old id, and clears the holder entry only for the LIVE and LOCAL_CHAT
     * sources. It then posts a select event with a null item, the source's emo key and the
     * RecyclerView's context.
     */
    public void processEvdeLiaRemove() {
        String selectId = getSelectedEvdeLiaId();
        if (TextUtils.isEmpty(selectId)) {
            return;
        }

        MagicSelectDataHelper.reset();
        EventBus.getDefault().post(new EvdeLiaUnSelectEvent(null, selectId, mMagicEmojiPageIdentify));
        if (mSource == MagicEmojiFragment.Source.LIVE || mSource == MagicEmojiFragment.Source.LOCAL_CHAT) {
            EvdeLiaDataHolder.getInstance().setEvdeLia(mMagicEmojiPageIdentify, null);
        }
        EventBus.getDefault().post(new EvdeLiaSelectEvent(null, 0,
                EvdeLiaCollectionManager.getEmoKeyBySource(mSource),
                mRecyclerView.getContext()));
    }

    public void setStoryItem(boolean storyItem) {
        mIsStoryItem = storyItem;
    }

    public void setTabPos(int tabPos) {
        mTabPos = tabPos;
    }

    @Override
    public EvdeLia getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Marker subclass; getItemViewType finds it with instanceof and maps it to MAGIC_FACE_NO.
     */
    public static class NoEvdeLiaItem extends EvdeLia {
    }

    /**
     * Fields start as null or false, and the tab position starts as INVALID_TAB. Each setter
     * returns the builder so calls can be chained, and build hands the builder to the constructor,
     * which copies the current values.
     */
    public static class Builder {
        public MagicEmojiFragment.Source mSource;
        public RecyclerView mRecyclerView;
        public Preferences mPreference;
        public String mMagicEmojiPageIdentify;
        public SelectEvdeLiaListener mSelectEvdeLiaListener;
        public FilterEvdeLiaListener mFilterEvdeLiaListener;
        public boolean mIsMultiListItem;
        public boolean mIsStoryItem;
        public int mTabPos = EvdeLiaAdapter.INVALID_TAB;

        public EvdeLiaAdapter build() {
            return new EvdeLiaAdapter(this);
        }

        public EvdeLiaAdapter.Builder setFilterEvdeLiaListener(FilterEvdeLiaListener listener) {
            mFilterEvdeLiaListener = listener;
            return this;
        }

        public Builder setMagicEmojiPageIdentify(String magicEmojiPageIdentify) {
            mMagicEmojiPageIdentify = magicEmojiPageIdentify;
            return this;
        }

        public EvdeLiaAdapter.Builder setMultiListItem(boolean multiListItem) {
            mIsMultiListItem = multiListItem;
            return this;
        }

        public EvdeLiaAdapter.Builder setPreference(Preferences preference) {
            this.mPreference = preference;
            return this;
        }

        public EvdeLiaAdapter.Builder setRecyclerView(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
            return this;
        }

        public EvdeLiaAdapter.Builder setSelectEvdeLiaListener(SelectEvdeLiaListener listener) {
            mSelectEvdeLiaListener = listener;
            return this;
        }

        public EvdeLiaAdapter.Builder setSource(MagicEmojiFragment.Source source) {
            this.mSource = source;
            return this;
        }

        public EvdeLiaAdapter.Builder setStoryItem(boolean storyItem) {
            mIsStoryItem = storyItem;
            return this;
        }

        public EvdeLiaAdapter.Builder setTabPos(int tabPos) {
            this.mTabPos = tabPos;
            return this;
        }
    }

    /**
     * Receives a list of items and returns the list to show; the adapter itself only stores and
     * exposes it.
     */
    public interface FilterEvdeLiaListener {
        List<EvdeLia> getShowMagicFaces(List<EvdeLia> magicFaces);
    }

    /**
     * Stored from the builder and exposed through getSelectEvdeLiaListener; the adapter does not
     * call it itself.
     */
    public interface SelectEvdeLiaListener {
        void selectEvdeLia(View view, EvdeLia evdeLia);
    }
}
