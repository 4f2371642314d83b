/*
 * Base class for a focus participant. Its requestFocus, lockFocus, unlockFocus and abortFocus
 * calls do their work only through the ItemDelegate set at registration; without one, they log
 * instead. Subclasses report through accept, asynchronously, whether they want focus, and
 * onLoseFocus fires when held focus is lost.
 */
package com.velbeno.gifshow.follow;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public abstract class Item<Param> {
    public boolean mHasFocus;
    public ItemDelegate<Param> mItemDelegate;

    public boolean mLockFocus;

    public final boolean lockFocus(){
        if(mItemDelegate != null){
            return mItemDelegate.lockFocus(this);
        }else{
            ItemManager.log("manager is null,ItemManager.register? - " +getTag());
        }
        return false;
    }

    public boolean hasFocus(){
        return mHasFocus;
    }

    /**
     * onLoseFocus runs only on a true-to-false change. Setting false again, or setting true, never
     * calls it.
     */
    public void setHasFocus(boolean hasFocus){
        if(hasFocus){
            ItemManager.log("accept focus - " +getTag());
        }
        boolean oldHasFocus = mHasFocus;
        mHasFocus = hasFocus;
        if(oldHasFocus != hasFocus && !hasFocus){
            ItemManager.log("lose focus - " +getTag());
            onLoseFocus();
        }
    }

    public boolean requestFocus(){
        if(mItemDelegate != null) {
            return mItemDelegate.requestFocus(this);
        }else{
            ItemManager.log("manager is null,ItemManager.register? - "+ getTag());
        }
        return false;
    }

    /**
     * Clears this item's lock flag before releasing the delegate's lock. With no delegate, the
     * flag stays set.
     */
    public final void unlockFocus(){
        if(mItemDelegate != null) {
            mLockFocus = false;
            mItemDelegate.unlockFocus();
        }else{
            ItemManager.log("manager is null,ItemManager.register? - "+ getTag());
        }
    }

    /**
     * Drops focus locally only. The manager's lock flag stays set, and the next dispatch, finding
     * no holder, clears it.
     */
    public void abortFocus(){
        if(mItemDelegate != null) {
            setHasFocus(false);
        }else{
            ItemManager.log("manager is null,ItemManager.register? - "+ getTag());
        }
    }
    public void setItemDelegate(ItemDelegate<Param> itemDelegate){
        mItemDelegate = itemDelegate;
    }

    /**
     * All subclasses share this tag unless they override it, so logs can only tell items apart
     * through overrides.
     */
    public String getTag(){
        return Item.class.getName();
    }

    @NonNull
    public abstract Observable<Boolean> accept(Param param);

    //call setHasFocus(false) or lockFocus()
    public abstract void onLoseFocus();

}
