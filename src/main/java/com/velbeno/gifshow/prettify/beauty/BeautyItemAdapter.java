/*
 * Shows the beauty adjustment items in a RecyclerView and tracks which item is selected and which
 * items hold a value that differs from the default config. setBeautyOption builds the item list
 * first. initItems then stores the selected, default and optional origin configs, picks the
 * starting selection and fills mHasUpdateItems. Binding reads that set and the forbid helper to
 * style each row. Clicks go through onItemClick, which may overwrite the selected config in place,
 * recompute the set and report the choice to the listener. mBeautyOption and mBeautifyForbidHelper
 * must be set before any row is bound.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.video.westeros.models.BeautifyVersion;
import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyVersionType;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.prettify.utils.BeautifyForbidHelper;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.recycler.widget.BaseRecyclerAdapter;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import app.ui.strings.BubbleAnimationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BeautyItemAdapter extends BaseRecyclerAdapter<BeautyFilterItem, RecyclerView.ViewHolder> {
    public static final String TAG = "BeautyItemAdapter";
    /**
     * Items whose value in the selected config differs from the default config; onBindViewHolder
     * uses membership to set the icon's selected state, and updateItem adds or removes the current
     * item as the user edits it.
     */
    public final Set<BeautyFilterItem> mHasUpdateItems = new HashSet<>();
    public OnItemSelectListener<BeautyFilterItem> mItemSelectListener;
    /**
     * Starts as null when initItems finds no match in its non-hidden-category branch, so each
     * reader must allow for no selection.
     */
    public BeautyFilterItem mSelectedBeautyFilterItem;
    public BeautyOption mBeautyOption;
    public BeautifyConfig mSelectedBeautifyConfig;
    public BeautifyConfig mDefaultBeautifyConfig;
    /**
     * Only read when the option hides categories; null means reset falls back to the default
     * config.
     */
    public BeautifyConfig mOriginBeautifyConfig;
    public BeautifyForbidHelper mBeautifyForbidHelper;

    public BeautyItemAdapter(OnItemSelectListener<BeautyFilterItem> itemSelectListener) {
        mItemSelectListener = itemSelectListener;
    }

    /**
     * Appends the V4 extras in version-specific order: the downgrade variant gets eye bag then
     * wrinkle only, full V4 gets wrinkle, eye bag, teeth and eye brightening, and any other
     * version adds nothing.
     */
    private void addBeautyV4Items(List<BeautyFilterItem> beautyFilterItemList,
            BeautifyVersionType beautyVersionType) {
        if (beautyVersionType.isV4Downgrade()) {
            beautyFilterItemList.add(BeautyFilterItem.ITEM_EYE_BAG);
            beautyFilterItemList.add(BeautyFilterItem.ITEM_WRINKLE);
        } else if (beautyVersionType.isV4()) {
            beautyFilterItemList.add(BeautyFilterItem.ITEM_WRINKLE);
            beautyFilterItemList.add(BeautyFilterItem.ITEM_EYE_BAG);
            beautyFilterItemList.add(BeautyFilterItem.ITEM_TEETH_BRIGHTEN);
            beautyFilterItemList.add(BeautyFilterItem.ITEM_BRIGHT_EYE);
        }
    }

    /**
     * Rebuilds mHasUpdateItems from scratch by comparing each known setting of the two configs
     * with a 0.01 tolerance. Brightness marks both ITEM_BRIGHT and ITEM_BRIGHT_V2, because the
     * built list holds only one of them depending on getEnableBeautyV2.
     */
    private void initUpdateItems(@NonNull BeautifyConfig targetBeautifyConfig,
                                 @NonNull BeautifyConfig currentBeautifyConfig) {
        mHasUpdateItems.clear();

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mBright, currentBeautifyConfig.mSmoothSkinConfig.mBright)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_BRIGHT);
            mHasUpdateItems.add(BeautyFilterItem.ITEM_BRIGHT_V2);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mSoften, currentBeautifyConfig.mSmoothSkinConfig.mSoften)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_SOFTEN);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mClarity, currentBeautifyConfig.mSmoothSkinConfig.mClarity)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_CLARITY);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mStereo, currentBeautifyConfig.mSmoothSkinConfig.mStereo)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_STEREO);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mThinFace, currentBeautifyConfig.mDeformConfig.mThinFace)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_THIN_FACE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mEnlargeEye, currentBeautifyConfig.mDeformConfig.mEnlargeEye)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_ENLARGE_EYE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mTeethBrighten, currentBeautifyConfig.mSmoothSkinConfig.mTeethBrighten)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_TEETH_BRIGHTEN);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mEyeBrighten, currentBeautifyConfig.mSmoothSkinConfig.mEyeBrighten)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_BRIGHT_EYE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mEyeBag, currentBeautifyConfig.mSmoothSkinConfig.mEyeBag)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_EYE_BAG);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mSmoothSkinConfig.mWrinkle, currentBeautifyConfig.mSmoothSkinConfig.mWrinkle)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_WRINKLE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mJaw, currentBeautifyConfig.mDeformConfig.mJaw)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_JAW);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mThinNoseV5, currentBeautifyConfig.mDeformConfig.mThinNoseV5)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_THIN_NOSE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mThinCheekbone, currentBeautifyConfig.mDeformConfig.mThinCheekbone)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_THIN_CHEEKBONE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mMouth, currentBeautifyConfig.mDeformConfig.mMouth)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_MOUTH);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mNewNarrowFace, currentBeautifyConfig.mDeformConfig.mNewNarrowFace)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_NEW_NARROW_FACE);
        }

        if (!isEqualItemValue(targetBeautifyConfig.mDeformConfig.mHairline, currentBeautifyConfig.mDeformConfig.mHairline)) {
            mHasUpdateItems.add(BeautyFilterItem.ITEM_HAIR_LINE);
        }

    }

    /**
     * Values count as equal when they differ by less than 0.01: 0.505 vs 0.51 differ by 0.005, so
     * they are equal; 0.50 vs 0.52 differ by 0.02, so they are not.
     */
    private boolean isEqualItemValue(float x, float y) {
        return Math.abs(x - y) < 0.01f;
    }

    /**
     * Returns the resource unchanged; it is public and non-final, so a subclass can swap icons per
     * item.
     */
    public int getIcon(int originIcon) {
        return originIcon;
    }

    /**
     * Wraps the icon's current drawable in a StateListDrawable and tints it through a
     * ColorStateList. The view shows orange when it is selected and white otherwise, because the
     * empty state set matches every state once state_selected has failed. The wrapper is mutated
     * so the tint does not reach other users of the same drawable resource.
     */
    private void setColorTint(ImageView view) {
        if (view != null && view.getDrawable() != null) {
            Context context = CommonUtil.context();
            Drawable drawable = view.getDrawable();
            final int[] COLORS = new int[]{
                    ContextCompat.getColor(context, R.color.p_color_orange),
                    ContextCompat.getColor(context, R.color.p_color_white)};

            int[][] STATES = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};

            ColorStateList colorStateList = new ColorStateList(STATES, COLORS);
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(STATES[0], drawable);
            stateListDrawable.addState(STATES[1], drawable);
            Drawable.ConstantState con = stateListDrawable.getConstantState();

            Drawable drawableCompat = DrawableCompat.wrap(con != null ? con.newDrawable() : stateListDrawable).mutate();
            DrawableCompat.setTintList(drawableCompat, colorStateList);
            view.setImageDrawable(drawableCompat);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from the option, so mBeautyOption must be set before the first row
        // is created.
        final View view = KwaiLayoutInflater.inflate(parent.getContext(), getLayoutResId(), parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameLayout itemAreaView = viewHolder.itemView.findViewById(R.id.beauty_filter_area);
        ImageView filterIconView = viewHolder.itemView.findViewById(R.id.icon);
        TextView filterTextView = viewHolder.itemView.findViewById(R.id.name);
        BeautyFilterItem item = getItem(i);

        if (item == null) {
            return;
        }

        // Dereferences the forbid helper without a check, so setBeautifyForbidHelper must be
        // called before binding.
        mBeautifyForbidHelper.setViewTransparency(viewHolder.itemView, item);

        filterIconView.setImageResource(getIcon(item.mIcon));
        filterTextView.setText(item.mNameRes);

        // The item is compared by reference, so selection matches only the same BeautyFilterItem
        // constant.
        boolean select = item == mSelectedBeautyFilterItem;
        itemAreaView.setSelected(select);
        filterTextView.setSelected(select);
        filterTextView.setTypeface(null, select ? Typeface.BOLD : Typeface.NORMAL);
        // ITEM_RESET_DEFAULT && 不需要显示小圆点的item
        boolean shouldConceal = item == BeautyFilterItem.ITEM_RESET_DEFAULT || !mHasUpdateItems.contains(item);
        // 置灰状态不显示小圆点
        filterIconView.setSelected(!mBeautifyForbidHelper.isForbidden(item) && !shouldConceal);

        // Forbidden items only show a toast, and clicks are ignored while the bubble animation
        // runs, so the selection changes only through onItemClick.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mBeautifyForbidHelper.isForbidden(item)) {
                // 点击置灰 1.toast提示；2.不替换选中态
                mBeautifyForbidHelper.showToast();
                return;
            }
            if (BubbleAnimationHelper.isAnimationRunning()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return;
            }
            onItemClick(item);
        });
        // Runs after setImageResource and setSelected so that each bind wraps the freshly loaded
        // drawable, and the icon's selected state picks the orange tint.
        setColorTint(filterIconView);
    }

    /**
     * Marks the selected item as changed when isInitValue is false, and unmarks it when true. A
     * full refresh happens only when the set actually changes, so repeated seek-bar updates of the
     * same item cause no redraw.
     */
    public void updateItem(boolean isInitValue) {
        Log.d(TAG, "updateItem, isInitValue: " + isInitValue);
        if (!isInitValue && !mHasUpdateItems.contains(mSelectedBeautyFilterItem)) {
            mHasUpdateItems.add(mSelectedBeautyFilterItem);
            notifyDataSetChanged();
        } else if (isInitValue && mHasUpdateItems.contains(mSelectedBeautyFilterItem)) {
            mHasUpdateItems.remove(mSelectedBeautyFilterItem);
            notifyDataSetChanged();
        }
    }

    public int getLayoutResId() {
        return mBeautyOption.getItemLayoutRes();
    }

    public void setBeautyOption(BeautyOption beautyOption) {
        mBeautyOption = beautyOption;
        // The list is rebuilt whenever the option changes, because both the item order and the
        // layout come from it.
        setList(updateBeautyItemList());
    }

    public void setBeautifyForbidHelper(BeautifyForbidHelper beautifyForbidHelper) {
        mBeautifyForbidHelper = beautifyForbidHelper;
    }

    public BeautifyForbidHelper getBeautifyForbidHelper() {
        return mBeautifyForbidHelper;
    }

    public void initItems(@NonNull BeautifyConfig selectedBeautifyConfig,
                          @NonNull BeautifyConfig defaultBeautifyConfig) {
        initItems(selectedBeautifyConfig, defaultBeautifyConfig, null);
    }

    /**
     * Must run after the list is set, since it scans getList for the reset item. When the category
     * is hidden and an origin config exists: a match with the origin selects reset if that item
     * exists, a match with the default selects ITEM_NULL, and otherwise the previous selection is
     * kept. Without that case, a match with the default selects reset or ITEM_NULL, and any other
     * config clears the selection to null.
     */
    public void initItems(@NonNull BeautifyConfig selectedBeautifyConfig,
                          @NonNull BeautifyConfig defaultBeautifyConfig,
                          BeautifyConfig originBeautifyConfig) {
        Log.d(TAG, "initItems");
        mSelectedBeautifyConfig = selectedBeautifyConfig;
        mDefaultBeautifyConfig = defaultBeautifyConfig;
        mOriginBeautifyConfig = originBeautifyConfig;
        boolean hasResetDefaultItem = false;
        for (BeautyFilterItem beautyFilterItem : getList()) {
            if (beautyFilterItem == BeautyFilterItem.ITEM_RESET_DEFAULT) {
                hasResetDefaultItem = true;
                break;
            }
        }

        if (mBeautyOption.getHideCategory() && mOriginBeautifyConfig != null) {
            if (selectedBeautifyConfig.equals(mOriginBeautifyConfig) && hasResetDefaultItem) {
                mSelectedBeautyFilterItem = BeautyFilterItem.ITEM_RESET_DEFAULT;
            } else if (selectedBeautifyConfig.equals(defaultBeautifyConfig)) {
                mSelectedBeautyFilterItem = BeautyFilterItem.ITEM_NULL;
            }
        } else {
            mSelectedBeautyFilterItem = selectedBeautifyConfig.equals(defaultBeautifyConfig)
                    ? hasResetDefaultItem ? BeautyFilterItem.ITEM_RESET_DEFAULT : BeautyFilterItem.ITEM_NULL
                    : null;
        }
        // The markers are computed against the default config, not the origin, so an origin that
        // differs from the default leaves its items marked.
        initUpdateItems(selectedBeautifyConfig, defaultBeautifyConfig);
    }

    public BeautyFilterItem getSelectedBeautyFilterItem() {
        return mSelectedBeautyFilterItem;
    }

    /**
     * The built default list never contains stereo or clarity, so this is true only when the
     * option supplies an explicit item list containing one of them.
     */
    public boolean isEnableClarityAndStereo() {
        return getList().contains(BeautyFilterItem.ITEM_STEREO)
                || getList().contains(BeautyFilterItem.ITEM_CLARITY);
    }

    public void onItemClick(BeautyFilterItem beautyFilterItem) {
        // Clicks before initItems are ignored because there is no config to modify.
        if (mSelectedBeautifyConfig == null) {
            return;
        }
        // Clicking the already selected item does nothing and does not notify the listener.
        if (mSelectedBeautyFilterItem == null || !mSelectedBeautyFilterItem.equals(beautyFilterItem)) {
            if (beautyFilterItem == BeautyFilterItem.ITEM_RESET_DEFAULT) {
                if (mBeautyOption.getHideCategory() && mOriginBeautifyConfig != null) {
                    if (mOriginBeautifyConfig != null) {
                        // Copies into the existing selected config object, so every holder of that
                        // reference sees the reset values.
                        mSelectedBeautifyConfig.copy(mOriginBeautifyConfig);
                        initUpdateItems(mSelectedBeautifyConfig, mDefaultBeautifyConfig);
                    }
                } else {
                    mSelectedBeautifyConfig.copy(mDefaultBeautifyConfig);
                    mHasUpdateItems.clear();
                }
                notifyDataSetChanged();
            } else if (beautyFilterItem == BeautyFilterItem.ITEM_NULL) {
                // Resets the selected config to a freshly constructed BeautifyConfig, then marks
                // every setting that differs from the default.
                mSelectedBeautifyConfig.copy(new BeautifyConfig());
                initUpdateItems(mSelectedBeautifyConfig, mDefaultBeautifyConfig);
                notifyDataSetChanged();
            } else {
                // Plain items leave the config untouched and only redraw the old and new rows; the
                // rebind happens on a later layout pass, after the selection below is updated.
                notifyItemChanged(getItemPosition(mSelectedBeautyFilterItem), false);
                notifyItemChanged(getItemPosition(beautyFilterItem), false);
            }

            // The selection is updated before the listener runs, so the listener sees the new item
            // through getSelectedBeautyFilterItem.
            mSelectedBeautyFilterItem = beautyFilterItem;
            mItemSelectListener.onItemSelect(beautyFilterItem);
        }
    }

    public boolean hasDoubleBright() {
        return getList().contains(BeautyFilterItem.ITEM_BRIGHT_V2);
    }

    public void setData() {
        setList(updateBeautyItemList());
    }

    @NonNull
    private List<BeautyFilterItem> updateBeautyItemList() {
        final List<BeautyFilterItem> beautyFilterItemList;
        if (!CollectionUtils.isEmpty(mBeautyOption.getBeautyFilterItems())) {
            beautyFilterItemList = new ArrayList<>(mBeautyOption.getBeautyFilterItems());
        } else {
            BeautifyVersionType beautyVersionType = mBeautyOption.getBeautyVersionType();
            // Without a recognised beautify version the default list cannot be chosen, so this
            // fails fast instead of returning an arbitrary set.
            if (beautyVersionType.get().equals(BeautifyVersion.UNRECOGNIZED)) {
                throw new IllegalArgumentException("BeautifyVersionType must be initialized in BeautyOption");
            }

            beautyFilterItemList = new ArrayList<>(Arrays.asList(
                    BeautyFilterItem.ITEM_RESET_DEFAULT,
                    mBeautyOption.getEnableBeautyV2() ? BeautyFilterItem.ITEM_BRIGHT_V2 : BeautyFilterItem.ITEM_BRIGHT,
                    BeautyFilterItem.ITEM_SOFTEN,
                    BeautyFilterItem.ITEM_THIN_FACE,
                    BeautyFilterItem.ITEM_NEW_NARROW_FACE,
                    BeautyFilterItem.ITEM_JAW
            ));

            if (beautyVersionType.needV4()) {
                beautyFilterItemList.add(BeautyFilterItem.ITEM_THIN_CHEEKBONE);
                beautyFilterItemList.add(BeautyFilterItem.ITEM_ENLARGE_EYE);
                beautyFilterItemList.add(BeautyFilterItem.ITEM_THIN_NOSE);
                beautyFilterItemList.add(BeautyFilterItem.ITEM_MOUTH);
            } else {
                beautyFilterItemList.add(BeautyFilterItem.ITEM_ENLARGE_EYE);
            }

            addBeautyV4Items(beautyFilterItemList, beautyVersionType);

            // The hairline is appended last for every version type.
            beautyFilterItemList.add(BeautyFilterItem.ITEM_HAIR_LINE);
        }
        return beautyFilterItemList;
    }
}
