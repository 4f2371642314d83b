// Stand-in for the camera SDK's DaenerysConfig model (com.kwai.camerasdk.models): the engine's whole
// configuration, which the app's recorders only hold on to; no member of it is read by the app's code in
// the build.
package com.kwai.camerasdk.models;

public class DaenerysConfig {
}
