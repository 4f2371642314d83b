/*
 * Adapts a list of LetterItem to list rows and acts as a SectionIndexer in which a section is a
 * character code taken from an item's section string. getView asks getSectionForPosition for a
 * row's character, then getPositionForSection for the first row with that character, and shows the
 * section header only when the two rows are the same.
 */
package app.letter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.widget.adapter.BaseListAdapter;
import app.widget.adapter.ViewHolder;

import java.util.List;

/**
 * 字母排序列表的适配器
 */
public final class SortedListAdapter extends BaseListAdapter implements SectionIndexer {

    public List<LetterItem> items = null;
    public Context context;

    public SortedListAdapter(Context context, List<LetterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the loop in getPositionForSection runs zero times
        // and returns -1.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return (items != null && position >= 0 && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan from the top, and getView runs it once for every row it binds.
        for (int i = 0; i < getCount(); i++) {
            // Sections must be non-empty, because charAt(0) runs on each one. The section is
            // upper-cased with Locale.US before the match.
            char firstChar = Strings.toUpper(items.get(i).section).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // This returns the raw first character without upper-casing it. It matches
        // getPositionForSection for sections that begin with an upper-case letter or "#".
        return items.get(position).section.charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        TextView section_tv;
        TextView name_tv;

        if (convertView == null) {
            // New rows are inflated with a null parent. Recycled rows are reused as they are.
            convertView = LayoutInflater.from(context).inflate(LayoutIds.select_country_list_item, null);
        }
        viewHolder = ViewHolder.getHolder(convertView);

        // 设置分组标题
        section_tv = (TextView) viewHolder.getView(ViewIds.section_tv);
        LetterItem entity = (LetterItem) getItem(position);
        int section = getSectionForPosition(position);
        // Example with sections A, A, B: row 1 yields 'A', whose first row is 0, so its header is
        // hidden. Row 2 yields 'B', whose first row is 2, so its header is shown.
        if ((entity != null && position == getPositionForSection(section))) {
            section_tv.setVisibility(View.VISIBLE);
            section_tv.setText(entity.section);
        } else {
            section_tv.setVisibility(View.GONE);
        }

        // 设置名字
        name_tv = (TextView) viewHolder.getView(ViewIds.name_tv);
        // An out-of-range position gives a null entity and therefore an empty name.
        name_tv.setText(entity != null ? entity.name : "");

        return convertView;

    }
}
