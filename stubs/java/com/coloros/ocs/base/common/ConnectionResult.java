// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the result of a failed connection to the service.
package com.coloros.ocs.base.common;

public class ConnectionResult {
}
