// Stands in for flutter_boost's page fragment (the Flutter engine renders the page, not to be had
// here): it holds the page's url and parameters, which a Dart side would be shown with, in an empty
// view; the page's work runs on the app's engine channels.
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FlutterFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_PARAMS = "params";

    /** withNewEngine under its short name: a builder of a page fragment. */
    public static NewEngineFragmentBuilder a() {
        return new NewEngineFragmentBuilder();
    }

    /** The page's url (its route), or null. */
    public String getUrl() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(ARG_URL);
    }

    /** The page's parameters (empty when none were given). */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getParams() {
        Bundle args = getArguments();
        Serializable params = args == null ? null : args.getSerializable(ARG_PARAMS);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No renderer: the page's surface stays empty.
        return new FrameLayout(inflater.getContext());
    }

    public static class NewEngineFragmentBuilder {
        private String url = "";
        private final HashMap<String, Object> params = new HashMap<>();

        public NewEngineFragmentBuilder() {
        }

        public NewEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineFragmentBuilder params(Map<String, Object> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        /** url under its short name. */
        public NewEngineFragmentBuilder a(String url) {
            return url(url);
        }

        /** params under its short name. */
        public NewEngineFragmentBuilder a(Map<String, Object> params) {
            return params(params);
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_URL, url);
            args.putSerializable(ARG_PARAMS, new HashMap<>(params));
            fragment.setArguments(args);
            return (T) fragment;
        }

        /** build under its short name. */
        public <T extends FlutterFragment> T a() {
            return build();
        }
    }
}
