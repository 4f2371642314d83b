package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/**
 * The wallet information PaymentManager.getWalletInfo answers with and hands to
 * OnWalletInfoChangedListener and PayCallback.onPaySuccess. No caller in the tree reads a field of
 * it yet, so it holds none.
 */
public class WalletResponse implements Serializable {
}
