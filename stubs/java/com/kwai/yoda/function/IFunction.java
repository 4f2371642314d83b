// Stand-in for the Yoda web container SDK's bridge command type (com.kwai.yoda.function.IFunction),
// not served: what a page calls by namespace and command; the bridge notes when the call came in.
package com.kwai.yoda.function;

import com.kwai.yoda.bridge.YodaException;

public interface IFunction {
  void handler(String nameSpace, String command, String params, String callbackId) throws YodaException;

  void setInvokeStartTimestamp(long invokeStartTimestamp);
}
