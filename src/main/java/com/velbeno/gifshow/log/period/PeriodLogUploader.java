package com.velbeno.gifshow.log.period;

import java.util.List;

public interface PeriodLogUploader<T> {
  /**
   * 判断是否已经上报过了
   *
   * @param item 要上报的item
   * @return true未上报，可以继续add
   */
  boolean notAdded(T item);

  /**
   * Receives a copy, so the helper can clear its own list afterwards.
   */
  void uploadLog(List<T> list);
}
