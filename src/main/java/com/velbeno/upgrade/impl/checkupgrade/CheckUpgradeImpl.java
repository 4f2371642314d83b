/*
 * Performs the upgrade check as a GET to the checkupgrade REST path through an Azeroth API
 * requester built for "upgrade", with HTTPS switched by the caller's flag. The response is parsed
 * into UpgradeResponse, and both the failure and the success outcome are forwarded unchanged to
 * the CheckUpgradeRequestListener.
 */
package com.velbeno.upgrade.impl.checkupgrade;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.upgrade.network.CheckUpgradeRequestInterface;
import com.velbeno.upgrade.network.CheckUpgradeRequestListener;

public class CheckUpgradeImpl implements
        CheckUpgradeRequestInterface {
    @Override
    public void request(final CheckUpgradeRequestListener listener, boolean mUseHttps) {
        Azeroth.get().newApiRequesterBuilder("upgrade")
                .setUseHttps(mUseHttps)
                .build()
                .doGetRequest(
                        "/rest/zt/appsupport/checkupgrade",
                        null,
                        CheckUpgradeRequestListener.UpgradeResponse.class,
                        new Callback<CheckUpgradeRequestListener.UpgradeResponse>() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                listener.onError(throwable);
                            }

                            @Override
                            public void onSuccess(CheckUpgradeRequestListener.UpgradeResponse upgradeResponse) {
                                // The parsed object is passed through as-is, so any null check
                                // belongs to the listener.
                                listener.onSuccess(upgradeResponse);
                            }
                        }
                );
    }
}
