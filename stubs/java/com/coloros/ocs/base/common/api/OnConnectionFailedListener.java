// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: called when the connection to the service fails.
package com.coloros.ocs.base.common.api;

import com.coloros.ocs.base.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
