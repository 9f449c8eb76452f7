/*
 * Collects nearby Wi-Fi access points as strings of BSSID plus signal level, strongest first. The
 * first non-empty list is kept in a static cache for later calls. getWifiScanResults checks
 * permission and locks on the class so that one thread builds the list. It times getScanResults
 * and hands that time to reportScanTime, which reports it as a bucket.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.report.ReportSender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import yaq.gdtadv;

public class WifiScanUtil {
    /**
     * Declared volatile so the unlocked null check sees a fully published list.
     */
    public static volatile List<String> cachedWifiList;

    // Orders scan results by signal level, strongest first.
    public static class LevelComparator implements Comparator {
        @Override
        public int compare(Object obj, Object obj2) {
            // A higher (less negative) level sorts first: -40 is placed before -70.
            return ((ScanResult) obj2).level - ((ScanResult) obj).level;
        }
    }

    public static String getWifiInfo(Context context) {
        return (String) gdtadv.getobjresult(250, 1, context);
    }

    /**
     * The parameter i caps the number of entries. A value of 0 or less never equals the counter,
     * so every result is kept.
     */
    public static List<String> getWifiScanResults(Context context, int i) {
        Class<WifiScanUtil> cls = WifiScanUtil.class;
        boolean hasPermission = PermissionUtil.hasPermission(context);
        List<String> arrayList = null;
        if (hasPermission) {
            if (cachedWifiList == null) {
                synchronized (cls) {
                    if (cachedWifiList != null) {
                        // Another thread filled the cache while this one waited for the lock.
                        return cachedWifiList;
                    }
                    arrayList = new ArrayList<>();
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        WifiManager wifiManager = (WifiManager) context.getSystemService(HexDecryptUtils.decrypt(new byte[0], 53));
                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        reportScanTime((int) (System.currentTimeMillis() - currentTimeMillis));
                        // A null or empty scan returns null without caching, so the next call
                        // scans again.
                        if (scanResults == null || scanResults.size() == 0) {
                            return null;
                        }
                        Collections.sort(scanResults, new LevelComparator());
                        int i2 = 0;
                        for (ScanResult scanResult : scanResults) {
                            LogUtils.log(scanResult.SSID + Base64DecryptUtils.decrypt(new byte[0], 24) + scanResult.BSSID + HexDecryptUtils.decrypt(new byte[0], 148) + scanResult.level, new Object[0]);
                            // Every occurrence of a constant substring is removed from the BSSID,
                            // the result is upper-cased, and the level is appended after a
                            // constant separator.
                            arrayList.add(scanResult.BSSID.replace(Base64DecryptUtils.decrypt(new byte[0], 122), "").toUpperCase() + Base64DecryptUtils.decrypt(new byte[0], 4) + scanResult.level);
                            i2++;
                            if (i2 == i) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Entries added before the exception are kept, and they are cached below.
                        LogUtils.log(Base64DecryptUtils.decrypt(new byte[0], 156) + e.getMessage(), new Object[0]);
                    }
                    // The cache holds a copy of the list rather than the working list itself.
                    cachedWifiList = new ArrayList(arrayList);
                }
            }
            return cachedWifiList;
        }
        return null;
    }

    public static void reportScanTime(int i) {
        int i2;
        // Times of 100 ms or less are not reported.
        if (i > 100) {
            // From 101 to 1000 ms the bucket is i/100, so 450 ms gives 4. Above 1000 ms it is 10 +
            // i/1000, so 2500 ms gives 12.
            if (i <= 100 || i > 1000) {
                i2 = 10 + (i / 1000);
            } else {
                i2 = i / 100;
            }
            ReportSender.reportWithValue(9120001, null, Integer.valueOf(i2));
        }
    }
}
