// Stand-in for the CNN render library's model info (com.kwai.kscnnrenderlib.YCNNModelInfo): its
// YCNNModelConfig is what the native YCNNGetConfig2Model fills; the native library is not here and no
// Java code reads a member of it.
package com.kwai.kscnnrenderlib;

public class YCNNModelInfo {

    public static class YCNNModelConfig {
    }
}
