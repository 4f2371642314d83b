// Stand-in for the vision engine SDK's entry (com.kwai.kve.VisionEngine): the native engine is not here.
// Only its Handler is named, which the app implements to give the engine a library loader
// (app.export.VisionHandler, and the editor's DordaRexRxSdk, which overrides loadLibrary alone, so
// setContext has a default).
package com.kwai.kve;

import android.content.Context;

public class VisionEngine {

    public interface Handler {
        default void setContext(Context context) {
        }

        void loadLibrary(String libraryName);
    }
}
