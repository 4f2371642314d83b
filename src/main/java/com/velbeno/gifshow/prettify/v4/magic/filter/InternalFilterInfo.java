package com.velbeno.gifshow.prettify.v4.magic.filter;

/**
 * The filters the editor names by itself (the themes' filters and the enhance colour filter),
 * each with the filter id the filter plugin knows it by. No filter is id 0.
 */
public enum InternalFilterInfo {
  filter_none(0),
  filter_shaonv(1),
  filter_sunny(2),
  filter_time(3),
  filter_yummy(4),
  filter_qiaokeli(5),
  filter_pudding(6),
  filter_yinhua(7),
  filter_memory(8),
  filter_heibai(9),
  filter_bailu(10),
  filter_enhance_color(11);

  public final int mId;

  InternalFilterInfo(int id) {
    mId = id;
  }
}
