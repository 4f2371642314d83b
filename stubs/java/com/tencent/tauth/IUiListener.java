// Stands in for the QQ open SDK's IUiListener (not served on Maven Central): told how a QQ login ended.
package com.tencent.tauth;

public interface IUiListener {

  void onComplete(Object response);

  void onError(UiError error);

  void onCancel();
}
