package app.sdk.notice.util.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.core.common.AppHolder;
import app.sdk.core.core.notice.StyleConfig;
import app.sdk.core.common.sdk.ServiceRegistry;
import app.sdk.core.common.sdk.app.KeyConstants;
import app.sdk.core.common.util.AdManager;
import app.sdk.core.common.util.Logger2;
import app.sdk.core.common.util.Request;
import app.sdk.core.common.util.TaskRunner;

public class UnusedPlaceholder {

    private static String adKey = Base64DecryptUtils.decrypt(new byte[]{}, 169);
    private HashMap<String, HttpResponse> adInfo = new HashMap<String, HttpResponse>();
    private static UnusedPlaceholder instance;
    private Dialog closeAd;
    private TextView imageReady;
    private TextView failureCount;
    private Button pending;
    private HttpResponse frameBitmap;
    private boolean busy;
    private List<Integer> adList = new ArrayList<Integer>();
    private Object[] cacheManager;
    private Integer[] cache;

    public static UnusedPlaceholder getInstance() {
        if (instance == null) {
            instance = new UnusedPlaceholder();
        }
        return instance;
    }


    public static String getAdKey() {
        return adKey;
    }


    private void killTasks() {
        Activity mActivity = AppHolder.getInstance().getActivity();
        ActivityManager am = (ActivityManager) mActivity.getSystemService(HexDecryptUtils.decrypt(new byte[]{},85));
        if (Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            if (tasks != null) {
                for (ActivityManager.AppTask task : tasks) {
                    Logger2.d(adKey, Base64DecryptUtils.decrypt(new byte[]{},80) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }

            }
        }
        if ((mActivity != null) && (!mActivity.isFinishing())) {
            mActivity.finish();
        }
        System.exit(0);
    }


    public boolean checkResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.toString().contains(Base64DecryptUtils.decrypt(new byte[]{},178))) {
                    return !adInfo.isEmpty();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        Logger2.e(adKey, HexDecryptUtils.decrypt(new byte[]{},155));
        return false;
    }


