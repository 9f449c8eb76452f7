/*
 * Declares settings state: a pending-item list, several string arrays, a per-key count map, a JSON
 * config and an enabled flag. Every method body forwards this and its arguments to a gdtadv static
 * call with a fixed integer selector, and returns that call's result cast to the declared type.
 * getInstance gets its instance through gdtadv, and the constructor only runs init the same way,
 * so all field setup happens outside this class. The list and map are concurrent collections, so
 * several threads can read and write them.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.report.AdReportContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import yaq.gdtadv;

public class SettingsManager {
    /**
     * The tag comes from a HexDecryptUtils call on a two-byte array.
     */
    public static final String LOG_TAG = HexDecryptUtils.decrypt(new byte[]{-33, -17}, 175);

    public CopyOnWriteArrayList<String> pendingItems;
    public String[] entries;
    public String[] keywords;
    public String[] extras;
    public String[] tags;
    public ConcurrentHashMap<String, Integer> counts;
    public JSONObject configJson;

    public boolean enabled;

    /**
     * The instance comes from gdtadv selector 289, not from InstanceHolder. A returned object of
     * another type would fail the cast with a ClassCastException.
     */
    public static SettingsManager getInstance() {
        return (SettingsManager) gdtadv.getobjresult(289, 1);
    }

    /**
     * This private overload and the public static overload below take the same arguments but use
     * different selectors, 281 and 282. The static one takes the manager as its first argument.
     */
    private boolean shouldLog(int level, StackTraceElement[] trace, String threadName, String[] args, int depth) {
        return gdtadv.getZresult(281, 0, this, level, trace, threadName, args, depth);
    }

    public static boolean shouldLog(SettingsManager settingsManager, int level, StackTraceElement[] trace, String threadName, String[] args, int depth) {
        return gdtadv.getZresult(282, 1, settingsManager, level, trace, threadName, args, depth);
    }

    /**
     * This is paired with the private overload at selector 284 in the same way, taking the stack
     * trace, thread name and line.
     */
    public static boolean shouldLog(SettingsManager settingsManager, StackTraceElement[] trace, String threadName, int line) {
        return gdtadv.getZresult(283, 1, settingsManager, trace, threadName, line);
    }

    public static String[] getKeywords(SettingsManager settingsManager) {
        return (String[]) gdtadv.getobjresult(286, 1, settingsManager);
    }

    private boolean shouldLog(StackTraceElement[] trace, String threadName, int line) {
        return gdtadv.getZresult(284, 0, this, trace, threadName, line);
    }

    /**
     * The caller's StringBuilder is passed through as it is.
     */
    private boolean appendStack(StackTraceElement[] trace, StringBuilder sb, boolean firstLine, String lastParam) {
        return gdtadv.getZresult(285, 0, this, trace, sb, firstLine, lastParam);
    }

    /**
     * Each key-based call passes its key unchanged, and the int result is whatever gdtadv returns.
     */
    public int getKeyIndex(String key) {
        return gdtadv.getIresult(293, 0, this, key);
    }

    public void reset() {
        gdtadv.getVresult(294, 0, this);
    }

    public void put(String key, int startIndex) {
        gdtadv.getVresult(295, 0, this, key, startIndex);
    }

    public int size() {
        return gdtadv.getIresult(296, 0, this);
    }

    public int getCountFor(String key) {
        return gdtadv.getIresult(297, 0, this, key);
    }

    private void logVerbose(String message) {
        gdtadv.getVresult(292, 0, this, message);
    }

    /**
     * Report and logging helpers pass their arguments in declared order to selectors 278 to 292.
     */
    private void dispatchReport(int adId, String posId, String method, int value, AdReportContext reportContext) {
        gdtadv.getVresult(278, 0, this, adId, posId, method, value, reportContext);
    }

    private void logEvent(String eventId, String content) {
        gdtadv.getVresult(279, 0, this, eventId, content);
    }

    private void logEventWithCode(String eventId, String content, String code, int errorCode) {
        gdtadv.getVresult(280, 0, this, eventId, content, code, errorCode);
    }

    private void logWarning(String warningCode, String message) {
        gdtadv.getVresult(287, 0, this, warningCode, message);
    }

    private void logWarningWithCode(String warningCode, String message, String code, int value) {
        gdtadv.getVresult(288, 0, this, warningCode,message,code,value);
    }

    private void logDebug(String message) {
        gdtadv.getVresult(290, 0, this, message);
    }

    private void init() {
        gdtadv.getVresult(291, 0, this);
    }

    /**
     * Construction runs only init, through selector 291.
     */
    public SettingsManager() {
        init();
    }

    /**
     * The instance field is created when InstanceHolder is first initialized and is a separate
     * object from the one getInstance returns.
     */
    public static class InstanceHolder {
        public static SettingsManager instance = new SettingsManager();

        public static SettingsManager getInstance() {
            return instance;
        }
    }
}
