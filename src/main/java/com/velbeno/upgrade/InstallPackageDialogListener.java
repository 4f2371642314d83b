package com.velbeno.upgrade;

/**
 * Listener handed to UpgradeInstallPackage.showInstallPackageDialog for the dialog shown once the
 * upgrade package is downloaded. No caller in the tree calls a member of it, so it declares none.
 */
public interface InstallPackageDialogListener {
}
