/*
 * An empty public class that declares no fields, methods or constructors.
 */
package app.log.content.parsers;

public class ContentPackageHolder {}
