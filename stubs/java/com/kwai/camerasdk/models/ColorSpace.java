// Stand-in for the camera SDK's ColorSpace model enum (com.kwai.camerasdk.models): only the constants the app uses.
package com.kwai.camerasdk.models;

public enum ColorSpace {
    kBt601FullRange
}
