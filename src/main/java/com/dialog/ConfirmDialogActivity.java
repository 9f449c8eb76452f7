/*
 * Shows a confirmation prompt as a full-width, centered activity window that finishes when its
 * confirm button is tapped. Before the layout is set, it applies OrientationManager's orientation
 * (skipped on Android 8.0) and registers with that manager.
 */
package com.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.jh.jrdzz.mi.R;

import app.core.base.screen.manager.OrientationManager;

public class ConfirmDialogActivity extends FragmentActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The confirm button is the only view given this listener, so this check is the only path
        // to finish().
        if (view.getId() == R.id.vivo_auth_confirm) {
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android 8.0 rejects a fixed orientation on translucent activities
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(OrientationManager.getInstance().getOrientation());
        }
        OrientationManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qn1);
        findViewById(R.id.vivo_auth_confirm).setOnClickListener(this);
        // Width fills the screen while height wraps the layout, so the window shows as a centered
        // band.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * No super call, so the back key never finishes the prompt.
     */
    @Override
    public void onBackPressed() {
    }
}
