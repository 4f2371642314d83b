/*
 * Contract for menu red dots, keyed by integer types and arranged as a tree: dots can be added
 * with a count or with child types, made roots, reparented, shown, hidden and clicked, and
 * incoming RedDotMessage values enter through receiveRedDot, subject to added filters. Handlers
 * register per type or globally to hear count changes, and a Rule set per type decides how a dot
 * relates to its parent.
 */
package com.velbeno.gifshow.plugin.impl.reddot;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.model.RedDot;
import com.velbeno.utility.CollectionUtils;

import shared.proto.message.reddot.model.RedDotMessage;

import java.util.List;

/**
 * 红点管理
 */
public interface MenuRedDotManager {

  Rule setDotRule(int redDotType, Rule rule);

  RedDot getRedDot(int redDotType);

  void addDot(int redDotType, int count);

  void addDots(int redDotType, int[] childRedDotTypes);

  void addRootDot(int redDotType);

  void showDot(int redDotType);

  void hideDot(int redDotType);

  void resetDotParent(int redDotType, int parentType);

  void clickDot(int redDotType);

  void receiveRedDot(RedDotMessage redDot);

  boolean hasRedDot(int redDotType);

  void registerGlobalTypeHandler(MenuRedDotHandler handler);

  void registerTypeHandler(int type, MenuRedDotHandler handler);

  void unregisterGlobalTypeHandler(MenuRedDotHandler handler);

  void unregisterTypeHandler(int type, MenuRedDotHandler handler);

  void generateRedDot(int redDotType);

  void generateRedDot(int redDotType, List<String> excludeStrategies);

  void addFilters(@NonNull CollectionUtils.Predicate<RedDotMessage> predicate);

  void onUpdate(int redDotType);

  void registerSignInHandler(RedDotSignInHandler handler);

  void unregisterSignInHandler(RedDotSignInHandler handler);

  void signIn(String outId);

  boolean isTreePrepared(int rootRedDotType);

  void setTreePrepared(int rootRedDotType);

  void logWholeRedDot(String redDotId, int redDotType);

  void logChildrenRedDots(String redDotId, int father);

  /**
   * Each callback receives RedDot objects, such as a child with its parent or new parent, so a
   * type can customise how dots propagate and report presence.
   */
  interface Rule {
    void receiveDot(RedDot childDot, RedDot parentDot);

    void resetDotParent(RedDot childDot, RedDot newParentDot);

    void hideDot(RedDot curDot);

    void clickDot(RedDot curDot);

    boolean hasRedDot(RedDot curDot);
  }

  /**
   * Registered through registerSignInHandler; it is called with no arguments.
   */
  interface RedDotSignInHandler {
    public void onSignIn();
  }
}
