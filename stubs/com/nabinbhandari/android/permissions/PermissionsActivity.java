package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Part of the permissions replacement: a screen without views that requests one permission and
 * runs the waiting handler when it is granted.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSION = "permission";
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{getIntent().getStringExtra(EXTRA_PERMISSION)}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHandler granted = handler;
        handler = null;
        if (granted != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            granted.onGranted();
        finish();
    }
}
