/*
 * Looks up an installed app's versionName through PackageManager and reports each failure as event
 * 100192, with a distinct third argument from 1 to 5. getDefaultPackageVersion reads a sampling
 * rate from SDK settings, defaulting to 1000, and queries a fixed package name. Each failure path
 * logs and returns null. Only a missing package is sampled; the other failures are reported every
 * time.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.plugin.report.ReportSender;

import java.util.Random;

public class PackageVersionUtils {

  public static String getDefaultPackageVersion() {
    // The rate is out of 10000, so the default of 1000 reports about one in ten
    // NameNotFoundException cases.
    int samplingFrequency = SdkContext.getInstance().getSettings().getInteger(HexDecryptUtils.decrypt(new byte[]{}, 61), 1000);
    return getPackageVersion(Base64DecryptUtils.decrypt(new byte[]{}, 88), samplingFrequency);
  }

  public static String getPackageVersion(String packageName, int samplingFrequency) {
    // params starts empty, so the empty-name report with code 1 carries no package field; the
    // later reports include it.
    ReportParams params = new ReportParams();
    if (TextUtils.isEmpty(packageName)) {
      Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 148));
      // 上报包名为空
      ReportSender.report(100192, null, 1, params);
      return null;
    }
    params.put(Base64DecryptUtils.decrypt(new byte[]{},
        122), packageName);
    Context context = SdkContext.getInstance().getContext();
    if (context == null) {
      Logger2.log(Base64DecryptUtils.decrypt(new byte[]{},
          123) + packageName);
      // 上报 context 为空
      ReportSender.report(100192, null, 2, params);
      return null;
    }
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 219) + packageName);
        // 上报获取 PackageManager 为空
        ReportSender.report(100192, null, 3, params);
      } else {
        // With flags 0 this returns basic info only; a package that is not installed raises
        // NameNotFoundException, which is caught below.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        if (packageInfo != null) {
          // 获取到版本号，直接返回。后续不再上报
          return packageInfo.versionName;
        } else {
          Logger2.log(Base64DecryptUtils.decrypt(new byte[]{},
              213) + packageName);
          // 上报包信息为空
          ReportSender.report(100192, null, 4, params);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      String errorMessage = e.toString();
      Logger2.log(Base64DecryptUtils.decrypt(new byte[]{},
          151), errorMessage);
      // nextInt(10000) yields 0 to 9999, so a rate of 1000 lets 1000 of the 10000 values through,
      // which is 10%; a rate of 0 never reports and 10000 or more always does.
      if (new Random().nextInt(10000) < samplingFrequency) {
        // 上报 NameNotFoundException。抽样上报
        ReportSender.report(100192, null, 5, params);
      }
    }
    // Reached after the null PackageManager, null PackageInfo and not-found paths.
    return null;
  }
}
