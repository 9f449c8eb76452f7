package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.ad.AdPosition;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.ad.FilterReporter;
import com.qq.e.comm.plugin.apkmanager.pkg.PackageChecker;
import com.qq.e.comm.plugin.apkmanager.status.ApkStatusManager;
import com.qq.e.comm.plugin.cache.IntegerCache;
import com.qq.e.comm.plugin.entity.AdItem;
import com.qq.e.comm.plugin.report.AdReportContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportSender;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.stat.ErrorReporter;
import com.qq.e.comm.plugin.stat.PosStatHelper;
import com.qq.e.comm.util.GDTLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdPluginUtils {
    public static volatile Boolean permissionChecked;

    public static int getVersion() {
        return 1;
    }

    public static int  resolveApkAction(Context context, JSONObject adObject) {
        boolean isSupportedAd = AdDataParser.isSupportedAd(adObject);
        boolean code25 = isCode25(adObject);
        boolean code1000 = isCode1000(adObject);
        JSONObject currPackageObj = adObject.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 85));
        String currPackageName = null;
        if (currPackageObj != null) {
            currPackageName = currPackageObj.optString(HexDecryptUtils.decrypt(new byte[]{}, 179));
        }
        int apkAction = 0;
        boolean code1000Target = code1000 && !TextUtils.isEmpty(currPackageName);
        if (isSupportedAd || code25 || code1000Target) {
            String ctPackageName = null;
            if (isSupportedAd) {
                ctPackageName = AdDataParser.getContent(adObject);
            } else if (code25) {
                ctPackageName = Base64DecryptUtils.decrypt(new byte[]{}, 39);
            } else if (code1000Target) {
                ctPackageName = currPackageName;
            }
            boolean isAvailable = PackageChecker.isInstalled(context, ctPackageName);
            int action = adObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 58));
            if (isAvailable && action == 1) {
                apkAction = 2;
            } else if (!isAvailable && action == 2) {
                apkAction = 1;
            }
        }
        return apkAction;
    }

    public static long getElapsedStartTime(AdItem entity) {
        if (entity != null) {
            long startTime = entity.getLoadTime();
            if (entity.isLoadTimeValid() && startTime <= System.currentTimeMillis()) {
                // values of five years or more are wall-clock times and are moved onto the elapsed-realtime base
                if (startTime >= 157680000000L) {
                    return startTime - System.currentTimeMillis() + SystemClock.elapsedRealtime();
                }
                if (startTime <= SystemClock.elapsedRealtime()) {
                    return startTime;
                }
            }
        }
        return SystemClock.elapsedRealtime();
    }

    public static Pair<JSONArray, Pair<Integer, Integer>> parsePosArray(JSONObject root, String pid, AdReportContext reportContext, boolean firstDegrade) {
        int err = root.optInt(HexDecryptUtils.decrypt(new byte[]{}, 229));
        if (err != 0) {
            ErrorReporter.reportError(reportContext, err, firstDegrade);
            return new Pair<>(null, new Pair<>(5004, 2001));
        }

        JSONObject adsObj = root.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 234));

        if (adsObj == null) {
            ErrorReporter.reportError(reportContext, 5004, firstDegrade);
            return new Pair<>(null, new Pair<>(5004, 2002));
        }
        JSONObject posJsonObject = adsObj.optJSONObject(pid);
        if (posJsonObject == null) {
            ErrorReporter.reportError(reportContext, 5004, firstDegrade);
            return new Pair<>(null, new Pair<>(5004, 2003));
        }
        int ec = posJsonObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 212));
        if (ec != 0) {
            ErrorReporter.reportError(reportContext, ec, firstDegrade);
            return new Pair<>(null, new Pair<>(ec, 2004));
        }
        JSONArray adArray = posJsonObject.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 200));
        if (adArray == null || adArray.length() <= 0) {
            ErrorReporter.reportError(reportContext, 5025, firstDegrade);
            return new Pair<>(null, new Pair<>(5004, 2005));
        }
        return new Pair<>(adArray, new Pair<>(2000, 2000));
    }

    public static List<JSONObject> filterAdObjects(JSONArray ads, AdPosition posEntity, final String pid) {
        return filterAdObjects(ads, posEntity, pid, null);
    }

    public static List<JSONObject> filterAdObjects(JSONArray ads, AdPosition posEntity, final String pid, final boolean[] filterResult) {
        final List<JSONObject> filterAds = new ArrayList<>();
        final JSONArray recommendApps = new JSONArray();
        if (ads != null) {
            if (filterResult != null) {
                if (ads.length() != filterResult.length) {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 251));
                    return filterAds;
                }

            }
            Logger2.logWithArgs(HexDecryptUtils.decrypt(new byte[]{}, 16) + ads.length(), new Object[0]);
            FilterReporter reportHelper = new FilterReporter();
            final Context context = SdkContext.getInstance().getAppContext();
            boolean actionWithList = SdkContext.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 208), 0) > 0;
            for (int i = 0; i < ads.length(); i++) {
                JSONObject adObject = ads.optJSONObject(i);
                boolean isSupportedAd = AdDataParser.isSupportedAd(adObject);
                boolean code25 = isCode25(adObject);
                boolean code1000 = isCode1000(adObject);
                boolean code30 = isCode30(adObject);
                if (isSupportedAd || code25 ||
                        code1000 || (actionWithList && code30)) {
                    String ctPackageName = null;
                    if (isSupportedAd) {
                        ctPackageName = AdDataParser.getContent(adObject);
                    } else if (code25) {
                        ctPackageName = Base64DecryptUtils.decrypt(new byte[]{}, 202);
                    } else {
                        JSONObject currPackageObj = adObject.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 54));
                        if (currPackageObj != null) {
                            ctPackageName = currPackageObj.optString(HexDecryptUtils.decrypt(new byte[]{}, 133));
                        }
                        if (TextUtils.isEmpty(ctPackageName)) {
                            filterAds.add(adObject);
                            if (filterResult != null) {
                                filterResult[i] = false;
                            }
                            continue;
                        }
                    }
                    boolean ctIsInstalled = PackageChecker.isInstalled(context, ctPackageName);

                    int action = adObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 57));
                    boolean filterStatus = false;
                    try {
                        if (ctIsInstalled && action == 1) {
                            reportHelper.add(adObject.optString(Base64DecryptUtils.decrypt(new byte[]{121, 54, 99, 61, 10}, 173)), 2);
                            filterStatus = true;
                        } else if (!ctIsInstalled && action == 2) {
                            reportHelper.add(adObject.optString(Base64DecryptUtils.decrypt(new byte[]{}, 200)), 1);
                            filterStatus = true;
                        } else {
                            filterAds.add(adObject);
                        }
                        if (filterResult != null) {
                            filterResult[i] = filterStatus;
                        }

                        if (filterStatus) {
                            AppInstallTracker.reportInstallTime(context, ctPackageName, posEntity, pid);
                            ReportParams reportParams = new ReportParams();
                            reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 69), ctPackageName);
                            reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 180), System.currentTimeMillis() + "");
                            reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 251), ctIsInstalled ? HexDecryptUtils.decrypt(new byte[]{}, 109) : HexDecryptUtils.decrypt(new byte[]{}, 125));
                            reportParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 249), pid);
                            reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 137), PosStatHelper.getPosInfo(posEntity));
                            recommendApps.put(reportParams);
                            AdReportContext reportContext = new AdReportContext();
                            reportContext.setPosId(posEntity.getPosId());
                            reportContext.setAdType(posEntity.getAdType());
                            reportContext.setAdId(adObject.optString(Base64DecryptUtils.decrypt(new byte[]{}, 250)));
                            reportContext.setAdData(adObject);
                            ReportSender.report(100202, reportContext, Integer.valueOf(action), reportParams);
                            if (posEntity.getAdType() != null) {
                                ReportSender.report(100212, reportContext, Integer.valueOf(posEntity.getAdType().getValue()), reportParams);
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logWithArgs(Base64DecryptUtils.decrypt(new byte[]{}, 35) + e.getMessage(), new Object[0]);
                    }
                } else {
                    filterAds.add(adObject);
                    if (filterResult != null) {
                        filterResult[i] = false;
                    }
                }
            }
            final int adObjectLen = filterAds.size();
            if (posEntity.getAdType() == AdType.SPLASH && adObjectLen > 1) {
                for (int j = 1; j < adObjectLen; j++) {
                    JSONObject adJSONObject = filterAds.get(j);
                    if (TextUtils.isEmpty(adJSONObject.optString(Base64DecryptUtils.decrypt(new byte[]{}, 174)))) {
                        reportHelper.add(adJSONObject.optString(HexDecryptUtils.decrypt(new byte[]{}, 49)), 3);
                    }
                }
            }
            reportHelper.flush();
        }
        if (ads != null && ads.length() > 0 && filterAds.size() == 0) {
            ReportParams reportParams = new ReportParams();
            reportParams.put(HexDecryptUtils.decrypt(new byte[]{}, 173), recommendApps);
            ReportSender.reportDirect(100222, new AdReportContext().setPosId(posEntity.getPosId()), posEntity.getAdType() == null ? null : Integer.valueOf(posEntity.getAdType().getValue()), reportParams);
        }
        Logger2.logWithArgs(HexDecryptUtils.decrypt(new byte[]{}, 153) + filterAds.size(), new Object[0]);
        return filterAds;
    }

    public static void reportTargetSdkWarning(Context ctx) {
        if (ctx == null) {
            return;
        }
        int currTargetSdkInt = ctx.getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT >= 30 && currTargetSdkInt >= 30 && !requestsSpecificPermission(ctx)) {
            Logger2.logWithArgs(Base64DecryptUtils.decrypt(new byte[]{}, 169), new Object[0]);
            ReportSender.reportSimple(1130005, null);
        }
    }

    public static void storeAdInfo(JSONObject root, Context ctx) throws JSONException {
        if (root == null) {
            return;
        }
        if (TextUtils.isEmpty(root.optString(Base64DecryptUtils.decrypt(new byte[]{}, 51)))) {
            return;
        }
        if (ctx != null && SdkContext.getInstance().getConfig().getInt(Base64DecryptUtils.decrypt(new byte[]{}, 219), 0) == 1) {
            String adId = root.optString(HexDecryptUtils.decrypt(new byte[]{}, 81));
            PrefsHelper.putString2(HexDecryptUtils.decrypt(new byte[]{}, 107), adId);
        }
    }

    public static boolean isTypeThree(int type) {
        return type == 3;
    }

    public static boolean logIfExpired(long personalizedTimestamp) {
        boolean result = true;
        long nowTimestamp = SystemClock.elapsedRealtime();
        if (nowTimestamp <= personalizedTimestamp || personalizedTimestamp <= 0) {
            result = false;
        } else {
            long spaceTime = nowTimestamp - personalizedTimestamp;
            long spaceHour = spaceTime / (1000 * 60 * 60);
            long spaceMin = (spaceTime / (1000 * 60)) % 60;
            long spaceSec = (spaceTime / 1000) % 60;
            String logStr = String.format(HexDecryptUtils.decrypt(new byte[]{}, 78), nowTimestamp, personalizedTimestamp, spaceHour, spaceMin, spaceSec);
            GDTLogger.e(logStr);
        }
        return result;
    }

    public static boolean isAppInstalled(Context ctx, AdItem item) {
        boolean isInstalled = false;

        if (item.isAppAd()) {
            String packageName = item.getAppInfo().getPackageName();

            if (ApkStatusManager.getInstance().getStatus(ctx, packageName) == 1) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }

    public static boolean isCode25(JSONObject pkgObj) {
        return pkgObj != null && pkgObj.optInt(HexDecryptUtils.decrypt(new byte[]{}, 183)) == 25;
    }

    public static long getTimeoutMillis(AdItem adItem) {
        long initMillis = getElapsedStartTime(adItem);
        int cfgTimeout = adItem.getTimeoutMinutes();
        int realCfgTimeout = 26 * 60; // 1560
        if (cfgTimeout > 0) {
            realCfgTimeout = adItem.getTimeoutMinutes();
        } else {
            String defconfigKey = "";
            switch (adItem.getAdType()) {
                case SPLASH:
                    defconfigKey = HexDecryptUtils.decrypt(new byte[]{}, 213);
                    break;
                case REWARDVIDEOAD:
                case REWARDVIDEOAD2:
                    defconfigKey = Base64DecryptUtils.decrypt(new byte[]{}, 174);
                    break;
                case UNIFIED_INTERSTITIAL_FULLSCREEN:
                case INTERSTITIAL3_FULL:
                    defconfigKey = HexDecryptUtils.decrypt(new byte[]{}, 255);
                    break;
                case UNIFIED_INTERSTITIAL:
                case INTERSTITIAL3:
                    defconfigKey = Base64DecryptUtils.decrypt(new byte[]{}, 76);
                    break;
                case UNIFIED_BANNER:
                case Banner2:
                    defconfigKey = HexDecryptUtils.decrypt(new byte[]{}, 73);
                    break;
                case NATIVEUNIFIEDAD:
                case NATIVEEXPRESSAD:
                case EXPRESS2:
                    defconfigKey = HexDecryptUtils.decrypt(new byte[]{}, 225);
                    break;
            }
            int todayTimeout = SdkContext.getInstance().getConfig().getPosInt(adItem.getPosId(), defconfigKey, 26 * 60); // 1560
            if (todayTimeout > 0 && todayTimeout <= 10000) {
                realCfgTimeout = todayTimeout;
            } else if (todayTimeout > 10000) {
                realCfgTimeout = IntegerCache.getInstance().getInt(adItem.getConfigScope(), String.valueOf(todayTimeout), 26 * 60); // 1560
            }
        }
        return initMillis + (long) realCfgTimeout * 60 * 1000;
    }

    public static String getStoredValue(Context ctx) {
        if (ctx != null) {
            int flag = SdkContext.getInstance().getConfig().getInt(HexDecryptUtils.decrypt(new byte[]{}, 81), 0);
            if (flag == 1) {
                return PrefsHelper.getString2(HexDecryptUtils.decrypt(new byte[]{}, 165), "");
            }
        }

        return null;
    }

    public static boolean isTypeFortySix(int type) {
        return type == 46;
    }

    public static boolean isCode1000(JSONObject pkgObj) {
        return pkgObj != null && pkgObj.optInt(HexDecryptUtils.decrypt(new byte[]{}, 0)) == 1000;
    }

    public static boolean requestsSpecificPermission(Context ctx) {
        if (ctx == null) {
            return false;
        }
        if (permissionChecked == null) {
            synchronized (AdPluginUtils.class) {
                if (permissionChecked == null) {
                    permissionChecked = false;
                    String pkgName = ctx.getPackageName();
                    try {
                        String[] requestedPermissions = ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS).requestedPermissions;
                        if (requestedPermissions != null) {
                            for (String perm : requestedPermissions) {
                                if (Base64DecryptUtils.decrypt(new byte[]{}, 19).equals(perm)) {
                                    permissionChecked = true;
                                    break;
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // the permission stays marked as not requested
                    }
                }
            }
        }
        return permissionChecked;
    }

    public static boolean isTargetType(AdItem adItem) {
        return adItem == null ? false : isTypeThree(adItem.getProductType());
    }

    public static boolean isCode30(JSONObject pkgObj) {
        return pkgObj != null && pkgObj.optInt(HexDecryptUtils.decrypt(new byte[]{}, 240)) == 30;
    }

    public static boolean isFortySixEntity(AdItem adItem) {
        return adItem == null ? false : isTypeFortySix(adItem.getCreativeType());
    }

    @Deprecated
    public static boolean isType3Json(JSONObject jsonObject) {
        return jsonObject == null ? false : isTypeThree(jsonObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 207)));
    }

    public static boolean isSpecialEntity(AdItem adItem) {
        return adItem != null && (isFortySixEntity(adItem) || isTargetType(adItem));
    }

    @Deprecated
    public static boolean isFortySixJson(JSONObject jsonObject) {
        return jsonObject == null ? false : isTypeFortySix(jsonObject.optInt(HexDecryptUtils.decrypt(new byte[]{}, 173)));
    }

    @Deprecated
    public static boolean isDeprecatedSpecial(JSONObject jsonObject) {
        return isFortySixJson(jsonObject) || isType3Json(jsonObject);
    }

}
