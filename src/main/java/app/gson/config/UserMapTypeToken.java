package app.gson.config;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> readable at runtime through the generic superclass.
 */
public final class UserMapTypeToken extends g.n.e.c.a_2<Map<String, Object>> {}