    public void loadNext(final String message) {
        if (closeAd != null) {
            closeAd.dismiss();
        }
        parse(message);
        if (checkResponse(message) && (cache.length > 0)) {
            adList = new ArrayList<>(Arrays.asList(cache));
            frameBitmap = null;
            for (Map.Entry<String, HttpResponse> entry : adInfo.entrySet()) {
                if (entry.getValue().getId() == adList.get(0)) {
                    frameBitmap = entry.getValue();
                }
            }
            Logger2.d(adKey, HexDecryptUtils.decrypt(new byte[]{},153) + adList);
            adList.remove(0);
            cache = toIntegerArray(adList.toArray());
            Logger2.d(adKey, HexDecryptUtils.decrypt(new byte[]{},62) + cache);
            if (frameBitmap != null) {
                adInfo.remove(frameBitmap.getKey());
                Logger2.d(adKey, HexDecryptUtils.decrypt(new byte[]{},215) + frameBitmap.getKey() + Base64DecryptUtils.decrypt(new byte[]{},9) + frameBitmap.getShowMode());
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        // 1001: once, 1002: once a day, 1003: up to getCount() times
                        switch (frameBitmap.getShowMode()) {
                            case 1001:
                                if (!Request.check(getAdKey(), Base64DecryptUtils.decrypt(new byte[]{},181) + frameBitmap.getKey(), false)) {
                                    Request.save(getAdKey(), HexDecryptUtils.decrypt(new byte[]{},182) + frameBitmap.getKey(), true);
                                    AdManager.adSources(new Runnable() {
                                        @Override
                                        public void run() {
                                            showFrame(frameBitmap, message);
                                        }
                                    }, 1000L);
                                    break;
                                } else {
                                    loadNext(message);
                                    break;
                                }
                            case 1002:
                                int days = Request.getInt(getAdKey(), Base64DecryptUtils.decrypt(new byte[]{},29) + frameBitmap.getKey(), -1);
                                int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                                if ((days == -1) || (days != nowDay)) {
                                    Request.putInt(getAdKey(), Base64DecryptUtils.decrypt(new byte[]{},136) + frameBitmap.getKey(), nowDay);
                                    Logger2.d(getAdKey(), HexDecryptUtils.decrypt(new byte[]{},19) + Request.getInt(getAdKey(),  Base64DecryptUtils.decrypt(new byte[]{},8), 0));
                                    AdManager.adSources(new Runnable() {
                                        @Override
                                        public void run() {
                                            showFrame(frameBitmap, message);
                                        }
                                    }, 1000L);
                                } else {
                                    loadNext(message);
                                }
                                break;
                            case 1003:
                                int count = Request.getInt(getAdKey(), HexDecryptUtils.decrypt(new byte[]{},184) + frameBitmap.getKey(), 0);
                                if (count < frameBitmap.getCount()) {
                                    Request.putInt(getAdKey(), Base64DecryptUtils.decrypt(new byte[]{},76) + frameBitmap.getKey(), count + 1);
                                    Logger2.d(getAdKey(), Base64DecryptUtils.decrypt(new byte[]{},173) + Request.getInt(getAdKey(),  HexDecryptUtils.decrypt(new byte[]{},45) + frameBitmap.getKey(), 0));
                                    AdManager.adSources(new Runnable() {
                                        @Override
                                        public void run() {
                                            showFrame(frameBitmap, message);
                                        }
                                    }, 1000L);
                                } else {
                                    loadNext(message);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }

    public void showFrame(final HttpResponse response, final String message) {
        final Activity mActivity = AppHolder.getInstance().getActivity();
        if ((mActivity == null) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1))
            return;
        if ((mActivity == null) || (mActivity.isFinishing()) || (mActivity.isDestroyed())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(Base64DecryptUtils.decrypt(new byte[]{},50), response.getKey());
        map.put(HexDecryptUtils.decrypt(new byte[]{},114), HexDecryptUtils.decrypt(new byte[]{},12));
        showAd(mActivity, map);
        StyleConfig.getInstance().getAdKey(mActivity);
        closeAd = new Dialog(mActivity, R.style.ofs);
        closeAd.setCancelable(false);
        closeAd.setCanceledOnTouchOutside(false);
        RelativeLayout frame;
        if (StyleConfig.getInstance().getStyle() == 0) {
            frame = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.g4n, null);
        } else {
            frame = (RelativeLayout) mActivity.getLayoutInflater().inflate(R.layout.hkm, null);
        }
        failureCount = (TextView) frame.findViewById(R.id.xf3);
        imageReady = (TextView) frame.findViewById(R.id.s4c);
        pending = (Button) frame.findViewById(R.id.j1o);
        failureCount.setText(response.getName());
        imageReady.setText(response.getTitle());
        failureCount.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (response.getType() == 1) {
            pending.setText(R.string.ryt);
        } else if (response.getType() == 2) {
            pending.setText(R.string.h3i);
        }
        pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (response.getType() == 1) {
                    killTasks();
                } else if (response.getType() == 2) {
                    loadNext(message);
                }
                closeAd.cancel();
            }
        });
        closeAd.setContentView(frame, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout llContainer = (LinearLayout) frame.findViewById(R.id.ll_container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.height = -2;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        llContainer.setLayoutParams(params);
        closeAd.show();
    }

    public static void showAd(Context context, HashMap<String, String> map) {
        KeyConstants mKeyConstants = ServiceRegistry.keyConstants;
        if (mKeyConstants != null)
            mKeyConstants.show(context, HexDecryptUtils.decrypt(new byte[]{},184), map);
    }

    public Integer[] toIntegerArray(Object[] temp) {
        Integer[] cache = new Integer[temp.length];
        for (int i = 0; i < temp.length; i++) {
            cache[i] = (Integer) temp[i];
        }
        return cache;

    }

    private void parse(String data) {
        if (busy) {
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.toString().contains(Base64DecryptUtils.decrypt(new byte[]{98, 119, 66, 110, 68, 109, 65, 117, 81, 84, 86, 99, 80, 49, 111, 61, 10}, 3))) {
                    JSONObject adsObject = jsonObject.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{},208));
                    JSONArray adsList = adsObject.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{},51));
                    Logger2.d(adKey, Base64DecryptUtils.decrypt(new byte[]{},168) + adsList.length());
                    for (int i = 0; i < adsList.length(); i++) {
                        HttpResponse mHttpResponse = new HttpResponse();
                        JSONObject responseData = adsList.optJSONObject(i);
                        mHttpResponse.setKey(responseData.optString(HexDecryptUtils.decrypt(new byte[]{},126), Base64DecryptUtils.decrypt(new byte[]{},6)));
                        mHttpResponse.setName(responseData.optString(Base64DecryptUtils.decrypt(new byte[]{},197), ""));
                        mHttpResponse.setTitle(responseData.optString(HexDecryptUtils.decrypt(new byte[]{},45), Base64DecryptUtils.decrypt(new byte[]{},91)));
                        mHttpResponse.setId(Integer.parseInt(responseData.optString(HexDecryptUtils.decrypt(new byte[]{},5), Base64DecryptUtils.decrypt(new byte[]{},59))));
                        int adName = Integer.parseInt(responseData.optString(HexDecryptUtils.decrypt(new byte[]{},201), Base64DecryptUtils.decrypt(new byte[]{},183)));
                        mHttpResponse.setShowMode(adName);
                        if (adName == 1003) {
                            mHttpResponse.setCount(Integer.parseInt(responseData.optString(Base64DecryptUtils.decrypt(new byte[]{},192), Base64DecryptUtils.decrypt(new byte[]{},236))));
                        }
                        mHttpResponse.setType(Integer.parseInt(responseData.optString(HexDecryptUtils.decrypt(new byte[]{},132), Base64DecryptUtils.decrypt(new byte[]{},103))));
                        adInfo.put(responseData.optString(Base64DecryptUtils.decrypt(new byte[]{},18), Base64DecryptUtils.decrypt(new byte[]{},108)), mHttpResponse);
                        this.adList.add(Integer.parseInt(responseData.optString(Base64DecryptUtils.decrypt(new byte[]{},192), HexDecryptUtils.decrypt(new byte[]{},89))));
                    }
                    this.cacheManager = adList.toArray();
                    cache = toIntegerArray(cacheManager);
                    Logger2.d(adKey, Base64DecryptUtils.decrypt(new byte[]{},96) + cacheManager.length + HexDecryptUtils.decrypt(new byte[]{},160) + cache.length);
                    // sort descending
                    for (int i = 0; i < this.cache.length; i++) {
                        for (int j = i + 1; j < this.cache.length; j++) {
                            if (this.cache[i] < this.cache[j]) {
                                Integer temp = this.cache[i];
                                this.cache[i] = this.cache[j];
                                this.cache[j] = temp;
                            }
                        }
                    }
                }
            } catch (JSONException e) { 
                e.printStackTrace();
            }
        }
        busy = true;
    }
}
