// Stand-in for the YCNN model library's YCNNComm (com.kwai.kscnnrenderlib, a native library): only the version query the app calls.
package com.kwai.kscnnrenderlib;

/** The YCNN native library's common entry points. */
public class YCNNComm {

  /** The main version of the loaded YCNN library; no native library stands here, so none. */
  public static String YCNNGetMainVersion() {
    return "";
  }
}
