package com.velbeno.router;

/** The server sets the app's services call, one route each (RouteService resolves a route to its server). */
public enum RouteType {
  API,
  HTTPS,
  UPLOAD,
  ULOG,
  AD,
  GZONE,
  GAMECENTER
}
