/*
 * Checks for the RECORD_AUDIO permission and records the outcome in the shared PermissionState
 * flags that MainAct.checkKeyboardAndPrompt reads. onCreate calls checkPermission, which sets
 * granted and finishes at once when the permission is held, and otherwise calls
 * requestAudioPermission. That either asks the system with request code 100 or, when the "ALLOWED"
 * flag in "camera_pref" is set, shows an Allow / Don't Allow dialog. A system denial also leads to
 * that dialog. Allow loops back to checkPermission, and Don't Allow sets denied and finishes.
 */
package com.melsavik.Malayalamkeyboard.New_Acts;

import suggest.Id;
import suggest.Layout;
import suggest.StringRes;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import permission.PermissionState;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

public class Permisson extends Activity {

    public RelativeLayout layout;

    /**
     * Static entry used by the dialog's Allow button to loop back into checkPermission.
     */
    public static void retryPermission(Permisson permisson) {
        permisson.checkPermission();
    }

    public static Boolean getPrefFlag(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE);
        // A missing key reads as false, which takes the system-request path.
        boolean result = prefs.getBoolean(key, false);
        return result;
    }

    public final void requestAudioPermission() {
        // This method will be called when the RECORD_AUDIO
        // permission was not granted.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // With the flag set, the app's own dialog is shown in place of the system request.
            if (getPrefFlag(this, "ALLOWED")) {
                showPermissionDialog(getResources().getString(StringRes.microphone_alert_message), false);
                PermissionState.granted = false;
            } else {
                if (ContextCompat.checkSelfPermission(Permisson.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // Both branches make the same request with code 100, so the rationale check
                    // does not change what is asked.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Permisson.this, Manifest.permission.RECORD_AUDIO)) {
                        ActivityCompat.requestPermissions(Permisson.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    } else {
                        ActivityCompat.requestPermissions(Permisson.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                    }
                }
            }
        }
    }

    public final void checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestAudioPermission();
        } else {
            PermissionState.granted =true;
            PermissionState.denied = false;
            finish();
        }
    }

    public final void showPermissionDialog(String message, final Boolean b) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        alertDialog.setTitle("Alert");
        // The dialog cannot be cancelled, so the user must choose one of its two buttons, and each
        // one decides whether the activity ends.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Don't Allow",
                (dialog, which) -> {

                    dialog.dismiss();
                    PermissionState.denied = true;
                    Permisson.this.finish();
                });
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Allow",
                (dialog, which) -> {
                    retryPermission(Permisson.this);
                });

        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout.activity_permission);
        checkPermission();
        layout = findViewById(Id.permission_layout);
        // The empty listener makes the root layout clickable, so taps on it are consumed and do
        // nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // An empty result array counts as a denial and leads to the dialog.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The RECORD_AUDIO permission was granted.
                PermissionState.granted = true;
                // checkPermission now sees the grant, clears denied and finishes the activity.
                checkPermission();
            } else {
                PermissionState.granted = false;
                showPermissionDialog(getResources().getString(StringRes.microphone_alert_message), false);

            }
        }
    }

}
