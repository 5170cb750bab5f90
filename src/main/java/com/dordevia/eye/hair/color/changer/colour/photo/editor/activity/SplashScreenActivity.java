/*
 * Shows the splash layout and starts Crashlytics. After two seconds it opens SelectAppActivity and
 * finishes itself, unless the user pressed back first.
 */
package com.dordevia.eye.hair.color.changer.colour.photo.editor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.R;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity {
    private boolean backPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        startHomeActivity();
    }

    private void startHomeActivity() {
        Fabric.with(this, new Crashlytics.Builder().disabled(false).build());
        // The Handler attaches to the main thread's looper because onCreate runs there. The task
        // runs 2000 ms later.
        new Handler().postDelayed(() -> {
            // The activity may already be finishing, so skip the launch if back was pressed.
            if (backPressed)
                return;
            startActivity(new Intent(SplashScreenActivity.this, SelectAppActivity.class));
            finish();
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Read by the delayed task. It is set after the superclass call has already started
        // finishing the activity.
        backPressed = true;
    }
}
