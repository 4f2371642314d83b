package com.velbeno.gifshow.plugin.impl.reddot;

import androidx.annotation.NonNull;

import shared.proto.message.reddot.model.RedDotMessage;

public interface RedDotHandler {

  /**
   * 当红点状态发生改变时
   *
   * @param oldDot 上一次红点状态
   * @param newDot 新的红点状态
   */
  void onUpdate(@NonNull RedDotMessage oldDot, RedDotMessage newDot);
}
