/*
 * Declares a share-logging plugin contract. createLogDataByKs builds an a_2 payload from a
 * KsShareConfiguration and a label, and the other methods fill that payload with share parameters
 * or log it with a success flag.
 */
package com.velbeno.gifshow.plugin;

import com.kwai.sharelib.KsShareConfiguration;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.utility.plugin.Plugin;

import app.stat.proto.a_2;

public interface RealtimeSharePlugin extends Plugin {
    a_2 createLogDataByKs(KsShareConfiguration cfg, String label);

    void logShareNew(a_2 payload, boolean success);

    void logShare(a_2 payload, boolean success);

    void processPhotoShareParams(a_2 payload, Object extra);

    void processShareParams(a_2 payload, OperationModel operationModel, Object extra);
}
