/*
 * Captures the generic type Map<String, Object> for use with Gson.
 */
package app.gson.config;

import java.util.Map;

public final class UserMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, Object>> {}
