/*
 * Static helpers that read device and process state (storage space, battery, screen size and
 * on/off state, memory, network operator, IP address, lock screen) for an SDK that runs inside a
 * host app. Most methods take a Context or fetch one from SdkContext, ask one Android system
 * service, and return a plain value or false/0 when the service, context or data is missing. The
 * foreground check runs in stages: isProcessForeground tries isAppInForeground, then one of two
 * pid-based file parsers built on readFileToString, and last isTopActivityFallback. Only
 * isDeviceSupported keeps state, a lazily computed result in the public deviceSupported field.
 */
package com.qq.ads.comm.plugin.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.charset.Charsets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

public class DeviceUtils {

    /**
     * Null until isDeviceSupported first runs, then holds its cached answer; assigning it from
     * outside overrides that answer.
     */
    public static Boolean deviceSupported;

    public static long getExternalStorageAvailableSize() {
        // The external storage state must equal this string exactly, or the method returns 0.
        String expectedState = HexDecryptUtils.decrypt(new byte[]{}, 209);
        try {
            if (expectedState.equals(Environment.getExternalStorageState())) {
                File path = Environment.getExternalStorageDirectory();
                if (null != path && path.exists()) {
                    StatFs stat = new StatFs(path.getPath());
                    // Both factors are widened to long before multiplying: 4096-byte blocks times
                    // 1,000,000 free blocks is 4,096,000,000, which would overflow an int.
                    return ((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks());
                }
            }
            return 0;
        } catch (Throwable e) {
            // Any failure, including errors from StatFs, is reported as 0 bytes rather than
            // thrown.
            return 0;
        }
    }

    /**
     * Reads a file line by line; lines after the first are preceded by a separator.
     */
    public static String readFileToString(String str) throws IOException {
        BufferedReader breader = null;
        String sb2;
        try {
            StringBuilder sb = new StringBuilder();
            breader = new BufferedReader(new InputStreamReader(new FileInputStream(str), Charsets.DEFAULT));
            String s = breader.readLine();
            // The prefix starts empty so the first line gets no separator; an empty file yields
            // "".
            String blank = "";
            while (s != null) {
                sb.append(blank);
                sb.append(s);
                blank = Base64DecryptUtils.decrypt(new byte[]{}, 119);
                s = breader.readLine();
            }
            sb2 = sb.toString();
        } catch (Throwable th) {
            if (null != breader) {
                breader.close();
            }
            throw th;
        }
        breader.close();
        return sb2;
    }

    public static boolean isUrlAllowed(int pid) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(pid);
        // The format string is filled with this process id to build the path of the file that is
        // read.
        String readFileToString = readFileToString(String.format(Base64DecryptUtils.decrypt(new byte[]{}, 8), objArr));
        Object[] objArr2 = new Object[1];
        objArr2[0] = readFileToString;
        LogUtils.debugWithTag(HexDecryptUtils.decrypt(new byte[]{}, 225), Base64DecryptUtils.decrypt(new byte[]{}, 205), objArr2);
        // An empty read is an error, so the caller can move to its next fallback instead of
        // treating it as a result.
        if (TextUtils.isEmpty(readFileToString)) {
            throw new IOException(Base64DecryptUtils.decrypt(new byte[]{}, 13));
        } else if (readFileToString.contains(Base64DecryptUtils.decrypt(new byte[]{}, 35)) || readFileToString.contains(Base64DecryptUtils.decrypt(new byte[]{}, 94))) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isTopActivityFallback(Context context) {
        // Always false; it is the last step of isProcessForeground when every other check fails.
        return false;
    }

    public static boolean isBatteryCharging(Intent intent) {
        if (null != intent) {
            int status = intent.getIntExtra(Base64DecryptUtils.decrypt(new byte[]{}, 109), -1);
            // Only extra values 2 and 5 give true; a missing extra reads as -1 and so gives false.
            if (2 == status || 5 == status) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static Pair<Integer, Integer> getScreenSize() {
        Display display = ((WindowManager) SdkContext.getInstance().getContext().getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 199))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        } else {
            display.getMetrics(dm);
        }
        // The pair is (height, width), height first; from API 17 the real metrics are used, so
        // they may include areas the plain metrics leave out.
        return new Pair<>(dm.heightPixels, dm.widthPixels);
    }

    public static boolean isSwitchOff(int pid) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(pid);
        String readFileToString = readFileToString(String.format(HexDecryptUtils.decrypt(new byte[]{}, 2), objArr));
        Object[] objArr2 = new Object[1];
        objArr2[0] = readFileToString;
        LogUtils.debugWithTag(HexDecryptUtils.decrypt(new byte[]{}, 45), HexDecryptUtils.decrypt(new byte[]{}, 196), objArr2);
        if (TextUtils.isEmpty(readFileToString)) {
            throw new IOException(HexDecryptUtils.decrypt(new byte[]{}, 8));
        }
        // The file content is split into fields, and field index 40 decides the result, so at
        // least 41 fields are needed.
        String[] strArr = readFileToString.split(HexDecryptUtils.decrypt(new byte[]{}, 231));
        if (strArr == null || strArr.length <= 40) {
            throw new IOException(HexDecryptUtils.decrypt(new byte[]{}, 227));
        } else if (Integer.parseInt(strArr[40]) != 0) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isAppInForeground(Context context) throws IllegalStateException {
        if (null == context) {
            // Thrown rather than returning false so that isProcessForeground can catch it and try
            // its file-based checks.
            throw new IllegalStateException(HexDecryptUtils.decrypt(new byte[]{}, 168));
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 78));
        String oldClassName = context.getPackageName();
        // Only the top task is requested; the app counts as foreground when that task's top
        // activity is in this package.
        List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
        if (task == null || task.isEmpty()) {
            throw new IllegalStateException(HexDecryptUtils.decrypt(new byte[]{}, 32));
        }
        ComponentName component = task.get(0).topActivity;
        if (component == null || !oldClassName.equals(component.getPackageName())) {
            return false;
        }
        return true;
    }

