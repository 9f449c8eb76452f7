/*
 * Keeps an in-memory boolean for each package name. setFlag stores true, clearFlag stores false,
 * and queryFlag reads the value back after recording a statistics event. All three methods are
 * static and synchronized on the class, so calls from different threads run one at a time on the
 * shared map. The map lives only in static memory, and a package that was never set reads as
 * false.
 */
package com.xiaomi.gamecenter.sdk.ui;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackNumBean;

import java.util.HashMap;
import java.util.Map;

public class VerifyFlagCache {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Verification flag per package name
    */
   private static Map<String, Boolean> verifyFlags = new HashMap<String, Boolean>();
   private static boolean initialized = false;
   private static final String TAG = HexDecryptUtils.decrypt(new byte[]{}, 19);

   private VerifyFlagCache() {
   }

   /**
    * The first argument only chooses which event is recorded: 2094 with an event type when true,
    * 2092 with none when false. It does not change the returned value.
    */
   public synchronized static boolean queryFlag(boolean succeedListened, String qPackageName) {
      // Let an installed patch handle this call
      PatchProxyResult result = PatchProxy.a(
         new Object[]{succeedListened, qPackageName},
         null,
         changeQuickRedirect,
         true,
         1089,
         new Class[]{boolean.class, String.class},
         boolean.class
      );
      if (result.a) {
         return (Boolean)result.b;
      }

      if (succeedListened) {
         DataCollectFactory.getInstance()
            .trackNum(new OneTrackNumBean.Builder().num(2094).eventType(Base64DecryptUtils.decrypt(new byte[]{}, 138)).build());
      } else {
         DataCollectFactory.getInstance().trackNum(new OneTrackNumBean.Builder().num(2092).build());
      }

      Boolean flag = verifyFlags.get(qPackageName);
      // A package that was never set, or was set and then cleared, returns false. For example,
      // after setFlag("p") then clearFlag("p"), the map holds false for "p".
      return flag == null ? false : flag;
   }

   public synchronized static void setFlag(String qPackageName) {
      if (PatchProxy.a(new Object[]{qPackageName}, null, changeQuickRedirect, true, 1091, new Class[]{String.class}, Void.TYPE).a) {
         return;
      }

      verifyFlags.put(qPackageName, true);
   }

   public synchronized static void clearFlag(String qPackageName) {
      if (PatchProxy.a(new Object[]{qPackageName}, null, changeQuickRedirect, true, 1090, new Class[]{String.class}, Void.TYPE).a) {
         return;
      }

      // Stores false instead of removing the key, so the entry stays in the map.
      verifyFlags.put(qPackageName, false);
   }
}
