package com.velbeno.gifshow.follow;

/**
 * Focus operations that an Item forwards to its owner; ItemManager implements it.
 */
public interface ItemDelegate<Param> {
    boolean requestFocus(Item<Param> item);

    boolean lockFocus(Item<Param> item);

    void unlockFocus();
}
