/*
 * Lets an item report which HomeTab it belongs to.
 */
package com.velbeno.gifshow.homepage;

public interface IHomeItemTab {
    HomeTab getHomeTab();
}
