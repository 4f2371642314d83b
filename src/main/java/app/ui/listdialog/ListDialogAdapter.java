/*
 * Binds the builder's items to the rows of the list dialog. getView inflates a one-row or two-row
 * layout according to the item's type (0 or 1). bindItem fills in the title, text size, color,
 * button and red dot, and bindSubItem adds the subtitle, icon, height and top margin for two-row
 * items. Each row also gets a background chosen from its position, the title's visibility and the
 * builder's dark flag. Types are read from builder.items while rows come from the list given to
 * the constructor. The builder passes its own list, so both index the same items.
 */
package app.ui.listdialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensarel.hlg.R;
import app.res.strings.DrawableIds;
import app.resources.ids.ViewIds;
import app.ui.listdialog.ListDialogBuilder.Item;
import app.widget.adapter.DataSourceAdapter;

import java.util.List;

public class ListDialogAdapter extends DataSourceAdapter<Item> {

    public final ListDialogBuilder builder;
    public final TextView titleView;

    public ListDialogAdapter(ListDialogBuilder builder, List<Item> items, TextView titleView) {
        super(items);
        this.builder = builder;
        this.titleView = titleView;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position; ItemClickListener uses the position, not this id.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts are recycled separately, so getItemViewType must return only 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return builder.items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item;
        Item entry = getItem(position);
        // A fresh view is bound right after inflation. A recycled view is rebound in the else
        // branch because it still holds another row's data.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    item = LayoutInflater.from(builder.context).inflate(R.layout.qlist_alert_dialog_item, parent, false);
                    bindItem(position, item, entry);
                    break;

                case 1:
                    item = LayoutInflater.from(builder.context).inflate(R.layout.qlist_alert_dialog_two_row_item, parent, false);
                    bindItem(position, item, entry);
                    bindSubItem(position, item, entry);
                    break;

                default:
                    item = convertView;
            }
        } else {
            item = convertView;
            bindItem(position, item, entry);
            // The list recycles views only within one view type, so only type 1 views contain the
            // sub-row views that bindSubItem looks up.
            if (getItemViewType(position) == 1) {
                bindSubItem(position, item, entry);
            }
        }
        return item;
    }

    public final void bindItem(int position, View item, Item entry) {
        if (entry != null) {
            TextView itemText = item.findViewById(ViewIds.qlist_alert_dialog_item_text);
            itemText.setText(entry.title);
            if (entry.textSizeRes > 0) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension because that
                // method returns pixels.
                itemText.setTextSize(0, itemText.getResources().getDimension(entry.textSizeRes));
            }
            // In dark mode only items still on the default color resource switch to the dark text
            // color; a custom color resource or a raw color is kept.
            if (ListDialogBuilder.isDark(builder) && entry.textColorRes == Item.DEFAULT_TEXT_COLOR_ID) {
                itemText.setTextColor(item.getResources().getColor(R.color.text_black_dark));
            } else {
                // A color resource id above zero wins. Otherwise textColor is used as a packed
                // color int, as with items made by the no-argument constructor, whose textColorRes
                // is -1.
                if (entry.textColorRes > 0) {
                    itemText.setTextColor(item.getResources().getColor(entry.textColorRes));
                } else {
                    itemText.setTextColor(entry.textColor);
                }
            }
            Button b = item.findViewById(ViewIds.qlist_alert_dialog_item_btn);

            // Visibility is set in both branches so that a reused row never keeps a button left
            // over from its previous item.
            if (!TextUtils.isEmpty(entry.buttonText)) {
                b.setText(entry.buttonText);
                b.setVisibility(View.VISIBLE);
            } else {
                b.setVisibility(View.GONE);
            }

            View dot = item.findViewById(ViewIds.red_dot);
            if (entry.redDotVisible) {
                dot.setVisibility(View.VISIBLE);
            } else {
                dot.setVisibility(View.GONE);
            }
        }

        // The background is applied even when entry is null, so every row keeps its position-based
        // shape.
        if (ListDialogBuilder.isDark(builder)) {
            applyDarkBackground(position, item);
        } else {
            applyBackground(position, item);
        }
    }

    public final void bindSubItem(int position, View item, Item entry) {
        if (entry == null) {
            return;
        }
        TextView subTitleView = item.findViewById(ViewIds.qlist_alert_dialog_sub_item_text);
        ImageView editImageView = item.findViewById(ViewIds.qlist_edit_imageview);
        View contentLayout = item.findViewById(ViewIds.content_layout);
        subTitleView.setText(entry.subTitle);
        if (entry.iconRes != 0) {
            editImageView.setVisibility(View.VISIBLE);
            editImageView.setImageResource(entry.iconRes);
        } else {
            editImageView.setVisibility(View.GONE);
        }
        if (entry.subTitleColorRes > 0) {
            subTitleView.setTextColor(item.getResources().getColor(entry.subTitleColorRes));
        } else {
            subTitleView.setTextColor(entry.subTitleTextSize);
        }

        if (entry.subTitleTextSize > 0) {
            subTitleView.setTextSize(0, subTitleView.getResources().getDimension(entry.subTitleTextSize));
        }

        // Height is in pixels, and the default 0 leaves the layout's own height.
        if(entry.height >0 && contentLayout.getLayoutParams() != null){
            contentLayout.getLayoutParams().height = entry.height;
        }

        if(subTitleView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams  = (ViewGroup.MarginLayoutParams) subTitleView.getLayoutParams();
            float density = subTitleView.getContext().getResources().getDisplayMetrics().density;
            // Converts dp to pixels with rounding: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
            // truncated to 14 px.
            marginLayoutParams.topMargin =  (int)(entry.topMarginDp * density + 0.5f);
        }
    }

    /**
     * Uses the top background for the first of several rows, the bottom one for the last row and
     * the center one for all others.
     */
    public final void applyDarkBackground(int position, View listItemView) {
        if (position == 0) {
            //The first item.
            if (position == getCount() - 1) {
                // A single row under a visible title takes the bottom background; with no title it
                // takes the one-item background.
                if (titleView.getVisibility() == View.VISIBLE) {
                    listItemView.setBackgroundResource(DrawableIds.popup_bottom_bg_dark);
                } else {
                    listItemView.setBackgroundResource(DrawableIds.popup_one_item_bg_dark);
                }
            } else {
                listItemView.setBackgroundResource(DrawableIds.popup_top_bg_dark);
            }
        } else if (position == getCount() - 1) {
            //The last item.
            listItemView.setBackgroundResource(DrawableIds.popup_bottom_bg_dark);
        } else {
            //Any item except first/last item.
            listItemView.setBackgroundResource(DrawableIds.popup_center_bg_dark);
        }
    }

    /**
     * Makes the same choice as applyDarkBackground but with the light drawables; keep the two
     * methods in step.
     */
    public final void applyBackground(int position, View listItemView) {
        if (position == 0) {
            //The first item.
            if (position == getCount() - 1) {
                if (titleView.getVisibility() == View.VISIBLE) {
                    listItemView.setBackgroundResource(DrawableIds.popup_bottom_bg);
                } else {
                    listItemView.setBackgroundResource(DrawableIds.popup_one_item_bg);
                }
            } else {
                listItemView.setBackgroundResource(DrawableIds.popup_top_bg);
            }
        } else if (position == getCount() - 1) {
            //The last item.
            listItemView.setBackgroundResource(DrawableIds.popup_bottom_bg);
        } else {
            //Any item except first/last item.
            listItemView.setBackgroundResource(DrawableIds.popup_center_bg);
        }
    }
}
