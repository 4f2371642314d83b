/*
 * Immutable snapshot of one page launch: the cold-start flag, the page id, and a begin/end span
 * for each startup step. The nested Builder collects the spans as they arrive, in any order, and
 * runs a completion callback once the required ones are present. build copies the current values
 * into a new model.
 */
package com.kuaishou.flutter.pagestack.launch;

public class LaunchTimeSeqModel {

    public final boolean coldStart;
    public final String pageId;
    /**
     * Any span may be null, either because the step was never recorded or because its recording id
     * was unknown to LaunchMonitorManager.
     */
    public final LaunchRecordTimeModel onAttach;
    public final LaunchRecordTimeModel setupFlutterEngine;
    public final LaunchRecordTimeModel onCreateView;
    public final LaunchRecordTimeModel onStart;
    public final LaunchRecordTimeModel onResume;
    public final LaunchRecordTimeModel viewAttachToEngine;

    private LaunchTimeSeqModel(boolean coldStart, String pageId, LaunchRecordTimeModel onAttach,
                              LaunchRecordTimeModel setupFlutterEngine, LaunchRecordTimeModel onCreateView,
                              LaunchRecordTimeModel onStart, LaunchRecordTimeModel onResume,
                              LaunchRecordTimeModel viewAttachToEngine) {
        this.coldStart = coldStart;
        this.pageId = pageId;
        this.onAttach = onAttach;
        this.setupFlutterEngine = setupFlutterEngine;
        this.onCreateView = onCreateView;
        this.onStart = onStart;
        this.onResume = onResume;
        this.viewAttachToEngine = viewAttachToEngine;
    }

    static class Builder {
        public boolean coldStart;
        public String pageId;
        public LaunchRecordTimeModel onAttach;
        public LaunchRecordTimeModel setupFlutterEngine;
        public LaunchRecordTimeModel onCreateView;
        public LaunchRecordTimeModel onStart;
        public LaunchRecordTimeModel onResume;
        public LaunchRecordTimeModel viewAttachToEngine;

        /**
         * Runs at most once, because ensureComplete clears it after running it.
         */
        public Runnable completerCallback;

        public Builder() {
        }

        /**
         * Requires onAttach, onStart, onCreateView, onResume and viewAttachToEngine;
         * setupFlutterEngine, coldStart and pageId are not checked, so a value set after the
         * callback has built its report is not in that report.
         */
        private void ensureComplete() {
            if (completerCallback != null) {
                // Example: if onAttach, onCreateView, onStart and onResume are already set, the
                // callback fires during setViewAttachToEngine; a null argument to any required
                // setter keeps it waiting.
                if (onAttach != null && onStart != null && onCreateView != null && onResume != null && viewAttachToEngine != null) {
                    completerCallback.run();
                    // Clearing the callback after it runs prevents a second report when a step is
                    // recorded again.
                    completerCallback = null;
                }
            }
        }

        public Builder setOnCreateView(LaunchRecordTimeModel onCreateView) {
            this.onCreateView = onCreateView;
            ensureComplete();
            return this;
        }

        public Builder setOnStart(LaunchRecordTimeModel onStart) {
            this.onStart = onStart;
            ensureComplete();
            return this;
        }

        public Builder setOnResume(LaunchRecordTimeModel onResume) {
            this.onResume = onResume;
            ensureComplete();
            return this;
        }

        public Builder setOnAttach(LaunchRecordTimeModel onAttach) {
            this.onAttach = onAttach;
            ensureComplete();
            return this;
        }

        public Builder setSetupFlutterEngine(LaunchRecordTimeModel setupFlutterEngine) {
            this.setupFlutterEngine = setupFlutterEngine;
            ensureComplete();
            return this;
        }

        /**
         * Unlike the span setters, this setter and setPageId do not check for completion.
         */
        public Builder setColdStart(boolean coldStart) {
            this.coldStart = coldStart;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setViewAttachToEngine(LaunchRecordTimeModel viewAttachToEngine) {
            this.viewAttachToEngine = viewAttachToEngine;
            ensureComplete();
            return this;
        }

        public Builder setOnCompleteListener(Runnable completerCallback) {
            this.completerCallback = completerCallback;
            return this;
        }

        /**
         * Can be called at any time, and spans that are still missing are passed through as null.
         */
        public LaunchTimeSeqModel build() {
            return new LaunchTimeSeqModel(coldStart,
                    pageId,
                    onAttach,
                    setupFlutterEngine,
                    onCreateView,
                    onStart,
                    onResume,
                    viewAttachToEngine
            );
        }
    }
}
