package com.velbeno.upgrade.network;

/** Makes the upgrade check request the upgrade module uses (the app may register its own). */
public interface CheckUpgradeRequestInterfaceFactory {

  CheckUpgradeRequestInterface getInstance();
}
