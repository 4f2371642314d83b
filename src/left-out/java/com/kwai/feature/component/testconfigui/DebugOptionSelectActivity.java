/*
 * Shows a list of text choices as a settings-style list and hands the chosen one back to the
 * caller. buildSelectData turns strings into options whose values are their list indexes, and
 * startForCallback passes that data in the launch intent. onCreate reads the data and builds a
 * list fragment with one row per option. Tapping a row records the option and finishes. finish()
 * puts the current selection under "result_data" with RESULT_OK, which startWithResultConsumer
 * reads and passes to a consumer.
 */
package com.kwai.feature.component.testconfigui;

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

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DebugOptionSelectActivity extends GifshowActivity {
  private static final String PARAM_KEY = "select_data";
  private static final int REQUEST_CODE = 0x0455;

  /**
   * Starts as the preselected option read in onCreate and is replaced on a tap; finish() returns
   * whatever it holds at that point.
   */
  public SelectOption selectedOption;
  public SettingSelectData selectData;
  public EntryListFragment entryFragment;

  /**
   * Marks the holder and its check view as selected so the row shows as checked while the screen
   * closes, stores the option, then calls finish(), which sends the option back.
   */
  public final OnOptionItemSelectedListener optionSelectedListener = (selectItemEntryHolder, option, view1) -> {
    selectItemEntryHolder.mSelected = true;
    view1.findViewById(app.resources.ids.ViewIds.entry_checkout).setSelected(true);
    selectedOption = option;
    finish();
  };

  public static void startForCallback(@NonNull GifshowActivity activity,
                               SettingSelectData settingSelectData,
                               ActivityCallback callBack) {
    Intent intent = new Intent(activity, DebugOptionSelectActivity.class);
    intent.putExtra(PARAM_KEY, settingSelectData);
    activity.startActivityForCallback(intent, REQUEST_CODE, callBack
    );
  }

  public static void startWithResultConsumer(@NonNull GifshowActivity activity,
                                             SettingSelectData settingSelectData,
                                             Consumer<SelectOption> resultConsumer) {
    // The result code is not checked: any returned intent with a "result_data" option reaches the
    // consumer. Exceptions thrown by the consumer are caught and printed so they stay inside this
    // callback.
    startForCallback(activity, settingSelectData, (i, resultCode, data) -> {
      SelectOption selectOption = (SelectOption) data.getSerializableExtra("result_data");
      if (selectOption != null) {
        try {
          resultConsumer.accept(selectOption);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });
  }

  /**
   * Each value is the item's index, so for items ["a","b","c"] and selectedItem "b" the options
   * get values 0, 1 and 2, and the selected option gets value 1. indexOf gives the first match, so
   * with duplicate names only the first copy counts as selected; a selectedItem not in the list
   * gets value -1.
   */
  public static SettingSelectData buildSelectData(List<String> items, String title, String selectedItem) {
    SettingSelectData selectData = new SettingSelectData();
    selectData.mTitle = title;
    selectData.mSubTitle = "";
    selectData.mSelectedOption = buildSelectOption(selectedItem, items.indexOf(selectedItem));
    selectData.mSelectOptions = new ArrayList<>();
    for (int i = 0; i < items.size(); i++) {
      selectData.mSelectOptions.add(buildSelectOption(items.get(i), i));
    }
    return selectData;
  }

  public static SelectOption buildSelectOption(String item, int itemNum) {
    SelectOption option = new SelectOption();
    option.mName = item;
    option.mValue = itemNum;
    return option;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SwipeBack.attach(this);
    // The screen depends on being started through startForCallback so that this extra is present.
    // The preselected option becomes the result if the screen closes without a tap.
    selectData = (SettingSelectData) getIntent().getSerializableExtra(PARAM_KEY);
    selectedOption = selectData.mSelectedOption;
    entryFragment = buildEntryFragment();
    getSupportFragmentManager()
        .b()
        .b(android.R.id.content, entryFragment)
        .b();
  }

  @Override
  public String getUrl() {
    // Returns "" until onCreate has built the fragment.
    return entryFragment != null ? entryFragment.getUrl() : "";
  }

  public final EntryListFragment buildEntryFragment() {

    List<EntryHolder> entryHolders = new ArrayList<>();
    entryHolders.add(new SplitterEntryHolder());
    
    for (SelectOption option : selectData.mSelectOptions) {
      // A row is checked when its value equals the preselected option's value. With data from
      // buildSelectData a missing selection has value -1, so no row is checked.
      entryHolders.add(BaseEntryHolderFactory.newItemSetting(
          option, selectData.mSelectedOption.mValue == option.mValue, optionSelectedListener));
    }
    EntryListFragment fragment = new EntryListFragment();
    fragment.setEntries(entryHolders);
    fragment.setTitle(selectData != null ? selectData.mTitle : null);
    return fragment;
  }

  @Override
  public void finish() {
    // Every close sets RESULT_OK, including one without a tap; the extra is left out only when
    // selectedOption is null.
    Intent intent = new Intent();
    if (selectedOption != null) {
      intent.putExtra("result_data", selectedOption);
    }
    setResult(Activity.RESULT_OK, intent);
    super.finish();
  }
}
