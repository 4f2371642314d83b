// Stand-in for the camera SDK's RecordMode model enum (com.kwai.camerasdk.models): only the constant the app uses.
package com.kwai.camerasdk.models;

/** How the SDK's media recorder records; the app's record options start from the default. */
public enum RecordMode {
    kDefault
}
