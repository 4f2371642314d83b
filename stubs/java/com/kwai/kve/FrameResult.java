// Stand-in for the vision engine SDK's per-frame result (com.kwai.kve.FrameResult): the native engine
// is not here; the app's helpers take the type only and read nothing of it.
package com.kwai.kve;

public class FrameResult {
}
