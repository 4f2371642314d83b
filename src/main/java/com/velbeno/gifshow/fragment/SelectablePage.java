package com.velbeno.gifshow.fragment;

import io.reactivex.Observable;

/**
 * A page that reports, and lets others observe, whether it is selected.
 */
public interface SelectablePage {

  /**
   * 判断当前实例的选中状态，true 代表选中了，false 代表没有选中
   */
  boolean isPageSelect();

  /**
   * 观察 SelectablePage 的选中状态变化，当前实例被选中时通知 true; 当前实例被取消选中时通知false
   */
  Observable<Boolean> observePageSelect();

  /**
   * 观察 SelectablePage 的选中状态变化，当前实例需要选中还是取消选中时通知true代表选中, false代表去掉选中
   */
  Observable<Boolean> observePageSelectChanged();
}
