package com.xiaomi.gamecenter.sdk.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.EventBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.HBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.ItemBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.bean.PageBean;
import com.xiaomi.gamecenter.gamesdk.datasdk.datasdk.DataSDK;
import com.xiaomi.gamecenter.sdk.SdkInfo;
import com.xiaomi.gamecenter.sdk.log.DebugUtils;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 对外提供的上报数据类
 */
public class ReportData {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static String gameVersion;       // 游戏版本
    private static String appId;             // 游戏Id
    private static int sdkType = 2;                         // 容器类型
    private static String sdkJarVersion;          // SDK Jar版本

    static ConcurrentLinkedQueue<PageBean> plb;      // 队列缓存
    static EventBean eb;
    static HBean header;                                       // Shu Header信息实体；
    static PageBean pb;
    static PageBean lastPb;

    static final String TAG = Logger.DEF_TAG + HexDecryptUtils.decrypt(new byte[]{}, 129);

    private static String fuid;

    private static HandlerThread sThread = new HandlerThread(TAG);

    static {
        sThread.start();
    }

    private static Handler mHandler = new Handler(sThread.getLooper());

    /**
     * 初始化
     * @param context 上下文
     * @param appId 游戏 appId
     * @param sdkJarVersion sdk jar 版本
     * @param sdkNetVersion sdk net 版本
     * @param gameVersion 游戏版本
     */
    public static void init(Application context, String appId, String sdkJarVersion, String sdkNetVersion, String gameVersion) {
        if (PatchProxy.proxy(new Object[]{context, appId, sdkJarVersion, sdkNetVersion, gameVersion}, null, changeQuickRedirect, true, 1715, new Class[]{Application.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HBean bean = new HBean();
        try {
            DataSDK.setLogEnabled(DebugUtils.isDebug());  //输出shu日志到控制台
            DataSDK.initHeader(new HeaderProvider());
            bean.setSdkType(sdkType);
            bean.setAndroid(Build.VERSION.RELEASE);
            OSUtils.ROM rom = OSUtils.getRom();
            bean.setOs(rom.name()
                            + (rom.getBaseVersion() < 0 ? "" : Base64DecryptUtils.decrypt(new byte[]{}, 47) + rom.getBaseVersion())
                            + (rom.getVersion() != null ? Base64DecryptUtils.decrypt(new byte[]{}, 173) + rom.getVersion() : ""));
            Configuration config = context.getResources().getConfiguration();
            Locale locale = config.locale;
            bean.setLang(locale.getLanguage());
            bean.setRegion(locale.getCountry());
            bean.setTimeZone(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
            bean.setImeiMd5(SdkInfo.md5Id);
            bean.setImeiSha1(SdkInfo.socketHash);
            bean.setImeiSha2(SdkInfo.encryptedId);
            bean.setUa(SdkInfo.deviceInfo);
            bean.setOaid(SdkInfo.channelId);
            bean.setDevAppId(appId);
            bean.setSdkJarVersion(sdkJarVersion);
            bean.setSdkServiceVersion(sdkNetVersion);
            bean.setClientVersion(gameVersion);

            Logger.e(TAG, Base64DecryptUtils.decrypt(new byte[]{}, 231) + context);

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                DataSDK.initDataSDK(context, bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新公共头信息
     */
    static void initHeader() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        header.setLocalTime(System.currentTimeMillis());
        header.setNetwork(SdkInfo.networkType);
        header.setFuid(fuid);
        header.setSdkType(sdkType);
    }

    /**
     * 初始化
     * @param fuid 用户账户id
     */
    public static void setFuid(long fuid) {
        if (PatchProxy.proxy(new Object[]{new Long(fuid)}, null, changeQuickRedirect, true, 1714, new Class[]{long.class}, Void.TYPE).isSupported) {
            return;
        }
        ReportData.fuid = String.valueOf(fuid);
    }

    /**
     * 开启上报服务
     */
    public static void startEvent() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DataSDK.updataTraceId();
        plb = new ConcurrentLinkedQueue<>();
        header = DataSDK.getHeader();
    }

    /**
     * 开启上报服务
     * @param sdkType 容器类型
     */
    public static void startEvent(int sdkType) {
        if (PatchProxy.proxy(new Object[]{new Integer(sdkType)}, null, changeQuickRedirect, true, 1717, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DataSDK.updataTraceId();
        plb = new ConcurrentLinkedQueue<>();
        header = DataSDK.getHeader();
        ReportData.sdkType = sdkType;
    }

    /**
     * 上报x跳转事件
     * @param gk gk
     * @param gv gv
     */
    public static void createClickData(String gk, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, gv}, null, changeQuickRedirect, true, 1726, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, null, gv, null, null, null, null);
    }

    /**
     * 上报x跳转事件
     * @param gk gk
     * @param biz biz
     * @param gv gv
     */
    public static void createClickData(String gk, String biz, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv}, null, changeQuickRedirect, true, 1727, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, biz, gv, null, null, null, null);
    }

    /**
     * 上报跳转事件
     * @param gk gk
     * @param biz biz
     * @param pageId pageId
     * @param event event
     */
    public static void createClickData(String gk, String biz, String pageId, String event) {
        if (PatchProxy.proxy(new Object[]{gk, biz, pageId, event}, null, changeQuickRedirect, true, 1728, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, biz, null, null, pageId, event, null);
    }

    /**
     * 上报x跳转事件
     * @param gk     上报代码
     * @param biz    业务标识
     * @param gv     上级跳转代码
     * @param ts     跳转时间戳
     * @param pageId 页面id
     * @param event  事件
     * @param cpapi  api
     */
    public static void createClickData(String gk, String biz, String gv,
                                       String ts, String pageId, String event, String cpapi) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi}, null, changeQuickRedirect, true, 1718, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, biz, gv, ts, pageId, event, cpapi, null);
    }

    /**
     * 上报x跳转事件
     * @param gk      上报代码
     * @param biz     业务标识
     * @param gv      上级跳转代码
     * @param ts      跳转时间戳
     * @param pageId  页面id
     * @param event   事件
     * @param cpapi   api
     * @param bizList 溯源需要上报的数据
     */
    public static void createClickData(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi, List<ItemBean> bizList) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi, bizList}, null, changeQuickRedirect, true, 1719, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        mHandler.post(new ClickDataTask(gk, biz, gv, ts, pageId, event, cpapi, bizList));
    }

    /**
     * 上报x跳转事件
     * @param gk      上报代码
     * @param gv      上级跳转代码
     * @param bizList 溯源需要上报的数据
     */
    public static void createClickData(String gk, String gv, List<ItemBean> bizList) {
        if (PatchProxy.proxy(new Object[]{gk, gv, bizList}, null, changeQuickRedirect, true, 1725, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, null, gv, null, null, null, null, bizList);
    }


    /**
     * 上报v页面曝光事件
     * @param gk      上报代码
     * @param bizList 溯源需要上报的数据
     */
    public static void createViewData(String gk, List<ItemBean> bizList) {
        if (PatchProxy.proxy(new Object[]{gk, bizList}, null, changeQuickRedirect, true, 1733, new Class[]{String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, null, null, null, null, null, null, bizList);
    }

    /**
     * 上报v页面曝光事件
     * @param gk 上报代码
     */
    public static void createViewData(String gk) {
        if (PatchProxy.proxy(new Object[]{gk}, null, changeQuickRedirect, true, 1734, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, null, null, null, null, null, null);
    }

    /**
     * 上报v页面曝光事件
     * @param gk 上报代码
     * @param gv 跳转代码
     */
    public static void createViewData(String gk, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, gv}, null, changeQuickRedirect, true, 1735, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, null, gv, null, null, null, null);
    }

    /**
     * 上报v页面曝光事件
     * @param gk  上报代码
     * @param biz 业务标识
     * @param gv  跳转代码
     */
    public static void createViewData(String gk, String biz, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv}, null, changeQuickRedirect, true, 1730, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, biz, gv, null, null, null, null);
    }

    /**
     * 上报v页面曝光事件
     * @param gk     上报代码
     * @param biz    业务标识
     * @param pageId 页面id
     * @param event  事件
     */
    public static void createViewData(String gk, String biz, String pageId, String event) {
        if (PatchProxy.proxy(new Object[]{gk, biz, pageId, event}, null, changeQuickRedirect, true, 1731, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, biz, null, null, pageId, event, null);
    }

    /**
     * 上报v页面曝光事件
     * @param gk      上报代码
     * @param biz     业务标识
     * @param gv      上级跳转代码
     * @param ts      跳转时间戳
     * @param pageId  页面id
     * @param event   事件
     * @param cpapi   api
     */
    public static synchronized void createViewData(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi}, null, changeQuickRedirect, true, 1720, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, biz, gv, ts, pageId, event, cpapi, null);
    }

    /**
     * 上报v页面曝光事件
     * @param gk      上报代码
     * @param biz     业务标识
     * @param gv      上级跳转代码
     * @param ts      跳转时间戳
     * @param pageId  页面id
     * @param event   事件
     * @param cpapi   api
     * @param bizList 溯源需要上报的数据
     */
    public static synchronized void createViewData(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi, List<ItemBean> bizList) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi, bizList}, null, changeQuickRedirect, true, 1721, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        mHandler.post(new ViewDataTask(gk, biz, gv, ts, pageId, event, cpapi, bizList));
    }


    /**
     * 上报v页面曝光事件：游戏内通告
     * @param gk    上报代码
     * @param biz   业务标识
     * @param cpapi api
     * @param gv    跳转代码
     */
    public static void createNoticeViewData(String gk, String biz, String cpapi, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, biz, cpapi, gv}, null, changeQuickRedirect, true, 1732, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createViewData(gk, biz, gv, null, null, null, cpapi);
    }

    /**
     * 上报x跳转事件：游戏内通告
     * @param gk  上报代码
     * @param biz 业务标识
     * @param gv  跳转代码
     */
    public static void createNoticeClickData(String gk, String biz, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv}, null, changeQuickRedirect, true, 1729, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createClickData(gk, biz, gv, null, null, null, null);
    }

    /**
     * 上报b(后台)切换事件
     * @param gk      上报代码
     * @param biz     业务标识
     * @param gv      上级跳转代码
     * @param ts      时间戳（精确到毫秒）
     * @param pageId  页面id
     * @param event   事件
     * @param cpapi   api
     * @param bizList 溯源需要上报的数据
     */
    public static void createBackData(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi, List<ItemBean> bizList) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi, bizList}, null, changeQuickRedirect, true, 1724, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        mHandler.post(new BackDataTask(gk, biz, gv, ts, pageId, event, cpapi, bizList));
    }

    /**
     * 上报b(后台)切换事件
     * @param gk     上报代码
     * @param biz    业务标识
     * @param gv     上级跳转代码
     * @param ts     跳转时间戳
     * @param pageId 页面id
     * @param event  事件
     * @param cpapi  api
     */
    public static void createBackData(String gk, String biz, String gv, String ts, String pageId, String event, String cpapi) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv, ts, pageId, event, cpapi}, null, changeQuickRedirect, true, 1723, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createBackData(gk, biz, gv, ts, pageId, event, cpapi, null);
    }

    /**
     * 上报b切换事件：游戏内通告
     * @param gk     上报代码
     * @param biz    业务标识
     * @param gv     上级跳转代码
     */
    public static void createNoticeBackData(String gk, String biz, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, biz, gv}, null, changeQuickRedirect, true, 1737, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createBackData(gk, biz, gv, null, null, null, null);
    }

    /**
     * 上报b(后台)切换事件
     * @param gk gk
     * @param gv gv
     */
    public static void createBackData(String gk, String gv) {
        if (PatchProxy.proxy(new Object[]{gk, gv}, null, changeQuickRedirect, true, 1736, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        createBackData(gk, null, gv, null, null, null, null);
    }


    /**
     * 上报b(后台)切换事件
     * @param gk gk
     */
    public static void createBackData(String gk) {
        if (PatchProxy.proxy(new Object[]{gk}, null, changeQuickRedirect, true, 1738, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        createBackData(gk, null, null, null, null, null, null);
    }

    /**
     * 抗沉迷上报
     * @param gk gk
     * @param gv gv
     * @param biz biz
     */
    public static synchronized void createAntiData(String gk, String gv, long biz) {
        if (PatchProxy.proxy(new Object[]{gk, gv, new Long(biz)}, null, changeQuickRedirect, true, 1739, new Class[]{String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mHandler.post(new AntiDataTask(biz, gk, gv));
    }
}
