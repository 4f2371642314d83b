/*
 * Supplies the views and presenters for a RecyclerView list of magic faces. getItemViewType sorts
 * each item into one of the MAGIC_FACE_* codes, and onCreatePresenterHolder turns that code into a
 * layout and a matching presenter. Each presenter is given the adapter itself, so it reaches the
 * page key, listeners, preferences, source and tab position through the getters here. Adapters are
 * made through Builder, whose values are copied once at construction. processEvdeLiaRemove clears
 * the current selection by resetting MagicSelectDataHelper and posting an unselect event and then
 * a null select event on the default EventBus.
 */
package com.velbeno.gifshow.magic.ui.magicemoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.camera.utils.AsyncMultiViewsInflater;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaDataHolder;
import com.velbeno.gifshow.magic.data.datahub.MagicSelectDataHelper;
import com.velbeno.gifshow.magic.event.EvdeLiaSelectEvent;
import com.velbeno.gifshow.magic.event.EvdeLiaUnSelectEvent;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.CreateExclusiveKmojiPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaH5EntryPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.EvdeLiaPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.NoEvdeLiaPresenter;
import com.velbeno.gifshow.magic.ui.evdelia.presenter.ShowExclusiveKmojiPresenter;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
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
 * Adapter for the magic face grid. Each item's view type picks both its layout and its presenter.
 * The selected face is not kept here but in EvdeLiaDataHolder, keyed by mMagicEmojiPageIdentify.
 */
public class EvdeLiaAdapter extends RecyclerAdapter<MagicEmoji.EvdeLia> {
    public static final String TAG = "EvdeLiaAdapter";
    /**
     * getSpanCount falls back to this value when the RecyclerView's layout manager is not a
     * GridLayoutManager, including when it has no layout manager at all.
     */
    public static final int NORMAL_MAX_SPAN_CNT = 5;
    /**
     * Tab position used by both the adapter and its Builder when setTabPos is never called.
     */
    public static final int INVALID_TAB = -1;
    /**
     * Also passed as the last argument of the EvdeLiaUnSelectEvent that processEvdeLiaRemove
     * posts.
     */
    public String mMagicEmojiPageIdentify;
    /**
     * getSpanCount reads its layout manager, and processEvdeLiaRemove reads its Context for the
     * select event.
     */
    public RecyclerView mRecyclerView;
    public SelectEvdeLiaListener mSelectEvdeLiaListener;
    public FilterEvdeLiaListener mFilterEvdeLiaListener;
    public Preferences mPreference;
    public MagicEmojiFragment.Source mSource;
    /**
     * When true, every item except a NoEvdeLiaItem or an H5 entry gets
     * MAGIC_FACE_MULIT_MAGIC_ITEM, and logEvdeLiaSelected logs nothing.
     */
    public boolean mIsMultiListItem;
    /**
     * Can be changed after construction through setStoryItem. getItemViewType reads it on every
     * call, so the new value applies to view types computed after the change.
     */
    public boolean mIsStoryItem;

    /**
     * View type codes returned by getItemViewType and switched on in onCreatePresenterHolder.
     * MAGIC_FACE_NO has no case of its own and is handled by the default branch.
     */
    public static final int MAGIC_FACE_MULIT_MAGIC_ITEM = 1;
    public static final int MAGIC_FACE_NORMAL_ITEM = 2;
    public static final int MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL = 6;
    public static final int MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL = 7;
    public static final int MAGIC_FACE_NO = 8;
    public static final int MAGIC_FACE_STORY_ITEM = 9;
    public static final int MAGIC_FACE_H5_ENTRY = 10;
    public int mTabPos = INVALID_TAB;

