package com.velbeno.gifshow.settings.holder;

import com.velbeno.gifshow.model.SelectOption;

import java.io.Serializable;
import java.util.List;

/** The options of a choice, with its title and the option chosen so far; travels in an intent. */
public class SettingSelectData implements Serializable {
  private static final long serialVersionUID = 1L;

  public String mTitle;
  public String mSubTitle;
  public SelectOption mSelectedOption;
  public List<SelectOption> mSelectOptions;
}
