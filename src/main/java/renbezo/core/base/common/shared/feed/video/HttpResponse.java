/*
 * Renders a feed video ad and drives its lifecycle. createView inflates a layout, binds the video
 * player and reports a VIEW event. show stores the activity, container and listener, registers
 * activity lifecycle callbacks and posts a ShowAdTask to a main-thread Handler, whose onAdShow
 * callback leads to reportShow. Player callbacks send clicks through AdClickHandler and
 * AdEventReporter and pass playback and close events to the FeedInteractionListener. Fields such
 * as adInfo, cacheManager and failureCount are shared state that createView fills, so it should
 * run before any click is reported; close and destroy undo the setup.
 */
package renbezo.core.base.common.shared.feed.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.miui.zeus.mimo.sdk.utils.error.MimoAdError;
import com.miui.zeus.mimo.sdk.video.feed.FeedVideoView;
import com.miui.zeus.mimo.sdk.view.EventRecordFrameLayout;

import renbezo.core.base.common.shared.click.AdClickHandler;
import renbezo.core.base.common.shared.report.AdEventReporter;
import renbezo.core.base.common.shared.task.ShowAdTask;
import ads.sdk.internal.core.impl.common.LaunchActivityHolder;
import adsdk.ads.mimo.sdk.core.utils.report.AdReporter;
import adsdk.core.internal.common.support.utils.AdSlot;
import adsdk.core.internal.common.support.utils.CodeLookup;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.shared.base.common.util.Logger3;

public class HttpResponse {
    public Activity getAdKey;//获取广告的Activity
    public Handler pending;//渲染广告的Handler
    public ViewGroup skipView;//广告布局容器
    public BaseAdInfo adInfo;//需要展示广告的数据实体
    //声明视图
    public FeedVideoView cacheManager;
    public EventRecordFrameLayout failureCount;//记录广告触摸事件坐标的View
    public View cache;//广告渲染的布局
    /**
     * Set once registration starts, so registerLifecycle registers its callbacks at most once per
     * instance; nothing shown sets it back to false.
     */
    public boolean frameBitmap = false;
    /**
     * Mute flag handed to the player in bindViews; it starts true, and setMute updates it so that
     * a player built later picks up the latest value.
     */
    public boolean closeAd = true;
    //声明生命周期
    public Application.ActivityLifecycleCallbacks rootView;
    //声明广告信息的处理器
    public AdEventReporter<BaseAdInfo> eventReporter;
    public AdClickHandler<BaseAdInfo> clickHandler;
    //声明广告监听器
    public FeedAd.FeedInteractionListener imageReady;

    /**
     * Kept so that destroy can remove it from the Handler queue if it has not yet run.
     */
    public ShowAdTask busy; //渲染布局Task
    //构造器
    public HttpResponse() {
        final Context context = AppContextHolder.getContext();
        // The reporter is built first because the click handler on the next line takes it as a
        // dependency.
        eventReporter = new AdEventReporter<>(context, Base64DecryptUtils.decrypt(new byte[]{}, 115));
        clickHandler = new AdClickHandler<>(context, eventReporter);
        // Bound to the main looper, so tasks posted through it run on the UI thread, where view
        // work must happen.
        pending = new Handler(Looper.getMainLooper());
    }



    //用户向外调用的除show外的Api控制广告静音的方法
    public void setMute(boolean isMuteOpen) {
        if (cacheManager != null) {
            cacheManager.setVideoMute(isMuteOpen);
        }
        // Stored even when no player exists yet, so a later bindViews applies the same setting.
        closeAd = isMuteOpen;
    }

    //关闭广告的方法
    public final void close() {
        // Order matters: the listener is told first, then the views are cleared, then CLOSE is
        // reported, and only afterwards does destroy release the click handler and callbacks.
        Logger3.info(Base64DecryptUtils.decrypt(new byte[]{}, 29), Base64DecryptUtils.decrypt(new byte[]{}, 254));
        if (imageReady != null) {
            imageReady.onAdClosed();//回调广告状态，关闭广告
        }
        if (skipView != null) {
            skipView.removeAllViews();//移除所有视图
        }
        //上报关闭事件
        reportEvent(AdEvent.CLOSE);
        //注销广告生命周期
        destroy();
    }