    /**
     * Copies each Builder field once, so setters called on the Builder after build do not reach
     * this adapter.
     */
    public EvdeLiaAdapter(Builder builder) {
        mSource = builder.mSource;
        mRecyclerView = builder.mRecyclerView;
        mPreference = builder.mPreference;
        mMagicEmojiPageIdentify = builder.mMagicEmojiPageIdentify;
        mSelectEvdeLiaListener = builder.mSelectEvdeLiaListener;
        mFilterEvdeLiaListener = builder.mFilterEvdeLiaListener;
        mIsMultiListItem = builder.mIsMultiListItem;
        mIsStoryItem = builder.mIsStoryItem;
        mTabPos = builder.mTabPos;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getMagicEmojiPageIdentify() {
        return mMagicEmojiPageIdentify;
    }

    public SelectEvdeLiaListener getSelectEvdeLiaListener() {
        return mSelectEvdeLiaListener;
    }

    public FilterEvdeLiaListener getFilterEvdeLiaListener() {
        return mFilterEvdeLiaListener;
    }

    public Preferences getPreference() {
        return mPreference;
    }

    public MagicEmojiFragment.Source getSource() {
        return mSource;
    }

    public int getTabPos() {
        return mTabPos;
    }

    public void setTabPos(int pos) {
        mTabPos = pos;
    }

    /**
     * Builds a view and a presenter for the given code and wraps them in a PresenterHolder. Any
     * code without a case, including MAGIC_FACE_NO, gets the list_item_magic_no layout with
     * NoEvdeLiaPresenter. The time taken is logged at verbose level together with the view type.
     */
    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup viewGroup, int viewType) {
        View view;
        long startViewCreateTime = Utils.now();
        RecyclerPresenter<MagicEmoji.EvdeLia> presenter;
        switch (viewType) {
            case MAGIC_FACE_MULIT_MAGIC_ITEM:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.list_item_magic_multi_item_layout);
                // The multi and story presenters receive their view type code, while the normal
                // and H5 cases use one-argument constructors.
                presenter = new EvdeLiaPresenter(this, MAGIC_FACE_MULIT_MAGIC_ITEM);
                break;
            case MAGIC_FACE_NORMAL_ITEM:
                // Unlike the other cases, this view comes from the shared AsyncMultiViewsInflater
                // instance. Its width and height are then set from the item dimension resources,
                // whether or not it already had layout params.
                view = AsyncMultiViewsInflater.getInstance().getView(viewGroup.getContext(), R.layout.list_item_magic_emoji_mul_row, false);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // With no layout params on the view, new ones are built with the same width and
                // height that the else branch assigns.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_width_size),
                            viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_size)
                    );
                } else {
                    layoutParams.height = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_size);
                    layoutParams.width = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.magic_emoji_item_width_size);
                }
                view.setLayoutParams(layoutParams);
                presenter = new EvdeLiaPresenter(this);
                break;
            case MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.list_item_create_exclusive_kmoji_emoji_small);
                presenter = new CreateExclusiveKmojiPresenter(this);
                break;
            case MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.list_item_show_exclusive_kmoji_emoji_small);
                presenter = new ShowExclusiveKmojiPresenter(this);
                break;
            case MAGIC_FACE_STORY_ITEM:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.story_list_item_magic_emoji_mul_row);
                presenter = new EvdeLiaPresenter(this ,MAGIC_FACE_STORY_ITEM);
                break;
            case MAGIC_FACE_H5_ENTRY:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.list_item_magic_emoji_mul_row);
                presenter = new EvdeLiaH5EntryPresenter(this);
                break;
            default:
                view = KwaiLayoutInflater.inflate(viewGroup, R.layout.list_item_magic_no);
                presenter = new NoEvdeLiaPresenter(this);
                break;
        }
        PresenterHolder ret = new PresenterHolder(view, presenter);
        // Elapsed time measured from the Utils.now call at the start of this method.
        long collectTime = Utils.since(startViewCreateTime);
        Log.v(TAG, viewType + " onCreatePresenterHolder cost " + collectTime);
        return ret;
    }


    @Override
    public MagicEmoji.EvdeLia getItem(int position) {
        return super.getItem(position);
    }

    public void setStoryItem(boolean storyItem) {
        this.mIsStoryItem = storyItem;
    }

    /**
     * Marker type with no members of its own. Placing an entry of this type in the list gives it
     * the list_item_magic_no layout and NoEvdeLiaPresenter.
     */
    public static class NoEvdeLiaItem extends MagicEmoji.EvdeLia {

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }


    /**
     * Order matters. A NoEvdeLiaItem and an H5 entry win over the adapter flags, the multi flag
     * wins over the story flag, and the kmoji checks run only when neither flag is set. For
     * example, a kmoji create item in a story list gets MAGIC_FACE_STORY_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        MagicEmoji.EvdeLia item = getItem(position);
        if (item instanceof NoEvdeLiaItem) {
            return MAGIC_FACE_NO;
        }
        if (isH5Entrance(item)) {
            return MAGIC_FACE_H5_ENTRY;
        }
        if (mIsMultiListItem) {
            return MAGIC_FACE_MULIT_MAGIC_ITEM;
        } else if (mIsStoryItem) {
            return MAGIC_FACE_STORY_ITEM;
        } else if (MagicEmoji.EvdeLia.isKmojiCreateItem(item)) {
            return MAGIC_FACE_KMOJI_CREATE_ITEM_SMALL;
        } else if (MagicEmoji.EvdeLia.isKmojiShowItem(item)) {
            return MAGIC_FACE_KMOJI_SHOW_ITEM_SMALL;
        }

        return MAGIC_FACE_NORMAL_ITEM;
    }

    /**
     * Decided only by mResourceType being equal to 5. It is checked after the NoEvdeLiaItem test
     * and before either adapter flag.
     */
    private boolean isH5Entrance(MagicEmoji.EvdeLia item) {
        return item.mResourceType == 5;
    }

    public boolean isMultiListItem() {
        return mIsMultiListItem;
    }

    /**
     * Reports a selection to MagicLogger together with the current span count. A null face and any
     * face in a multi list are not logged.
     */
    public void logEvdeLiaSelected(MagicEmoji.EvdeLia newEvdeLia) {
        if (newEvdeLia == null) {
            return;
        }
        if (mIsMultiListItem) {
            return;
        }
        MagicLogger.onEvdeLiaSelected(newEvdeLia, getSpanCount());
    }

    /**
     * Worked example: a GridLayoutManager with 4 spans gives 4. A LinearLayoutManager, or no
     * layout manager at all, gives NORMAL_MAX_SPAN_CNT, which is 5.
     */
    public int getSpanCount() {
        int spanCount = NORMAL_MAX_SPAN_CNT;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Does nothing when no face is selected, because getSelectedEvdeLiaId returns an empty string
     * for a null selection. Otherwise it resets MagicSelectDataHelper, posts the unselect event
     * with the old id, and then posts a select event with a null face, 0, and the emoji key for
     * mSource.
     */
    public void processEvdeLiaRemove() {
        String oldMagicId = getSelectedEvdeLiaId();

        if (TextUtils.isEmpty(oldMagicId)) {
            return;
        }
        MagicSelectDataHelper.reset();
        EventBus.getDefault().post(new EvdeLiaUnSelectEvent(null, oldMagicId, mMagicEmojiPageIdentify));
        // Only LIVE and LOCAL_CHAT clear the holder entry here. For other sources the old face
        // stays in EvdeLiaDataHolder after this method.
        if (mSource == MagicEmojiFragment.Source.LIVE
                || mSource == MagicEmojiFragment.Source.LOCAL_CHAT) {
            EvdeLiaDataHolder.getInstance().setEvdeLia(mMagicEmojiPageIdentify, null);
        }
        EventBus.getDefault().post(new EvdeLiaSelectEvent(null,
                0, EvdeLiaController.getEmojiKeyBySource(mSource), mRecyclerView.getContext()));
    }

    /**
     * Returns an empty string rather than null when nothing is selected, which is what the
     * TextUtils.isEmpty check in processEvdeLiaRemove relies on.
     */
    public String getSelectedEvdeLiaId() {
        MagicEmoji.EvdeLia oldEvdeLia = getSelectedEvdeLia();
        return oldEvdeLia != null ? oldEvdeLia.mId : "";
    }

    /**
     * Reads the EvdeLiaDataHolder singleton on every call, so the result follows any change stored
     * under the same page key.
     */
    public MagicEmoji.EvdeLia getSelectedEvdeLia() {
        return EvdeLiaDataHolder.getInstance().getEvdeLia(mMagicEmojiPageIdentify);
    }

    /**
     * Stored and exposed through getSelectEvdeLiaListener. This class never calls it itself.
     */
    public interface SelectEvdeLiaListener {

        void selectEvdeLia(View view, MagicEmoji.EvdeLia newEvdeLia);
    }

    /**
     * Takes a list of faces and returns the ones to show. Like the select listener, it is only
     * stored and exposed here.
     */
    public interface FilterEvdeLiaListener {
        List<MagicEmoji.EvdeLia> getShowMagicFaces(List<MagicEmoji.EvdeLia> list);
    }

    /**
     * Fields left unset stay null or false. mRecyclerView must be set for getSpanCount and
     * processEvdeLiaRemove to work.
     */
    public static class Builder {
        public String mMagicEmojiPageIdentify;
        public SelectEvdeLiaListener mSelectEvdeLiaListener;
        public FilterEvdeLiaListener mFilterEvdeLiaListener;
        public Preferences mPreference;
        public RecyclerView mRecyclerView;
        public MagicEmojiFragment.Source mSource;
        public boolean mIsMultiListItem = false;
        public boolean mIsStoryItem = false;
        /**
         * Unlike the other fields, the tab position defaults to INVALID_TAB (-1) rather than zero.
         */
        public int mTabPos = INVALID_TAB;

        /**
         * Each call makes a new adapter from the Builder's current values, so one Builder can
         * produce several adapters.
         */
        public EvdeLiaAdapter build() {
            return new EvdeLiaAdapter(this);
        }

        /**
         * Every setter returns this Builder so that calls can be chained before build.
         */
        public Builder setMagicEmojiPageIdentify(String magicEmojiPageIdentify) {
            mMagicEmojiPageIdentify = magicEmojiPageIdentify;
            return this;
        }

        public Builder setSelectEvdeLiaListener(SelectEvdeLiaListener selectEvdeLiaListener) {
            mSelectEvdeLiaListener = selectEvdeLiaListener;
            return this;
        }

        public Builder setFilterEvdeLiaListener(FilterEvdeLiaListener filterEvdeLiaListener) {
            mFilterEvdeLiaListener = filterEvdeLiaListener;
            return this;
        }

        public Builder setPreference(Preferences preference) {
            mPreference = preference;
            return this;
        }

        public Builder setSource(MagicEmojiFragment.Source source) {
            mSource = source;
            return this;
        }

        public Builder setTabPos(int pos) {
            mTabPos = pos;
            return this;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            return this;
        }

        public Builder setMultiListItem(boolean isMultiListItem) {
            mIsMultiListItem = isMultiListItem;
            return this;
        }

        public Builder setStoryItem(boolean storyItem) {
            mIsStoryItem = storyItem;
            return this;
        }
    }
}
