// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: called when the connection to the service succeeds.
package com.coloros.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
