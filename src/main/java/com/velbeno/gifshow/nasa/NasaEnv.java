/*
 * Environment handed to a home tab. It has a badge controller per RecoTabId for dots, numbers,
 * text, images, tab text and bubbles. It also gives access to the bottom bar, either directly or
 * through its controller.
 */
package com.velbeno.gifshow.nasa;

import android.graphics.Bitmap;

import com.velbeno.gifshow.homepage.RecoTabId;

import androidx.annotation.NonNull;

import app.popup.view.Bubble;

public interface NasaEnv {

    interface BadgeController {

        void clear();

        void showDot();

        void showNumber(int number);

        void showText(String text);

        void showImage(int resId);

        void showImage(Bitmap image);

        void setTabText(String text);

        void showBubble(@NonNull Bubble.Builder builder);
    }

    BadgeController getBadgeController(@RecoTabId int homeTabId);

    NasaBottomBarController getBottomBarController();

    void hideBottomBar(boolean animate);

    void showBottomBar(boolean animate);

    boolean bottomSoftResident();
}
