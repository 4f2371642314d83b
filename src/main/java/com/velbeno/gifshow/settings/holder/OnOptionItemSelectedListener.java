package com.velbeno.gifshow.settings.holder;

import android.view.View;

import com.velbeno.gifshow.model.SelectOption;
import com.velbeno.gifshow.settings.holder.entries.BaseOptionData;

/** Told when the user taps an option row. */
public interface OnOptionItemSelectedListener {

  void onSelected(BaseOptionData optionData, SelectOption option, View view);
}
