// Stands in for flutter_boost's page activity (the Flutter engine host, not served here): only the
// map of page parameters that a page's intent carries, which the app's Flutter pages read back.
package com.idlefish.flutterboost.containers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity {

    /** The parameters of a Flutter page, put in an intent as one serializable extra. */
    public static class SerializableMap implements Serializable {
        private Map<String, Object> map = new HashMap<>();

        public Map<String, Object> getMap() {
            return map;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }

        /** getMap under its short name. */
        public Map<String, Object> a() {
            return map;
        }
    }
}
