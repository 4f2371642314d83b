/*
 * Contract for types that can turn themselves into a JSONObject, as SeqRange does.
 */
package app.message.model;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJSONObject();
}
