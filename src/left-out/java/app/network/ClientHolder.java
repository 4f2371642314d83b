/*
 * Lazily creates one Gson-backed client on the first request and returns that same stored instance
 * afterwards.
 */
package app.network;

import com.google.gson.Gson;

import app.api.NetworkApi;
import app.gson.GsonClient;

public class ClientHolder {
    public static NetworkApi.Client instance;

    public static NetworkApi.Client getInstance() {
        if (instance == null) {
            instance = new GsonClient(new Gson());
        }
        return instance;
    }
}