    public final void reportEvent(AdEvent event) {
        Object[] args = {HexDecryptUtils.decrypt(new byte[]{}, 216), event.name(), HexDecryptUtils.decrypt(new byte[]{}, 177), event.value()};
        Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{}, 171), args);
        // A CLICK event also sends the touch data recorded by failureCount, which is only set by
        // bindViews; every other event sends just the event and adInfo.
        if (event == AdEvent.CLICK) {
            eventReporter.onClick(event, adInfo, failureCount.getViewEventInfo());
        } else {
            eventReporter.onEvent(event, adInfo);
        }
    }


    public final void bindViews() {

        // Inflation and both lookups go through resource ids resolved by name at runtime, so a
        // missing or mistyped id surfaces as an exception that createView catches.
        cache = AdSlot.inflateView(AppContextHolder.getContext(),
                CodeLookup.layoutId(Base64DecryptUtils.decrypt(new byte[]{}, 67)));  //inflate布局文件
        failureCount = (EventRecordFrameLayout) AdSlot.findView(cache,
                CodeLookup.viewId(Base64DecryptUtils.decrypt(new byte[]{}, 203))); //查找事件记录容器
        //初始化播放器
        cacheManager = (FeedVideoView) AdSlot.findView(cache,
                CodeLookup.viewId(Base64DecryptUtils.decrypt(new byte[]{}, 33))
        );
        //设置声音
        cacheManager.setVideoMute(closeAd); //设置播放器的音频
        //设置广告数据
        cacheManager.a(adInfo);
        //设置广告回调监听，对播放状态和点击事件还有广告关闭做响应处理
        cacheManager.setInteractionListener(new FeedVideoView.f() {
            @Override
            public void a(View view) {
                //播放器广告View的点击事件
                ClickAreaType type = AdSlot.getClickType(view);//获取点击的控件
                // Clicks that the handler rejects for this ad and click area stop here, so no
                // click is reported and the listener is not called.
                if (!clickHandler.canClick(adInfo, type)) {
                    return;
                }
                Logger3.info(HexDecryptUtils.decrypt(new byte[]{}, 99), HexDecryptUtils.decrypt(new byte[]{}, 211));
                // The handler acts first, then the event is reported with the recorded touch data,
                // and only then is the app's listener notified.
                clickHandler.onClick(adInfo, type);//回调点击控件
                reportEvent(AdEvent.CLICK);//上报点击事件数据
                if (imageReady != null) {
                    imageReady.onAdClick();
                }
            }

            @Override
            public void a() {
                //播放器广告的关闭事件
                close();
            }

            @Override
            public void onVideoStart() {
                if (imageReady != null) {
                    imageReady.onVideoStart(); //回调视频开始播放
                }

            }

            @Override
            public void onVideoResume() {
                if (imageReady != null) {
                    imageReady.onVideoResume(); //回调视频继续播放
                }
            }

            @Override
            public void onVideoPause() {
                if (imageReady != null) {
                    imageReady.onVideoPause(); //回调视频暂停播放
                }
            }
        });

    }

    public void show(Activity activity, ViewGroup container, BaseAdInfo adInfo, FeedAd.FeedInteractionListener imageReady) {
        Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{}, 150), Base64DecryptUtils.decrypt(new byte[]{}, 15), adInfo == null ? "" : adInfo.getUpId());
        //将广告数据实体类赋值给变量
        this.adInfo = adInfo;
        //将广告容器传递给变量
        this.getAdKey = activity;
        this.skipView = container;
        this.imageReady = imageReady;
        //注册activity生命周期(用于提供广告暂停、广告继续的响应)
        registerLifecycle();
        //主线程开始渲染布局和数据
        busy = new ShowAdTask(pending, container, new ShowAdTask.ShowListener() {
            @Override
            public void onAdShow() {
                reportShow();
            }
        });
        // show builds a new task object on every call, so the removal only matters for that same
        // object.
        pending.removeCallbacks(busy);
        //将视频广告加载任务添加到主线程队列中
        pending.post(busy);
    }

    /**
     * 注册activity生命周期
     */
    public final void registerLifecycle() {
        //未注册过才注册
        if (!frameBitmap) {
            //广告数据不为空并且不是视频，返回
            if (adInfo != null && !adInfo.isVideoAd()) {
                // A non-null ad that is not a video returns before frameBitmap is set, so a later
                // call can still register; a null adInfo falls through and registers.
                return;
            }
            // The flag is set before the Application lookup, so if no Application is found, later
            // calls do not try again.
            frameBitmap = true;
            Application application = AppContextHolder.getApplication();
            if (application == null) {
                Logger3.warn(Base64DecryptUtils.decrypt(new byte[]{}, 118), HexDecryptUtils.decrypt(new byte[]{}, 169));
                return;
            }
            // Activities are matched by canonical class name, so a second instance of the same
            // Activity class also pauses, resumes or destroys this ad.
            final String name = getAdKey.getClass().getCanonicalName();
            //创建activity生命周期回调
            if (rootView == null) {
                rootView = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        if (cacheManager != null && adInfo.isVideoAd()) {
                            if (TextUtils.equals(name, activity.getClass().getCanonicalName())) {
                                //使播放器恢复播放
                                cacheManager.l();
                            }
                        }
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (cacheManager != null && adInfo.isVideoAd()) {
                            if (TextUtils.equals(name, activity.getClass().getCanonicalName())) {
                                cacheManager.i();
                            }
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Destroying the host activity triggers destroy, which unregisters this
                        // very callback object.
                        if (TextUtils.equals(name, activity.getClass().getCanonicalName())) {
                            //销毁广告
                            destroy();
                        }
                    }
                };
            }
            // Registered on the Application, so it receives callbacks for every activity and
            // relies on the name check above to filter them.
            application.registerActivityLifecycleCallbacks(rootView);
        }

    }

    public final void reportShow() {
        Logger3.info(HexDecryptUtils.decrypt(new byte[]{}, 71), HexDecryptUtils.decrypt(new byte[]{}, 225));
        if (imageReady != null) {
            imageReady.onAdShow();
        }
        // adInfo is dereferenced without a check, so reportShow assumes show or createView has
        // already set a non-null ad.
        AdReporter.report(adInfo.getUpId(), adInfo, Base64DecryptUtils.decrypt(new byte[]{}, 193), HexDecryptUtils.decrypt(new byte[]{}, 24), System.currentTimeMillis(), "");
    }

    public View createView(BaseAdInfo adInfo) {
        if (adInfo == null) {
            Logger3.warn(HexDecryptUtils.decrypt(new byte[]{}, 83), HexDecryptUtils.decrypt(new byte[]{}, 71));
            // For a null ad no view is built; the listener gets a render failure, and the caller
            // receives null.
            reportFailure();
            return null;
        }
        try {
            //为adInfo数据实体类设置活动类名
            this.adInfo = adInfo;
            // The launch activity from the shared holder is stored on the ad before binding, so
            // click handling can read it from adInfo.
            this.adInfo.setLaunchActivity(LaunchActivityHolder.getInstance().getLaunchActivity());
            //将各种视图进行初始化并绑定事件
            bindViews();
            //上报视图事件
            reportEvent(AdEvent.VIEW);
        } catch (Exception e) {
            Logger3.error(Base64DecryptUtils.decrypt(new byte[]{}, 93), Base64DecryptUtils.decrypt(new byte[]{}, 196), e);
            // If inflation succeeded but a later lookup or cast threw, cache still holds the
            // inflated view and is returned alongside the failure callback; if inflation itself
            // threw, the method returns null or a view from an earlier call.
            reportFailure();
        }
        return cache;
    }

    public void unregisterLifecycle() {
        Application application = AppContextHolder.getApplication();
        if (application == null) {
            Logger3.warn(Base64DecryptUtils.decrypt(new byte[]{}, 223), HexDecryptUtils.decrypt(new byte[]{}, 23));
            return;
        }
        if (rootView != null) {
            application.unregisterActivityLifecycleCallbacks(rootView);
            // Clearing rootView lets registerLifecycle build a fresh callback object, but only if
            // its frameBitmap check lets it through again.
            rootView = null;
        }
    }

    public void destroy() {
        //注销广告点击processor
        if (clickHandler != null) {
            clickHandler.release();
        }
        //移除队列中的广告初始化和渲染任务
        if (busy != null) {
            // Removes a ShowAdTask that has not run yet, so a destroyed ad does not render later.
            pending.removeCallbacks(busy);
        }
        //注销广告生命周期回调
        unregisterLifecycle();
        //将变量设置为null
        this.getAdKey = null;
    }

    public final void reportFailure() {
        Logger3.warn(Base64DecryptUtils.decrypt(new byte[]{}, 221), HexDecryptUtils.decrypt(new byte[]{}, 211));
        if (imageReady != null) {
            // Every render failure here carries the fixed ERROR_3001 code and message, whatever
            // the cause.
            MimoAdError error = MimoAdError.ERROR_3001;
            imageReady.onRenderFail(error.ERROR_CODE, error.ERROR_MSG);
        }
    }
}
