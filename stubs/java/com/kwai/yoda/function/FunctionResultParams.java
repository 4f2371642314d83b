// Stand-in for the Yoda web container SDK's bridge result (com.kwai.yoda.function.FunctionResultParams),
// not served: what a bridge command answers the page, as JSON ({"result": code}).
package com.kwai.yoda.function;

import com.google.gson.annotations.SerializedName;

public class FunctionResultParams {
  @SerializedName("result")
  public int mResult;
}
