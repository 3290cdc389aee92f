/*
 * Asks for fine location on a tap and then moves to the home screen whatever the answer. onCreate
 * appends this screen's name to the history list carried in the intent. The button sends a system
 * request with code 675, and onRequestPermissionsResult matches that code to call goToHome, which
 * passes the history on and clears the task.
 */
package com.garvafen.esporteinterativo3.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.view.BaseActivity;
import com.garvafen.esporteinterativo3.view.home.HomeV2Activity;

import java.util.ArrayList;

public class PermissionScreenActivity extends BaseActivity {

    private static final String SCREEN_NAME = "Permissão Localização";
    private ArrayList<String> mScreenHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_permission);
        mScreenHistory = getIntent().getStringArrayListExtra("SCREENS_HISTORY");
        setCurrentScreen(mScreenHistory, SCREEN_NAME);
        // The history is created empty when the caller sent none, so the add below and the extra
        // passed home always have a list.
        if (mScreenHistory == null) {
            mScreenHistory = new ArrayList<>();
        }
        mScreenHistory.add(SCREEN_NAME);

        TextView btnDone = findViewById(R.id.btn_givepermission);
        btnDone.setOnClickListener(view -> {
            // If the permission is already granted no request is made, so this tap gets no result
            // callback.
            if (ContextCompat.checkSelfPermission(PermissionScreenActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(PermissionScreenActivity.this, new String[] {
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 675);
            }
        });
    }

    private void goToHome() {
        Intent intent = new Intent(PermissionScreenActivity.this, HomeV2Activity.class);
        // CLEAR_TASK with NEW_TASK leaves home as the only activity in the task, so back does not
        // return here; with overridePendingTransition(0, 0) the switch has no animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putStringArrayListExtra("SCREENS_HISTORY", mScreenHistory);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used in the button handler counts; the grant results are not read, so a
        // denial also leads home.
        if (requestCode == 675) {
            goToHome();
        }
    }
}
