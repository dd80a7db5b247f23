/*
 * Sets PopupFlags.micPermissionGranted when RECORD_AUDIO is already held or is granted on request.
 * The activity finishes on every path.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the microphone; once it is granted the keyboard's mic button starts listening.
 */
public class Permisson extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the permission is already held, no dialog appears; the flag is set and the screen
        // closes at once.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            PopupFlags.micPermissionGranted = true;
            finish();
        } else {
            // The result comes back in onRequestPermissionsResult. Request code 1 is never checked
            // there.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, because one permission was requested. An empty array, as
        // from an interrupted request, or a denial leaves the flag unchanged; it is never set back
        // to false.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PopupFlags.micPermissionGranted = true;
        }
        finish();
    }
}
