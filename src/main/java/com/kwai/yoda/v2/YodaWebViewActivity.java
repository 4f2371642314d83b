/*
 * Hosts web page content in an activity and forwards each lifecycle step, back press and activity
 * result to a YodaWebViewActivityController. The controller is created in onCreate and again for
 * each new intent. It must exist before any forwarded callback runs, which onCreate ensures by
 * building it right after the layout is set.
 */
package com.kwai.yoda.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kwai.yoda.R;
import com.kwai.yoda.controller.YodaWebViewActivityController;
import com.kwai.yoda.model.LaunchModel;

/**
 * An activity to show h5 content.
 * */

public class YodaWebViewActivity extends AppCompatActivity {
    public YodaWebViewActivityController mYodaController;

    public YodaWebViewActivityController getYodaController() {
        return mYodaController;
    }

    /**
     * Passes the launch model under the "model" extra. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context, such as an application context, start this activity.
     */
    public static void startWebViewActivity(Context context, LaunchModel launchModel) {
        Intent intent = new Intent(context, YodaWebViewActivity.class);
        intent.putExtra("model", launchModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        onCreateYoda();
    }

    public void onCreateYoda() {
        mYodaController = new YodaWebViewActivityController(this);
        mYodaController.onCreate();
    }

    /**
     * Subclasses can override this to supply another layout; it is set before the controller is
     * created in onCreate.
     */
    public int getLayoutResId() {
        return R.layout.layout_default_webview;
    }

    @Override
    public void onResume() {
        super.onResume();
        mYodaController.onResume();
    }

    @Override
    public void onPause() {
        mYodaController.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The controller is told before super.onDestroy runs.
        mYodaController.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, and a new controller then replaces the
        // current one for it.
        setIntent(intent);
        onCreateYoda();
    }

    @Override
    public void onStart() {
        super.onStart();
        mYodaController.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mYodaController.onStop();
    }

    @Override
    public void onBackPressed() {
        // The controller returns true when it consumes the back press; otherwise the default back
        // behavior runs.
        if (!mYodaController.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mYodaController.interceptActivityResult(requestCode, resultCode, data);
    }
}
