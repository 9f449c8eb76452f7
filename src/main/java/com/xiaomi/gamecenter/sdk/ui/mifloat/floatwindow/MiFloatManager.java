package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiMsgManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.message.SDKMessageManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.AndroidBug54971Workaround;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatPositionHelper;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.FloatWindowUtils;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.ScreenMetricsHelper;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.WindowViewHelper;


// The float ball over the game's activities: it comes after a login, follows the resumed
// activity (a layer in its content frame holds the ball), opens its menu on a tap, hides half
// behind its edge after a while, and can be hidden by the player and shaken back.
public class MiFloatManager {
    private static final String TAG = "MiFloatManager";
    private static final MiFloatManager INSTANCE = new MiFloatManager();
    private static final float SHAKE = 2.5f * SensorManager.GRAVITY_EARTH;

    public static MiFloatView mFloatView;
    /** The lower right corner that the ball may reach. */
    public final Point position = new Point();
    public final FloatWindowBounds bounds = new FloatWindowBounds();

    private Context context;
    private ViewGroup rootLayout;
    private FloatLayout floatLayout;
    private View contentView;
    private View backgroundView;
    private View popupView;
    private SensorManager sensorManager;
    private boolean floatShowing;
    private boolean menuShowing;
    private boolean loggedIn;
    private boolean floatWanted;
    private boolean redPoint;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mFloatView == null) {
                return;
            }
            switch (msg.what) {
                case 1000: // the menu is open: the ball stays out
                    removeMessages(1003);
                    break;
                case 1002:
                    hideFloat();
                    break;
                case 1003:
                    sendEmptyMessage(mFloatView.isLeftSide() ? 1009 : 1010);
                    break;
                case 1008:
                    mFloatView.updateLocation();
                    break;
                case 1009:
                    mFloatView.hideLeft();
                    break;
                case 1010:
                    mFloatView.hideRight();
                    break;
                case 1011:
                    MiFloatView.getFloatListener(mFloatView).expandFromEdge();
                    break;
                case 1012:
                    post(new FloatManagerInitTask(MiFloatManager.this));
                    break;
                default:
                    break;
            }
        }
    };

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            if (Math.sqrt(x * x + y * y + z * z) > SHAKE && context != null && !floatShowing) {
                FloatWindowUtils.setHidden(context, false);
                handler.post(new CheckAndShowTask(MiFloatManager.this));
                setFloatShowing(MiFloatManager.this, true);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public interface DismissCallback {
        void onDismiss();
    }

    /** The layer over the activity that holds the ball and hears the screen change. */
    public static class FloatLayout extends FrameLayout {
        private final FloatLayoutCallback callback;

        public FloatLayout(Context context, FloatLayoutCallback callback) {
            super(context);
            this.callback = callback;
        }

        public void applyLayout(FloatWindowBounds bounds) {
            setTranslationX(bounds.left);
            setTranslationY(bounds.top);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            callback.onOrientationChanged(newConfig.orientation);
            callback.onConfigurationChanged(newConfig);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w != oldw) {
                callback.onWidthChanged(w);
            }
        }
    }

    public static MiFloatManager getInstance() {
        return INSTANCE;
    }

    public void resume(Activity current) {
        context = current;
        rootLayout = current.findViewById(android.R.id.content);
        if (floatWanted) {
            handler.post(new InitFloatRunnable(this));
        }
    }

    /** The game paused: the ball hides and the message manager hears it (its listener comes back to onPause). */
    public void pause() {
        onPause();
        SDKMessageManager.getInstance().onFloatPaused();
    }

    public void onPause() {
        handler.removeMessages(1003);
        handler.post(new HideFloatWindowTask(this));
    }

    public void release() {
        floatWanted = false;
        handler.removeCallbacksAndMessages(null);
        handler.post(new ReleaseFloatRunnable(this, false));
        WindowViewHelper.removeFromWindow(mFloatView);
        WindowViewHelper.removeFromWindow(floatLayout);
        WindowViewHelper.removeFromWindow(popupView);
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        floatShowing = false;
    }

    public void onLoginSuccess() {
        loggedIn = true;
        floatWanted = true;
        if (context != null) {
            handler.post(new InitFloatRunnable(this));
        }
    }

    public void onLoginFailed() {
        loggedIn = false;
    }

    public void showRedPoint() {
        redPoint = true;
        refreshIcon();
    }

    public void hideRedPoint() {
        redPoint = false;
        refreshIcon();
    }

    private void refreshIcon() {
        if (mFloatView != null) {
            MiFloatView.getIconView(mFloatView).setActivated(redPoint);
        }
    }

    public void hideBubble() {
        MiMsgManager.getInstance().clear();
    }

    /** Closes the menu. */
    public void hideFloat() {
        menuShowing = false;
        handler.post(new ReleaseFloatRunnable(this, false));
    }

    /** Builds the ball and its layer for this context (the resumed activity). */
    public void initFloat(Context ctx) {
        if (mFloatView == null || mFloatView.getContext() != ctx) {
            WindowViewHelper.removeFromWindow(mFloatView);
            WindowViewHelper.removeFromWindow(floatLayout);
            floatLayout = new FloatLayout(ctx, new FloatLayoutListener(this, ctx));
            mFloatView = new MiFloatView(ctx, new FloatEventHandler(this));
            mFloatView.setKeyboardCallback(new AndroidBug54971Workaround.SoftKeyboardListener() {
                @Override
                public void onKeyboardOpen(int keyboardHeight) {
                    hideFloat();
                }

                @Override
                public void onKeyboardClose(int keyboardHeight) {
                }
            });
            if (ctx instanceof Activity) {
                AndroidBug54971Workaround.assistActivity((Activity) ctx, new FloatViewKeyboardListener(mFloatView));
            }
            refreshIcon();
        }
        context = ctx;
        sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        resetFloatLayout(this);
    }

    /** Puts the layer into the activity and shows the ball where the player left it. */
    public void displayFloat() {
        updateFloatLayout(this);
        MiFloatView.getFloatListener(mFloatView).checkPermission();
    }

    public static String getTag() {
        return TAG;
    }

    public static String getLogTag() {
        return getTag();
    }

    public static Context getContext(MiFloatManager m) {
        return m.context;
    }

    public static void setContext(MiFloatManager m, Context context) {
        m.context = context;
    }

    public static Handler getHandler(MiFloatManager m) {
        return m.handler;
    }

    public static View getContentView(MiFloatManager m) {
        return m.contentView;
    }

    public static void setContentView(MiFloatManager m, View view) {
        m.contentView = view;
    }

    public static View getBackgroundView(MiFloatManager m) {
        return m.backgroundView;
    }

    public static View getMaskView(MiFloatManager m) {
        return getBackgroundView(m);
    }

    public static ViewGroup getFloatContainer(MiFloatManager m) {
        return m.floatLayout;
    }

    public static FloatLayout getFloatLayout(MiFloatManager m) {
        return m.floatLayout;
    }

    public static FloatWindowBounds getLayoutInfo(MiFloatManager m) {
        return m.bounds;
    }

    public static ViewGroup getRootLayout(MiFloatManager m) {
        return m.rootLayout;
    }

    public static View getPopupView(MiFloatManager m) {
        return m.popupView;
    }

    public static void setPopupView(MiFloatManager m, View view) {
        m.popupView = view;
    }

    public static SensorManager getSensorManager(MiFloatManager m) {
        return m.sensorManager;
    }

    public static void setSensorManager(MiFloatManager m, SensorManager sensorManager) {
        m.sensorManager = sensorManager;
    }

    public static SensorEventListener getSensorListener(MiFloatManager m) {
        return m.sensorListener;
    }

    public static boolean isFloatReady(MiFloatManager m) {
        return mFloatView != null && m.floatLayout != null && m.floatLayout.getParent() != null;
    }

    public static boolean isFloatEnabled(MiFloatManager m) {
        return m.floatShowing;
    }

    public static boolean isFloatAttached(MiFloatManager m) {
        return mFloatView != null && mFloatView.getParent() != null;
    }

    public static boolean canShowFloat(MiFloatManager m) {
        return m.loggedIn && m.context != null && FloatWindowUtils.canShowFloatWindow(m.context);
    }

    public static void clearFloatState(MiFloatManager m) {
        m.handler.removeMessages(1002);
        m.handler.removeMessages(1009);
        m.handler.removeMessages(1010);
        m.handler.removeMessages(1011);
        m.menuShowing = false;
    }

    public static void updateFloatLayout(MiFloatManager m) {
        if (m.rootLayout != null && m.floatLayout != null) {
            m.handler.post(new FloatManagerRelayoutTask(m));
        }
    }

    public static void resetFloatLayout(MiFloatManager m) {
        m.bounds.width = ScreenMetricsHelper.getScreenWidth(m.context);
        m.bounds.height = ScreenMetricsHelper.getScreenHeight(m.context);
        m.bounds.left = 0;
        m.bounds.top = 0;
        m.position.set(m.bounds.width, m.bounds.height);
    }

    public static void rebuildFloat(MiFloatManager m) {
        m.handler.post(new ReleaseFloatRunnable(m, true));
        m.handler.post(new InitFloatRunnable(m));
    }

    /** Opens the menu beside the ball, over a mask that closes it. */
    public static void showFloatWindow(MiFloatManager m) {
        if (m.contentView == null) {
            m.contentView = m.buildMenu();
        }
        m.backgroundView = new View(m.context);
        m.backgroundView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        m.backgroundView.setOnClickListener(v -> m.hideFloat());
        m.handler.post(new FloatManagerShowTask(m, mFloatView, m.contentView));
    }

    private View buildMenu() {
        LinearLayout menu = new LinearLayout(context);
        Button hide = new Button(context);
        hide.setText(android.R.string.cancel);
        hide.setOnClickListener(v -> showShakeDialog(() -> {
            FloatWindowUtils.setHidden(context, true);
            handler.post(new HideFloatWindowTask(this));
            SDKMessageManager.getInstance().onFloatHidden();
        }));
        menu.addView(hide);
        return menu;
    }

    /** Asks whether a shake may bring the hidden ball back. */
    public void showShakeDialog(DismissCallback callback) {
        Dialog dialog = new Dialog(context);
        LinearLayout buttons = new LinearLayout(context);
        Button enable = new Button(context);
        enable.setText(android.R.string.ok);
        enable.setOnClickListener(new EnableSensorClickListener(this, dialog, callback));
        Button never = new Button(context);
        never.setText(android.R.string.no);
        never.setOnClickListener(new DontShowAgainClickListener(this, dialog, callback));
        buttons.addView(enable);
        buttons.addView(never);
        dialog.setContentView(buttons);
        dialog.show();
    }

    /** The app may not draw the ball: the player is sent to the setting, or told. */
    public static void showPermissionDialog(MiFloatManager m) {
        final Context ctx = m.context;
        new AlertDialog.Builder(ctx)
                .setPositiveButton(android.R.string.ok, (d, w) -> ctx.startActivity(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx.getPackageName()))))
                .setNegativeButton(android.R.string.cancel, (d, w) -> m.handler.post(new ShowToastRunnable(m)))
                .show();
    }

    public static void startFloatService(MiFloatManager m) {
        m.handler.post(new ShowFloatWindowTask(m, FloatPositionHelper.getPosition(m.context)));
    }

    /** The ball is out: its show animation plays, and the guide follows once unless the player turned it off. */
    public static void notifyFloatViewShown(MiFloatManager m) {
        mFloatView.playShowAnimation();
        if (!m.context.getSharedPreferences("mi_float_guide", 0).getBoolean("off", false)) {
            m.handler.sendEmptyMessageDelayed(1012, 1000);
        }
        SDKMessageManager.getInstance().onFloatShown();
    }

    public static void setFloatShowing(MiFloatManager m, boolean showing) {
        m.floatShowing = showing;
    }

    public static void setMenuShowing(MiFloatManager m, boolean showing) {
        m.menuShowing = showing;
    }
}
