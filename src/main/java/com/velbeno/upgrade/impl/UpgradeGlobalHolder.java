/*
 * Keeps process-wide static references used by the upgrade code: the Application, the
 * UpgradeActivityHolder that supplies the current activity, and optional factory overrides. Each
 * hold method only assigns its field and the matching getter returns it, so getApplication and
 * getUpgradeActivityHolder return null until something is held. The factory getters return the
 * held factory if there is one, and otherwise a default factory whose getInstance builds a new
 * CheckUpgradeImpl or ApkDownloadImpl on every call.
 */
package com.velbeno.upgrade.impl;

import android.app.Application;

import com.velbeno.upgrade.impl.checkupgrade.CheckUpgradeImpl;
import com.velbeno.upgrade.impl.download.ApkDownloadImpl;
import com.velbeno.upgrade.network.CheckUpgradeRequestInterface;
import com.velbeno.upgrade.network.CheckUpgradeRequestInterfaceFactory;
import com.velbeno.upgrade.network.DownloadFileInterface;
import com.velbeno.upgrade.network.DownloadFileInterfaceFactory;

public class UpgradeGlobalHolder {
    public static Application sApplication;
    public static CheckUpgradeRequestInterfaceFactory sCheckUpgradeRequestInterfaceFactory;
    public static DownloadFileInterfaceFactory sDownloadFileInterfaceFactory;
    public static UpgradeActivityHolder sUpgradeActivityHolder;
    public static DownloadFileInterfaceFactory sApkDownloadImplFactory = new DownloadFileInterfaceFactory() {
        @Override
        public DownloadFileInterface getInstance() {
            return new ApkDownloadImpl();
        }
    };
    public static CheckUpgradeRequestInterfaceFactory sCheckUpgradeImplFactory = new CheckUpgradeRequestInterfaceFactory() {
        @Override
        public CheckUpgradeRequestInterface getInstance() {
            return new CheckUpgradeImpl();
        }
    };

    public static Application getApplication() {
        return sApplication;
    }

    public static CheckUpgradeRequestInterfaceFactory getCheckUpgradeRequestInterfaceFactory() {
        // Holding null reverts to the default factory.
        return sCheckUpgradeRequestInterfaceFactory != null ? sCheckUpgradeRequestInterfaceFactory : sCheckUpgradeImplFactory;
    }

    public static DownloadFileInterfaceFactory getDownloadFileInterfaceFactory() {
        return sDownloadFileInterfaceFactory != null ? sDownloadFileInterfaceFactory : sApkDownloadImplFactory;
    }

    /**
     * Dialog code calls getCurrentActivity on the result without a null check, so a holder must be
     * held before the dialog is shown, dismissed or notified of a finished download.
     */
    public static UpgradeActivityHolder getUpgradeActivityHolder() {
        return sUpgradeActivityHolder;
    }

    public static void holdApplication(Application app) {
        sApplication = app;
    }

    public static void holdCheckUpgradeRequestInterfaceFactory(CheckUpgradeRequestInterfaceFactory factory) {
        sCheckUpgradeRequestInterfaceFactory = factory;
    }

    public static void holdDownloadFileInterfaceFactory(DownloadFileInterfaceFactory factory) {
        sDownloadFileInterfaceFactory = factory;
    }

    public static void holdUpgradeActivityHolder(UpgradeActivityHolder upgradeActivityHolder) {
        sUpgradeActivityHolder = upgradeActivityHolder;
    }
}
