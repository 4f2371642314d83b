package com.velbeno.gifshow;

import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;

import java.util.ArrayList;

/**
 * Public mutable holder: a beauty item list that starts empty, three nullable Boolean flags, and a
 * tab list that stays null until assigned.
 */
public class RecordPrettifyParam {
  public ArrayList<BeautyFilterItem> mBeautyItems = new ArrayList<>();
  public Boolean mIsHideBeautySuit;
  public Boolean mIsHideMakeupSuit;
  public Boolean mIsHideMakeupMaleFit;
  public ArrayList<Integer> mTabs;
}