    public static boolean isBatteryChargingOrUnknown(Intent intent) {
        if (null != intent) {
            int status = intent.getIntExtra(HexDecryptUtils.decrypt(new byte[]{}, 185), -1);
            // Unlike isBatteryCharging, this accepts 1 and 2 and does not accept 5.
            if (2 == status || 1 == status) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static Intent getBatteryStatus(Context context) {
        Intent batteryIntent = null;
        if (context != null) {
            try {
                // Registering with a null receiver returns the current sticky broadcast without
                // leaving a receiver registered; any exception is swallowed and gives null.
                batteryIntent = context.registerReceiver(null, new IntentFilter(Base64DecryptUtils.decrypt(new byte[]{}, 38)));
            } catch (Exception e) {
            }
        }
        return batteryIntent;
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei() {
        // The value from gdtadv.getobjresult is cast to String, so a result of another type throws
        // ClassCastException here.
        return (String) gdtadv.getobjresult(265, 1);
    }

    public static String ipIntToString(int ip) {
        String s = HexDecryptUtils.decrypt(new byte[]{}, 233);
        StringBuilder stringBuilder = new StringBuilder();
        // Octets are taken low byte first: 0x0100A8C0 gives 192, 168, 0, 1. The & 255 mask keeps
        // each part in 0..255 even for negative ints, where >> fills with sign bits.
        stringBuilder.append(ip & 255);
        stringBuilder.append(s);
        stringBuilder.append((ip >> 8) & 255);
        return stringBuilder.append(Base64DecryptUtils.decrypt(new byte[]{}, 21)).append((ip >> 16) & 255).append(Base64DecryptUtils.decrypt(new byte[]{}, 206)).append((ip >> 24) & 255).toString();
    }

    public static int getOperatorType(Context context) {
        String networkOperator = getNetworkOperator(context);
        if (!TextUtils.isEmpty(networkOperator)) {
            // The operator code is compared with three fixed groups of strings, giving 1, 2 or 3;
            // an empty, null or unmatched code gives 0.
            if (networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 219)) || networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 161)) || networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 151)) || networkOperator.equals(HexDecryptUtils.decrypt(new byte[]{}, 118))) {
                return 1;
            }
            if (networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 207)) || networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 46))) {
                return 2;
            }
            if (networkOperator.equals(Base64DecryptUtils.decrypt(new byte[]{}, 214)) || networkOperator.equals(HexDecryptUtils.decrypt(new byte[]{}, 142))) {
                return 3;
            }
        }
        return 0;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en != null && en.hasMoreElements()) {
                Enumeration<InetAddress> enumIpAddress = ((NetworkInterface) en.nextElement()).getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress) enumIpAddress.nextElement();
                    // The first address that is neither loopback nor IPv6 wins, so the result
                    // depends on the order the interfaces are enumerated in.
                    if (!inetAddress.isLoopbackAddress() && !(inetAddress instanceof Inet6Address)) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 133) + e.toString(), new Object[0]);
        }
        // This fixed string is returned both when nothing matches and after a SocketException.
        return Base64DecryptUtils.decrypt(new byte[]{}, 39);
    }

    public static int getTotalMemoryMb(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 117));
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long j;
        // Below API 16 totalMem does not exist, so available memory is used instead and the value
        // is smaller than the real total.
        if (Build.VERSION.SDK_INT >= 16) {
            j = memoryInfo.totalMem;
        } else {
            j = memoryInfo.availMem;
        }
        // Bytes are converted to whole megabytes with truncation: 4,294,967,296 bytes gives 4096.
        return (int) ((j / 1024) / 1024);
    }

    /**
     * Cached result: true when the SDK level or the memory size is within the configured limits.
     */
    public static boolean isDeviceSupported() {
        if (deviceSupported == null) {
            // It is set to false before parsing so that a JSON error still leaves a cached answer
            // and later calls skip this work.
            deviceSupported = Boolean.valueOf(false);
            // The config value is read with a default string, so a missing key still yields JSON
            // to parse.
            String config = SdkContext.getInstance().getConfig().getString(HexDecryptUtils.decrypt(new byte[]{}, 146), HexDecryptUtils.decrypt(new byte[]{}, 82));
            try {
                JSONObject obj = new JSONObject(config);
                byte[] bArr = new byte[10];
                bArr[0] = (byte) 17;
                bArr[1] = (byte) 97;
                bArr[2] = (byte) 8;
                bArr[3] = (byte) 94;
                bArr[4] = (byte) 59;
                bArr[5] = (byte) 73;
                bArr[6] = (byte) 58;
                bArr[7] = (byte) 83;
                bArr[8] = (byte) 60;
                bArr[9] = (byte) 82;
                // optInt returns 0 when the key is missing, which makes the SDK test fail on every
                // real device.
                int maxSdk = obj.optInt(HexDecryptUtils.decrypt(bArr, 112));
                deviceSupported = Boolean.valueOf(Build.VERSION.SDK_INT <= maxSdk);
                if (!deviceSupported.booleanValue()) {
                    // A missing memory key also reads as 0, and no device has less than 0 MB, so
                    // with both keys missing the result stays false.
                    deviceSupported = Boolean.valueOf(getTotalMemoryMb(SdkContext.getInstance().getContext()) < obj.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 187)));
                }
            } catch (JSONException e) {
            }
        }
        return deviceSupported.booleanValue();
    }

    public static String getNetworkOperator(Context context) {
        String networkOperator = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 3));
            if (telephonyManager != null) {
                // Any exception, including a missing permission, is logged and leaves the empty
                // string.
                networkOperator = telephonyManager.getNetworkOperator();
            }
        } catch (Exception e) {
            LogUtils.error(Base64DecryptUtils.decrypt(new byte[]{}, 142), e);
        }
        return networkOperator;
    }

    public static boolean isInMainLooperCall() {
        // The stack of the main thread is read, not the caller's, so this can be called from any
        // thread.
        StackTraceElement[] stackTraceElements = Looper.getMainLooper().getThread().getStackTrace();
        if (!(stackTraceElements == null || stackTraceElements.length <= 0 || stackTraceElements[stackTraceElements.length - 1] == null)) {
            // The last element is the outermost frame of the main thread, so its class name
            // identifies the main thread's entry point.
            String className = stackTraceElements[stackTraceElements.length - 1].getClassName();
            if (HexDecryptUtils.decrypt(new byte[]{}, 9).equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tries the running-task check first, then falls back to reading the process state from files.
     */
    public static boolean isProcessForeground(Context context) {
        try {
            return isAppInForeground(context);
        } catch (SecurityException e) {
            Object[] objArr = new Object[0];
            LogUtils.debug(Base64DecryptUtils.decrypt(new byte[]{}, 64), objArr);
        } catch (Exception e2) {
            LogUtils.error(e2.getMessage(), e2);
        }
        int pid = android.os.Process.myPid();
        // Whether this fixed path exists picks which parser is used: isUrlAllowed when present,
        // isSwitchOff otherwise.
        if (new File(Base64DecryptUtils.decrypt(new byte[]{}, 188)).exists()) {
            try {
                return isUrlAllowed(pid);
            } catch (IOException e3) {
                Object[] objArr = new Object[0];
                LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 114), objArr);
            }
        } else {
            try {
                return isSwitchOff(pid);
            } catch (IOException e4) {
                Object[] objArr = new Object[0];
                LogUtils.debug(HexDecryptUtils.decrypt(new byte[]{}, 241), objArr);
            }
        }
        // Reached only when both the task check and the chosen file parser failed; it always
        // returns false.
        return isTopActivityFallback(context);
    }

    public static boolean isKeyguardLocked(Context context) {
        if (context != null) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 196));
            if (keyguardManager != null) {
                // Returns the keyguard manager's restricted input mode flag; a null context or a
                // missing service gives false.
                return keyguardManager.inKeyguardRestrictedInputMode();
            }
        }
        return false;
    }

    public static boolean isScreenOff(Context context) {
        boolean isScreenOff = false;
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 20) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 133));
            if (dm == null) {
                return false;
            }
            Display[] displays = null;
            try {
                displays = dm.getDisplays();
            } catch (Exception e) {
            }
            if (displays != null && displays.length > 0) {
                int offCount = 0;
                for (Display display : displays) {
                    // 1 is Display.STATE_OFF. Null entries are not counted, so a single null
                    // display keeps the result false.
                    if (display != null && display.getState() == 1) {
                        offCount++;
                    }
                }
                // The screen counts as off only when every display reports off.
                if (offCount == displays.length) {
                    isScreenOff = true;
                }
                // When getDisplays fails or returns an empty array, control falls through to the
                // final return, which is false.
                return isScreenOff;
            }
        } else {
            PowerManager pm = (PowerManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[]{}, 135));
            if (pm != null) {
                // Before API 20 the single PowerManager flag is used, and a missing PowerManager
                // gives false.
                if (!pm.isScreenOn()) {
                    isScreenOff = true;
                }
                return isScreenOff;
            }
        }
        return isScreenOff;
    }
}
