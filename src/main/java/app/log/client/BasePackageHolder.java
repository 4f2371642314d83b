/*
 * An empty public class that declares no fields, methods or constructors.
 */
package app.log.client;

public class BasePackageHolder {}
