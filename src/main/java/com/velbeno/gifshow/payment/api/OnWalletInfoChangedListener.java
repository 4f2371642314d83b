/*
 * Callback that takes a WalletResponse, registered through PaymentManager's listener methods.
 */
package com.velbeno.gifshow.payment.api;

import com.velbeno.gifshow.model.response.WalletResponse;

public interface OnWalletInfoChangedListener {

    void onWalletInfoChanged(WalletResponse walletResponse);
}
