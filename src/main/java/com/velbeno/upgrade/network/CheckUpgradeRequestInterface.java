/*
 * Contract for starting an upgrade check whose outcome reaches a CheckUpgradeRequestListener.
 */
package com.velbeno.upgrade.network;

public interface CheckUpgradeRequestInterface {
    public void request(final CheckUpgradeRequestListener listener, boolean isHttps);
}
