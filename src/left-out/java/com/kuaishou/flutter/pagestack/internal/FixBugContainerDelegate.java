/*
 * Extends Flutter's container delegate with two view adjustments. It measures and lays out each
 * new FlutterView at full display size straight away, and it asks for window insets again on every
 * resume.
 */
package com.kuaishou.flutter.pagestack.internal;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.android.FlutterView;

public class FixBugContainerDelegate extends FlutterContainerDelegate {
    public FixBugContainerDelegate(@NonNull Host host) {
        super(host);
    }

    @Override
    public void onFlutterViewCreated(FlutterView flutterView) {
        super.onFlutterViewCreated(flutterView);
        this.flutterView = flutterView;
        DisplayMetrics dm = flutterView.getContext().getResources().getDisplayMetrics();
        // Display 1080x2340 gives EXACTLY specs, so the view gets bounds 0,0,1080,2340 before any
        // parent has laid it out.
        flutterView.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        flutterView.layout(0, 0, flutterView.getMeasuredWidth(), flutterView.getMeasuredHeight());
    }

    @Override
    public void onResume() {
        super.onResume();
        repairFlutterViewViewportMetrics(this.flutterView);
    }

    public void repairFlutterViewViewportMetrics(FlutterView flutterView) {
        // requestApplyInsets exists from API 20 (KITKAT_WATCH), so older devices skip it; it also
        // does nothing before a view has been created.
        if (flutterView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            flutterView.requestApplyInsets();
        }
    }
}
