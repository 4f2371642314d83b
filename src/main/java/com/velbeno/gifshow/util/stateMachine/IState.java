/*
 * One state of a message-driven state machine, with enter and exit hooks and a processMessage that
 * returns HANDLED or NOT_HANDLED.
 */
package com.velbeno.gifshow.util.stateMachine;

import android.os.Message;

public interface IState
{
  boolean NOT_HANDLED = false;
  boolean HANDLED = true;
  void enter();

  void exit();

  boolean processMessage(Message paramMessage);

  String getName();
}
