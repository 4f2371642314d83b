/*
 * Merges a list adapter of items with an adapter of Section records so that consecutive items
 * sharing a section id form one section, each wrapped by an optional header and footer row.
 * buildSections turns the section ids, header types and footer types reported by the section
 * adapter into Section records that hold each section's start and length in both the item list and
 * this adapter. Every position lookup, view-type choice, holder creation and bind then uses those
 * records to send each row to the item adapter or the section adapter. An observer on the item
 * adapter either shifts the existing records in place or rebuilds them all and refreshes
 * everything.
 */
package com.velbeno.gifshow.recycler2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionRecyclerAdapter<T> extends RecyclerView.Adapter<SectionRecyclerAdapter.SectionPresenterHolder> {

    /**
     * Header and footer view types are marked by setting bit 12 (value 4096), so they can share
     * the view-type space with item types; any type with that bit set is sent to the section
     * adapter.
     */
    public static final int DECOR_VIEW_TYPE_SHIFT     = 12;
    public static final int SECTION_DECOR_VIEW_TYPE_MASK = 1 << DECOR_VIEW_TYPE_SHIFT;

    /**
     * When true, logSections writes every section record to the log after each build or update.
     */
    public boolean DEBUG = false;
    /**
     * True by default, which makes every item-adapter change rebuild all sections; when false, a
     * change that stays inside one section is forwarded as a range notification instead.
     */
    public boolean mFullUpdate = true;
    /**
     * Supplies the real list items; its list positions are converted to and from this adapter's
     * positions through the Section records.
     */
    @NonNull
    public final PresenterRecyclerAdapter<T>  mItemAdapter;
    /**
     * Holds the current Section records as its list and creates and binds header and footer rows;
     * it is never null because the constructor falls back to a default.
     */
    @NonNull
    public final PresenterSectionAdapter mDecoAdapter;

    /**
     * Base for the adapter that stores Section records and answers, per list position or section
     * id, which section an item belongs to and how that section is decorated.
     */
    public static abstract class PresenterSectionAdapter
            extends PresenterRecyclerAdapter<Section> {

        @Override
        public final int getItemViewType(int pos) {
            // Always 0, so decor view types come only from the header and footer types that the
            // outer adapter masks and unmasks.
            return 0;
        }

        /**
         * Counts header and footer rows, not sections: two sections with both decorations give 4.
         */
        @Override
        public int getItemCount() {
            int itemCount = 0;
            for (Section model : mList) {
                itemCount += model.mDecorViewCount;
            }
            return itemCount;
        }

        /**
         * Must return a non-negative id for each list position; buildSections throws on a negative
         * one.
         */
        public abstract int getSectionId(int listPos);

        /**
         * Called once per section when it is built, and the result is stored in Section.mModel.
         */
        public abstract Object getSectionModel(int sectionId);


        /**
         * 如果headerViewType < 0， 则不显示header。
         * 否则，使用header所代表的presenter显示
         *
         * @param sectionId section id
         * @return header view type
         */
        public abstract int getHeaderViewType(int sectionId);

        /**
         * 如果footerViewType < 0， 则不显示footer。
         * 否则，使用footer所代表的presenter显示
         *
         * @param sectionId section id
         * @return footer view type
         */
        public abstract int getFooterViewType(int sectionId);
    }

    /**
     * One run of consecutive items with the same id, plus the positions of its header and footer.
     * Positions go adapter = list - mListFirst + mAdapterFirst (+1 when there is a header).
     */
    public static class Section implements BindingCallback {

        public int mId;
        public int mListFirst; //在数据列表中的起始位置
        public int mAdapterFirst; //在adapter中的起始位置
        public int mItemCount; //对应数据列表条数
        /**
         * 0, 1 or 2, depending on which of the header and footer types is non-negative.
         */
        public int mDecorViewCount; //加上header footer等条数

        /**
         * A negative value means that row is absent; otherwise the value is the unmasked view type
         * passed to the section adapter.
         */
        public int      mHeaderViewType;
        public int      mFooterViewType;
        public Object   mModel;

        public int getStartAdapterPosition() {
            return mAdapterFirst;
        }

        /**
         * With items at list 0..2, a header, a footer and mAdapterFirst 0, this gives 0 + 3 + 2 -
         * 1 = 4, so the header sits at 0, the items at 1..3 and the footer at 4.
         */
        public int getFinishAdapterPosition() {
            return mAdapterFirst +                           //start
                    mItemCount + mDecorViewCount - 1;        //offset
        }

        /**
         * Example: a section with mListFirst 3, mAdapterFirst 5 and a header maps list position 3
         * to 3 - 3 + 5 + 1 = 6.
         */
        public int listPos2AdapterPos(int listPos) {
            return listPos
                    - mListFirst + mAdapterFirst + //adapter pos
                    ((mHeaderViewType >= 0) ? 1 : 0);
        }

        /**
         * Exact inverse of listPos2AdapterPos, valid only for item rows; for a header position the
         * result is one less than mListFirst.
         */
        public int adapterPos2ListPos(int adapterPos) {
            return adapterPos
                    - mAdapterFirst + mListFirst - //list pos
                    ((mHeaderViewType >= 0) ? 1 : 0);
        }

        public int getHeaderAdapterPosition() {
            return mHeaderViewType >= 0 ? mAdapterFirst : -1;
        }

        /**
         * The footer is always the last row of the section, so it reuses the finish position
         * whether or not a header exists.
         */
        public int getFooterAdapterPosition() {
            return mFooterViewType >= 0 ? getFinishAdapterPosition() : -1;
        }

        public int getPosInSectionFromListPos(int listPos) {
            return listPos - mListFirst;
        }

        /**
         * Index of an item within the section counted from 0, skipping the header row when there
         * is one.
         */
        public int getPosInSectionFromAdapterPos(int adapterPos) {
            return adapterPos - mAdapterFirst -
                    (((mHeaderViewType >= 0) ? 1 : 0));
        }

        public boolean isHeaderPosition(int adapterPos) {
            return mHeaderViewType >= 0 && getHeaderAdapterPosition() == adapterPos;
        }

        public boolean isFooterPosition(int adapterPos) {
            return mFooterViewType >= 0 && getFooterAdapterPosition() == adapterPos;
        }

        @Override
        public String toString() {
            return "id: " + mId
                    + ", list start: " + mListFirst
                    + ", adapter start: " + mAdapterFirst
                    + ", item count: " + mItemCount
                    + ", deco count: " + mDecorViewCount;
        }

        /**
         * For the "provider" tag the map holds a new SectionAccessor keyed by Section; for any
         * other tag it holds the key with a null value.
         */
        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class,Object> map = new HashMap<>();
            if(tag.equals("provider")){
                map.put(Section.class,new SectionAccessor());
            }else {
                map.put(Section.class,null);
            }
            return map;
        }

        /**
         * Returns a fresh SectionAccessor for "provider" and null for any other tag.
         */
        @Override
        public Object getObjectByTag(String tag) {
            if(tag.equals("provider")){
                return new SectionAccessor();
            }
            return null;
        }
    }

    /**
     * The single holder type this adapter creates for both item rows and decor rows.
     */
    public static class SectionPresenterHolder<D> extends PresenterRecyclerAdapter.PresenterHolder<D> implements BindingCallback {
        /**
         * Both fields are set in onBindViewHolder before the bind is passed on, so presenters can
         * read which section and row they are showing.
         */
        public Section section;
        public int adapterPosition;

        /**
         * Copies the view, presenter and caller context from the holder built by the inner
         * adapter, so either inner adapter can bind this holder.
         */
        public SectionPresenterHolder(PresenterRecyclerAdapter.PresenterHolder holder) {
            super(holder.itemView, holder.presenter, holder.callerContext);
        }

        @Override
        public Object getObjectByTag(String tag) {
            if(tag.equals("provider")){
                return new SectionPresenterHolderAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // Adds this class's provider entry to the map built by the parent holder, or a null
            // entry for other tags.
            Map<Class,Object> map = super.getObjectsByTag(tag);
            if(tag.equals("provider")){
                map.put(SectionPresenterHolder.class,new SectionPresenterHolderAccessor());
            }else {
                map.put(SectionPresenterHolder.class,null);
            }
            return map;
        }
    }
    /**
     * Puts every item in section 0 and shows no header or footer, so there is one section with no
     * decor and adapter positions equal list positions. Because of this, getItemViewType never
     * returns a decor type that would reach doCreateViewHolder.
     */
    public static class DefaultPresenterSectionAdapter extends PresenterSectionAdapter {

        @Override
        public PresenterHolder<Section> doCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public int getSectionId(int listPos) {
            return 0;
        }

        @Override
        public Object getSectionModel(int sectionId) {
            return null;
        }

        @Override
        public int getHeaderViewType(int sectionId) {
            return -1;
        }

        @Override
        public int getFooterViewType(int sectionId) {
            return -1;
        }
    }

    public SectionRecyclerAdapter(@NonNull PresenterRecyclerAdapter<T> itemAdapter,
                                  PresenterSectionAdapter decorAdapter) {
        mItemAdapter = itemAdapter;
        // A null decor adapter is replaced by the default one, so items are shown without
        // sections.
        mDecoAdapter = decorAdapter == null ? new DefaultPresenterSectionAdapter() : decorAdapter;
        // The observer is registered before the first build; the first build needs no notify
        // because no view is attached yet.
        itemAdapter.registerAdapterDataObserver(createAdapterObserver());
        buildSections();
    }

    /**
     * Turns item-adapter notifications into notifications at this adapter's positions, falling
     * back to buildSectionsAndNotifyAll whenever the change cannot be mapped within a single
     * section.
     */
    private RecyclerView.AdapterDataObserver createAdapterObserver() {
        return new RecyclerView.AdapterDataObserver() {
            // Returns the affected section after shifting all section offsets in place, or null to
            // ask for a full rebuild. It gives null in full-update mode, when no section contains
            // the start position, when any position in the range now reports a different id, or
            // when the section sequence has changed.
            private Section incrementalUpdate(int startPosInList, int count) {
                if (mFullUpdate) {
                    return null;
                }

                // The lookup uses the boundaries from before the change, so an insert just past
                // the last item finds no section and leads to a full rebuild.
                Section section = getSectionWithListPosition(startPosInList);
                if (section == null) {
                    return null;
                }

                //判断变化是否在同一section内
                int startPos = startPosInList;
                int sectionId = section.mId;
                // Checks the ids reported now for positions start through start+count-1 against
                // the id of the section found.
                for (int i = 0; i < count; ++i) {
                    int id = mDecoAdapter.getSectionId(startPos + i);
                    if (id != sectionId) {
                        return null;
                    }
                }

                //throws if sections were added or removed
                try {
                    // updateSections throws when the list of section ids no longer matches the
                    // stored records; the exception is caught here, and the full rebuild that
                    // follows replaces any records it had already shifted.
                    updateSections();
                } catch (Exception e) {
                    return null;
                }

                // The returned object is the same record that updateSections just shifted, so
                // listPos2AdapterPos on it uses the new offsets.
                return section;
            }

            @Override
            public void onChanged() {
                buildSectionsAndNotifyAll();
            }

            @Override
            public void onItemRangeChanged(int listPosition, int count) {
                Section section = incrementalUpdate(listPosition, count);
                if (section != null) {
                    // The list range is mapped to adapter positions by this section's offsets;
                    // count stays the same because the range holds only item rows.
                    int position = section.listPos2AdapterPos(listPosition);
                    notifyItemRangeChanged(position, count);
                } else {
                    buildSectionsAndNotifyAll();
                }
            }

            @Override
            public void onItemRangeInserted(int listPosition, int count) {
                Section section = incrementalUpdate(listPosition, count);
                if (section != null) {
                    int position = section.listPos2AdapterPos(listPosition);
                    notifyItemRangeInserted(position, count);
                } else {
                    buildSectionsAndNotifyAll();
                }
            }

            @Override
            public void onItemRangeMoved(int oldListPos, int newListPos, int count) {
                // Moves can cross sections, so they always trigger a full rebuild.
                buildSectionsAndNotifyAll();
            }

            @Override
            public void onItemRangeRemoved(int listPosition, int count) {
                Section section = incrementalUpdate(listPosition, count);
                if (section != null) {
                    int position = section.listPos2AdapterPos(listPosition);
                    notifyItemRangeRemoved(position, count);
                } else {
                    buildSectionsAndNotifyAll();
                }
            }

            @Override
            public void onItemRangeChanged(int listPosition, int count, Object payload) {
                Section section = incrementalUpdate(listPosition, count);
                if (section != null) {
                    int position = section.listPos2AdapterPos(listPosition);
                    notifyItemRangeChanged(position, count, payload);
                } else {
                    buildSectionsAndNotifyAll();
                }
            }
        };
    }

    public boolean isSectionHeaderFooter(int adapterPosition) {
        // Any position outside every section's range returns false.
        Section section = getSectionWithAdapterPosition(adapterPosition);
        if (section != null) {
            if (section.isHeaderPosition(adapterPosition)
                    || section.isFooterPosition(adapterPosition)) {
                return true;
            }
        }

        return false;
    }


    /**
     * @param adapterPosition adapter pos
     * @return -1 if header or footer or invalid pos
     */
    public int adapterPosition2ListPosition(int adapterPosition) {
        // Finds the section whose adapter range covers the position, rejects decor rows, and
        // converts item rows back with adapterPos2ListPos.
        Section section = getSectionWithAdapterPosition(adapterPosition);
        if (section == null) {
            return -1;
        }
        if (section.isHeaderPosition(adapterPosition)
                || section.isFooterPosition(adapterPosition)) {
            return -1;
        }
        return section.adapterPos2ListPos(adapterPosition);
    }

    /**
     * @param adapterPosition adapter pos
     * @return null if header or footer or invalid pos
     */
    public T getListItemAtAdapterPosition(int adapterPosition) {
        Section section = getSectionWithAdapterPosition(adapterPosition);
        if (section == null) {
            return null;
        }
        if (section.isHeaderPosition(adapterPosition)
                || section.isFooterPosition(adapterPosition)) {
            return null;
        }
        // Same lookup as adapterPosition2ListPosition, then reads the item at that list position
        // from the item adapter.
        return mItemAdapter.getItem(section.adapterPos2ListPos(adapterPosition));
    }

    private void buildSectionsAndNotifyAll() {
        buildSections();
        // notifyDataSetChanged is needed because the rebuild can move rows anywhere, including
        // headers and footers.
        notifyDataSetChanged();
    }

    /**
     * Scans every list position once; whenever the section id differs from the previous position's
     * id, it closes the current section and opens a new one. An id that shows up again later, as
     * in 1,1,2,1, therefore forms its own third section.
     */
    private void buildSections() {
        List<Section> sections = new ArrayList<>();

        int itemCount = mItemAdapter.getItemCount();
        Section section = null;
        for (int i = 0; i < itemCount; ++i) {
            int sectionId = mDecoAdapter.getSectionId(i);
            // Negative ids are rejected here, and the exception is not caught by the caller.
            if (sectionId < 0) {
                throw new IllegalArgumentException("section id must >= 0");
            }

            if (section == null || sectionId != section.mId) {
                if (section != null) {
                    section.mItemCount = i - section.mListFirst;
                }

                Section newSection = new Section();
                newSection.mId = sectionId;
                newSection.mModel = mDecoAdapter.getSectionModel(sectionId);
                newSection.mListFirst = i;
                // Adds the decor rows counted so far to the list index. Example: the previous
                // section had mListFirst 0, mAdapterFirst 0 and 2 decor rows, and the new one
                // starts at list 3, so 3 + (2 + 0) - 0 = 5.
                newSection.mAdapterFirst = i + (section != null
                        ? (section.mDecorViewCount + section.mAdapterFirst) - section.mListFirst : 0);
                newSection.mHeaderViewType = mDecoAdapter.getHeaderViewType(sectionId);
                newSection.mFooterViewType = mDecoAdapter.getFooterViewType(sectionId);
                int c = 0;
                c += newSection.mHeaderViewType >= 0 ? 1 : 0;
                c += newSection.mFooterViewType >= 0 ? 1 : 0;
                newSection.mDecorViewCount = c;
                sections.add(newSection);
                section = newSection;
            }
        }

        // The last section's length runs to the end of the list; if the list is empty there are no
        // sections.
        if (section != null) {
            section.mItemCount = itemCount - section.mListFirst;
        }

        // Replaces all stored records at once; the callers decide whether to notify.
        mDecoAdapter.clear();
        mDecoAdapter.addAll(sections);

        logSections();
    }

    /**
     * Recomputes mListFirst, mAdapterFirst and mItemCount on the existing records, keeping their
     * header and footer types and models. It throws IllegalStateException as soon as the order of
     * section ids differs from the stored records.
     */
    private void updateSections() {
        int itemCount = mItemAdapter.getItemCount();
        Section section = null;
        int sectionId = -1;
        int adapterPosition = 0;
        int sectionIndex = 0;
        for (int i = 0; i < itemCount; ++i) {
            int id = mDecoAdapter.getSectionId(i);
            //new section created
            if (id != sectionId) {
                if (section != null) {
                    section.mItemCount = i - section.mListFirst;
                }

                // Each new id must match the next stored record in order; a section that was
                // added, removed or reordered fails this check.
                section = mDecoAdapter.getItem(sectionIndex);
                sectionIndex ++;
                if (section == null || section.mId != id) {
                    throw new IllegalStateException("section has changed");
                }

                sectionId = id;
                section.mListFirst = i;
                section.mAdapterFirst = i + adapterPosition;

                // Running total of decor rows before the next section; the next section's adapter
                // start is its list start plus this total.
                adapterPosition += section.mDecorViewCount;
            }
        }

        if (section != null) {
            section.mItemCount = itemCount - section.mListFirst;
        }

        // Catches sections dropped at the end: with stored ids [1, 2] and every item now in
        // section 1, the loop stops on id 1 while the last record is 2, so it throws.
        Section last = mDecoAdapter.getLastItem();
        if (last != null && last.mId != sectionId) {
            throw new IllegalStateException("section has changed");
        }

        logSections();
    }

    /**
     * Linear scan over the stored list ranges; returns -1 when no section covers the position.
     */
    private int getSectionIndexWithListPosition(int pos) {
        int sectionCount = mDecoAdapter.getList().size();
        for (int i = 0; i < sectionCount; ++i) {
            Section section = mDecoAdapter.getItem(i);
            int start = section.mListFirst;
            int last = section.mListFirst + section.mItemCount - 1;
            if (start <= pos && last >= pos) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Like the list-position scan but using adapter ranges, which include the header and footer
     * rows.
     */
    private int getSectionIndexWithAdapterPosition(int pos) {
        int sectionCount = mDecoAdapter.getList().size();
        for (int i = 0; i < sectionCount; ++i) {
            Section section = mDecoAdapter.getItem(i);
            int start = section.getStartAdapterPosition();
            int last = section.getFinishAdapterPosition();
            if (start <= pos && last >= pos) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the record rather than its index; a section with zero items would never match.
     */
    private Section getSectionWithListPosition(int pos) {
        for (Section section : mDecoAdapter.getList()) {
            int start = section.mListFirst;
            int last = section.mListFirst + section.mItemCount - 1;
            if (start <= pos && last >= pos) {
                return section;
            }
        }

        return null;
    }

    private Section getSectionWithAdapterPosition(int pos) {
        for (Section section : mDecoAdapter.getList()) {
            int start = section.getStartAdapterPosition();
            int last = section.getFinishAdapterPosition();
            if (start <= pos && last >= pos) {
                return section;
            }
        }

        return null;
    }

    public boolean isFullUpdate() {
        return mFullUpdate;
    }

    /**
     * Can be switched at any time; it only affects later notifications.
     */
    public void setFullUpdate(boolean fullUpdate) {
        mFullUpdate = fullUpdate;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The detach is passed on to both inner adapters so each can release what it holds for the
        // view.
        mDecoAdapter.onDetachedFromRecyclerView(recyclerView);
        mItemAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Item rows plus decor rows, which agrees with the last section's finish position plus
        // one.
        return mItemAdapter.getItemCount() + mDecoAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        int secPos = getSectionIndexWithAdapterPosition(adapterPosition);
        Section section = mDecoAdapter.getItem(secPos);
        if (section.isHeaderPosition(adapterPosition)) {
            // Example: header type 3 becomes 4096 | 3 = 4099, and onCreateViewHolder clears the
            // bit to pass 3 back to the section adapter.
            return SECTION_DECOR_VIEW_TYPE_MASK | section.mHeaderViewType;
        } else if (section.isFooterPosition(adapterPosition)) {
            return SECTION_DECOR_VIEW_TYPE_MASK | section.mFooterViewType;
        } else {
            // Item rows keep the item adapter's own view type, looked up at the converted list
            // position.
            return mItemAdapter.getItemViewType(section.adapterPos2ListPos(adapterPosition));
        }
    }

    @Override
    public SectionPresenterHolder onCreateViewHolder(ViewGroup p, int vt) {
        // Only types with bit 12 set go to the section adapter; all others go to the item adapter
        // unchanged.
        if ((vt & SECTION_DECOR_VIEW_TYPE_MASK) != 0) {
            PresenterRecyclerAdapter.PresenterHolder holder = mDecoAdapter.onCreateViewHolder(p, vt & ~SECTION_DECOR_VIEW_TYPE_MASK);
            return new SectionPresenterHolder(holder);
        }

        return new SectionPresenterHolder(mItemAdapter.onCreateViewHolder(p, vt));
    }

    @Override
    public void onBindViewHolder(SectionPresenterHolder holder, int adapterPosition) {
        int secPos = getSectionIndexWithAdapterPosition(adapterPosition);
        Section section = mDecoAdapter.getItem(secPos);
        holder.section = section;
        holder.adapterPosition = adapterPosition;
        if (section.isHeaderPosition(adapterPosition)
                || section.isFooterPosition(adapterPosition)) {
            // Decor rows are bound with the section's index in the section adapter's list, not
            // with the adapter position; holder.adapterPosition tells the header apart from the
            // footer.
            mDecoAdapter.onBindViewHolder(holder, secPos);
        } else {
            // Item rows are bound at their list position, so the item adapter's data stays in list
            // order.
            mItemAdapter.onBindViewHolder(holder, section.adapterPos2ListPos(adapterPosition));
        }
    }

    @Override
    public void onViewAttachedToWindow(SectionPresenterHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder whose bound data is a Section is sent to the section adapter; all other holders
        // go to the item adapter.
        if (holder.data instanceof Section) { //header or footer
            mDecoAdapter.onViewAttachedToWindow(holder);
        } else {
            mItemAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(SectionPresenterHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.data instanceof Section) { //header or footer
            mDecoAdapter.onViewDetachedFromWindow(holder);
        } else {
            mItemAdapter.onViewDetachedFromWindow(holder);
        }
    }

    private void logSections() {
        // Does nothing unless DEBUG is set, so the per-section logging costs nothing by default.
        if (!DEBUG) {
            return;
        }
        for (Section section : mDecoAdapter.getList()) {
            Log.d("Section", section.toString());
        }
    }
}
