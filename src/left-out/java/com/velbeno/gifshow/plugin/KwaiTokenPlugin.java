/*
 * Declares the share-token plugin contract: an init module for startup, RxJava Function converters
 * between token models and share-token objects, and dialog methods. The converters fit straight
 * into Observable.map, turning TokenInfoModel into ShareTokenInfo and TokenModel into ShareToken.
 */
package com.velbeno.gifshow.plugin;

import android.content.Context;

import com.velbeno.gifshow.share.kwaitoken.ShareToken;
import com.velbeno.gifshow.share.kwaitoken.ShareTokenInfo;
import com.velbeno.gifshow.share.kwaitoken.TokenInfoModel;
import com.velbeno.gifshow.share.kwaitoken.TokenModel;
import com.velbeno.plugin.kwaitoken.model.BaseDialogInfo;
import com.velbeno.utility.plugin.Plugin;

import app.init.InitModule;

import io.reactivex.functions.Function;

public interface KwaiTokenPlugin extends Plugin {
  String getLaunchState();

  InitModule getTokenInitModule();

  /**
   * The ? super bound lets the returned function be used wherever a TokenInfoModel or one of its
   * supertypes is the input.
   */
  Function <? super TokenInfoModel, ShareTokenInfo> newTokenFunctionConvertTokenInfoModel();

  Function <? super TokenModel, ShareToken> newTokenFunctionConvertTokenModel();

  void showCustomTokenDialog(Context context, BaseDialogInfo baseDialogInfo);

  /**
   * Takes the same BaseDialogInfo as showCustomTokenDialog, so a caller can check before showing.
   */
  boolean isShowCustomDialog(BaseDialogInfo baseDialogInfo);

  void showTokenInfoDialog(Context context, ShareTokenInfo shareTokenInfo);
}
