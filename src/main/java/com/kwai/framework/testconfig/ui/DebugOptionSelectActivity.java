/*
 * Shows a list of options handed over in the launch intent and returns the one the user taps as
 * the activity result. A caller builds SettingSelectData with buildSelectData and starts the
 * screen through launchForCallback or launchWithConsumer. onCreate reads the data back under the
 * same "select_data" key and builds an entry list fragment from it. Tapping a row stores the
 * option in selectedOption and closes the screen, and finish packs selectedOption under
 * "result_data" for the callback to read. Because selectedOption starts as the preselected option,
 * a finish without a tap hands back that original choice.
 */
package com.kwai.framework.testconfig.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.model.SelectOption;
import com.velbeno.gifshow.settings.holder.EntryHolder;
import com.velbeno.gifshow.settings.holder.EntryListFragment;
import com.velbeno.gifshow.settings.holder.OnOptionItemSelectedListener;
import com.velbeno.gifshow.settings.holder.SettingSelectData;
import com.velbeno.gifshow.settings.holder.entries.BaseEntryHolderFactory;
import com.velbeno.gifshow.settings.holder.entries.SplitterEntryHolder;
import com.velbeno.gifshow.util.SwipeBack;
import com.velbeno.page.router.ActivityCallback;

import androidx.annotation.NonNull;

import androidx.fragment.app.FragmentTransaction;

import com.app.framework.testconfig.ui.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DebugOptionSelectActivity extends GifshowActivity {
    public SettingSelectData selectData;
    public EntryListFragment entryFragment;
    public SelectOption selectedOption;

    /**
     * Runs when a row is tapped: marks that row's data and its check view as selected, records the
     * option, then finishes at once so the choice goes straight back to the caller.
     */
    public final OnOptionItemSelectedListener optionSelectedListener = (optionData, item, view) -> {
        optionData.mSelected = true;
        view.findViewById(R.id.entry_checkout).setSelected(true);
        selectedOption = item;
        finish();
    };

    /**
     * The extra key used here must match the one onCreate reads back.
     */
    public static void launchForCallback(@NonNull GifshowActivity activity, SettingSelectData data, final ActivityCallback callback) {
        Intent intent = new Intent(activity, DebugOptionSelectActivity.class);
        intent.putExtra("select_data", data);
        activity.startActivityForCallback(intent, 1109, callback);
    }

    /**
     * Adapts the raw callback to a Consumer. The consumer runs only when the result carries a
     * non-null "result_data" option, and any exception it throws is printed and swallowed rather
     * than passed on.
     */
    public static void launchWithConsumer(@NonNull GifshowActivity activity, SettingSelectData data, Consumer<SelectOption> consumer) {
        DebugOptionSelectActivity.launchForCallback(activity, data, (requestCode, resultCode, intent) -> {
            SelectOption option = (SelectOption) intent.getSerializableExtra("result_data");
            if (option != null) {
                try {
                    consumer.accept(option);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each option's value is its position in the list, and the preselected option reuses indexOf.
     * With options ["low", "high"] and selected "high", the preselection gets value 1 and matches
     * the second row. A selected name not in the list gets value -1, so no row starts checked. For
     * duplicate names, indexOf picks the first.
     */
    public static SettingSelectData buildSelectData(List<String> options, String title, String selected) {
        SelectOption selectOption;
        SettingSelectData selectData = new SettingSelectData();
        selectData.mTitle = title;
        selectData.mSubTitle = "";
        selectData.mSelectedOption = buildSelectOption(selected, options.indexOf(selected));
        selectData.mSelectOptions = new ArrayList<>();

        for (int i = 0; i < options.size(); ++i) {
            selectOption = buildSelectOption(options.get(i), i);
            selectData.mSelectOptions.add(selectOption);
        }
        return selectData;
    }

    public static SelectOption buildSelectOption(String name, int value) {
        SelectOption selectOption = new SelectOption();
        selectOption.mName = name;
        selectOption.mValue = value;
        return selectOption;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBack.attach(this);

        selectData = (SettingSelectData) getIntent().getSerializableExtra("select_data");
        // Seeding selectedOption here is what lets finish return the preselected option when the
        // user leaves without tapping.
        selectedOption = selectData.mSelectedOption;

        entryFragment = buildEntryFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment fills the window's content area directly, so the screen needs no layout of
        // its own. Committing with state loss allowed lets the transaction go through even if
        // state was already saved.
        transaction.replace(android.R.id.content, entryFragment);
        transaction.commitAllowingStateLoss();
    }

    public final EntryListFragment buildEntryFragment() {
        List<EntryHolder> entries = new ArrayList<>();
        entries.add(new SplitterEntryHolder());
        for (SelectOption selectOption : selectData.mSelectOptions) {
            // Rows are matched to the preselection by mValue, that is by list position, not by
            // name.
            boolean selected = (selectData.mSelectedOption.mValue == selectOption.mValue);
            entries.add(BaseEntryHolderFactory.newItemSetting(selectOption, selected, optionSelectedListener));
        }

        EntryListFragment f = new EntryListFragment();
        f.setEntries(entries);
        f.setTitle(selectData != null ? selectData.mTitle : null);
        return f;
    }

    @Override
    public String getUrl() {
        // Empty until onCreate has built the fragment.
        return entryFragment != null ? entryFragment.getUrl() : "";
    }

    @Override
    public void finish() {
        // The result is always RESULT_OK; the extra is left out only when selectedOption is null.
        Intent intent = new Intent();
        if (selectedOption != null) {
            intent.putExtra("result_data", selectedOption);
        }
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
