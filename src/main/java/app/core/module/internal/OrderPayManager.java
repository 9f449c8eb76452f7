package app.core.module.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.hz.ad.BaseAdLoader;
import com.payment.StatHelper;
import com.velvador.analytics.AnalyticsHub;
import com.deviceinfo.SdkConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.module.order.AdResult;
import app.net.client.model.Article;
import app.core.sdk.base.approve.ApproveHolder;
import app.core.sdk.base.approve.ui.ApproveDialog;
import app.core.sdk.base.manager.BaseManager;
import app.core.sdk.base.net.HttpRequester;
import app.core.sdk.base.util.Logger2;
import app.core.sdk.base.util.Logger3;
import app.core.sdk.base.util.Request;
import app.core.sdk.base.util.UrlParams;
import app.core.sdk.stat.event.EventConfig;

/**
 * 下单与支付相关逻辑处理
 */
public class OrderPayManager extends BaseManager {

    private HashMap<String, HashMap<String, String>> payInfoMaps = new HashMap<>();
    //临时
    private HashMap<String, String> orderTempInfo = new HashMap<>();
    private UnshippedCallback unshippedCallback = null;

    private HashMap<String, String> buildPayParams(
            int payType, int srcAmount, int count, String productId,
            String productName, int discount,
            String priceId, String tsAmt) {
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 193),
                Base64DecryptUtils.decrypt(new byte[]{}, 244));

        HashMap<String, String> temp = new HashMap<String, String>();

        String pType = payType + "";
        temp.put(Base64DecryptUtils.decrypt(new byte[]{}, 238), pType);

        String sAmt = srcAmount + "";
        temp.put(Base64DecryptUtils.decrypt(new byte[]{}, 34), sAmt);
        temp.put(Base64DecryptUtils.decrypt(new byte[]{}, 34), priceId);

        String count_1 = count + "";
        temp.put(HexDecryptUtils.decrypt(new byte[]{}, 175), count_1);

        temp.put(HexDecryptUtils.decrypt(new byte[]{}, 25), productId);

        temp.put(Base64DecryptUtils.decrypt(new byte[]{}, 187), productName);

        String realAmt = "";
        String strKey = "";
        if (discount != 0) {
            realAmt += (srcAmount / discount);
            strKey = HexDecryptUtils.decrypt(new byte[]{}, 146);
        } else {
            realAmt += srcAmount;
            strKey = Base64DecryptUtils.decrypt(new byte[]{}, 169);
        }
        temp.put(strKey, realAmt);

        String dstr = discount + "";
        strKey = Base64DecryptUtils.decrypt(new byte[]{}, 2);
        temp.put(strKey, dstr);

        String tsStr = "" + tsAmt;
        temp.put(HexDecryptUtils.decrypt(new byte[]{}, 151), tsStr);


        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 224),
                HexDecryptUtils.decrypt(new byte[]{}, 29));

        return temp;
    }

    public static OrderPayManager getInstance() {//$(公有方法)
        return (OrderPayManager) BaseManager.getInstance(OrderPayManager.class);
    }

    public void reportOrderState(String orderId, int state) {//$(公有方法)
        OrderRecord record = null;
        if (state == 0) {
            record = AppHolder.getInstance().getOrderRecord(orderId);
            if (record != null) {
                record.setState(0);
                ChannelManager.getInstance().storeOrder(record);
                return;
            } else {
                record = new OrderRecord();
                record.setChannel(HexDecryptUtils.decrypt(new byte[]{}, 86));
                record.setOrderId(orderId);
                record.setState(0);
                ChannelManager.getInstance().storeOrder(record);

                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 250), Base64DecryptUtils.decrypt(new byte[]{}, 23));
            }
        } else {
            record = AppHolder.getInstance().getOrderRecord(orderId);
            if (record != null) {
                record.setState(1);
                ChannelManager.getInstance().storeOrder(record);
                return;
            } else {
                record = new OrderRecord();
                record.setChannel(Base64DecryptUtils.decrypt(new byte[]{}, 183));
                record.setOrderId(orderId);
                record.setState(1);
                ChannelManager.getInstance().storeOrder(record);

                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 126), HexDecryptUtils.decrypt(new byte[]{}, 130));
            }
        }
    }


    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {//$(公有方法)
        ChannelManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    public void activityOnCreate(Activity activity) {//$(公有方法)
        ChannelManager.getInstance().activityOnCreate(activity);
    }

    public void activityOnDestroy(Activity activity) {//$(公有方法)
        ChannelManager.getInstance().activityOnDestroy(activity);
    }

    public void activityOnNewIntent(Intent intent) {//$(公有方法)
        ChannelManager.getInstance().activityOnNewIntent(intent);
    }

    public void activityOnPause(Activity activity) {//$(公有方法)
        ChannelManager.getInstance().activityOnPause(activity);
    }

    public void activityOnResume(Activity activity) {//$(公有方法)
        ChannelManager.getInstance().activityOnResume(activity);
    }

    public void activityOnStart(Activity activity) {//$(公有方法)
        ChannelManager.getInstance().activityOnStart(activity);
    }


    public void applicationAttachBaseContext(Application app, Context context) {//$(公有方法)
        ChannelManager.getInstance().applicationAttachBaseContext(app, context);
    }

    public void applicationOnCreate(Application app) {//$(公有方法)
        ChannelManager.getInstance().applicationOnCreate(app);
    }

    /**
     * 向服务端校验订单ID并记录订单状态
     */
    public void checkOrderId(final String orderId) {
        if (orderId.length() > 0) {
            new Thread() {
                @Override
                public void run() {
                    String url = SdkConfig.decryptText(Base64DecryptUtils.decrypt(new byte[]{}, 214), Base64DecryptUtils.decrypt(new byte[]{}, 222));
                    JSONObject postData = new JSONObject();
                    String keyOrder = Base64DecryptUtils.decrypt(new byte[]{}, 218);
                    try {
                        postData.put(keyOrder, orderId);
                        String requestUrl = url + UrlParams.addParam(postData.toString());

                        String result = new HttpRequester().execute(requestUrl).getBody();
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject html = new JSONObject(result);

                            if (html.has(HexDecryptUtils.decrypt(new byte[]{}, 212))
                                    && html.getString(Base64DecryptUtils.decrypt(new byte[]{}, 228)).equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 87))
                                    && html.has(Base64DecryptUtils.decrypt(new byte[]{}, 143))) {
                                JSONObject content = new JSONObject(html.getString(HexDecryptUtils.decrypt(new byte[]{}, 250)));
                                if (content.has(HexDecryptUtils.decrypt(new byte[]{}, 172))
                                        && content.getString(HexDecryptUtils.decrypt(new byte[]{}, 57)).equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 133))) {
                                    reportOrderState(orderId, 0);
                                    return;
                                }
                            } else {
                                Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 174), result);
                            }
                            reportOrderState(orderId, 1);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        }
    }

    public void clearOrderTempInfo() {//$(公有方法)
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 126), Base64DecryptUtils.decrypt(new byte[]{}, 27));

        orderTempInfo.clear();
    }

    public String consumeOrderLocked(final String orderId) {//$(公有方法)
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdResult record = AppHolder.getInstance().getAdResult(orderId);
                    if (record != null) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(HexDecryptUtils.decrypt(new byte[]{}, 133), record.getOrderId());
                            obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 29), record.getName());
                            obj.put(HexDecryptUtils.decrypt(new byte[]{}, 132), record.getTag());
                            obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 95), record.getSummary());
                            obj.put(HexDecryptUtils.decrypt(new byte[]{}, 33), record.getDate());
                            result[0] = obj.toString();
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        result[0] = "";
                    }
                } finally {
                    latch.countDown();
                }
            }
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        String r_result = Base64DecryptUtils.decrypt(new byte[]{}, 186) + result[0];
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 229), r_result);
        return result[0];
    }

    public FeeInfo getDefaultFeeInfo() {//$(公有方法)
        return getFeeInfo(getDefaultPayType());
    }

    public int getDefaultPayType() {//$(公有方法)
        return StatHelper.getPayType();
    }

    public FeeInfo getFeeInfo(int payType) {//$(公有方法)
        BaseAdLoader adLoader = ChannelManager.getInstance().getAdLoader(payType);
        if (adLoader != null) {
            return adLoader.getAdView();
        }
        return null;
    }

    public int getMarketType() {//$(公有方法)
        return StatHelper.getMarketType();
    }

    public HashMap<String, String> getOrderTempInfo() {//$(公有方法)
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 165), HexDecryptUtils.decrypt(new byte[]{}, 255));
        return orderTempInfo;
    }

    public HashMap<String, String> getPayGiftParam(String productId, boolean offline) {//$(公有方法)
        String info = Base64DecryptUtils.decrypt(new byte[]{}, 2) + productId;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 158), info);

        orderTempInfo.clear();

        if (payInfoMaps == null || (payInfoMaps != null && payInfoMaps.isEmpty())) {
            payInfoMaps = Request.loadMap(Base64DecryptUtils.decrypt(new byte[]{}, 155));

            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 92), HexDecryptUtils.decrypt(new byte[]{}, 185));

            if (payInfoMaps == null) {
                return null;
            }
        }

        HashMap<String, String> payInfo = payInfoMaps.get(productId);
        if (offline) {
            String offlineInfo = HexDecryptUtils.decrypt(new byte[]{}, 97) + productId;
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 240), offlineInfo);


            payInfoMaps.remove(productId);
            HashMap jobj = new HashMap<>();
            for (String pid : payInfoMaps.keySet()) {
                HashMap<String, String> mp = payInfoMaps.get(pid);
                jobj.put(pid, new JSONObject(mp));
            }
            Request.saveMap(Base64DecryptUtils.decrypt(new byte[]{}, 192), jobj);
        }

        String userInfo = HexDecryptUtils.decrypt(new byte[]{}, 42) + payInfoMaps.size();
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 252), userInfo);
        return payInfo;
    }

    public int getPayOperator() {//$(公有方法)
        return StatHelper.getPayOperator();
    }

    public String getUnshippedOrderList() {//$(公有方法)
        final CountDownLatch latch = new CountDownLatch(1);
        final String[] result = new String[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                List<Article> elements = AppHolder.getInstance().getUnshippedList();
                try {
                    if (elements == null || elements.size() == 0) {

                        obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 0), -1);
                        obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 19), new JSONArray());
                    } else {

                        JSONArray array = new JSONArray();


                        for (int i = 0; i < elements.size(); i++) {
                            JSONObject rec = new JSONObject();
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 24), elements.get(i).getName());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 145), elements.get(i).getTitle());
                            rec.put(HexDecryptUtils.decrypt(new byte[]{}, 81), elements.get(i).getAuthor());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 219), elements.get(i).getSummary());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 230), elements.get(i).getDate());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 73), elements.get(i).getTag());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 82), elements.get(i).getCode());

                            array.put(i, rec);
                        }

                        obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 242), 200);
                        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 206), array);
                    }
                    result[0] = obj.toString();

                } catch (JSONException ex) {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 144), Base64DecryptUtils.decrypt(new byte[]{}, 121) + ex.toString());
                } finally {
                    latch.countDown();
                }
            }
        });
        thread.start();
        try {
            latch.await();
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        String r_result = HexDecryptUtils.decrypt(new byte[]{}, 243) + result[0];
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 171), r_result);
        return result[0];
    }

    /**
     * 在子线程中获取未发货订单，结果通过回调返回
     */
    public void getUnshippedOrderListInThread() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                List<Article> elements = AppHolder.getInstance().getUnshippedList();
                try {
                    int code;
                    if (elements == null || elements.size() == 0) {

                        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 11), -1);
                        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 116), new JSONArray());
                        code = 0;
                    } else {

                        JSONArray array = new JSONArray();


                        for (int i = 0; i < elements.size(); i++) {
                            JSONObject rec = new JSONObject();
                            rec.put(HexDecryptUtils.decrypt(new byte[]{}, 114), elements.get(i).getName());
                            rec.put(HexDecryptUtils.decrypt(new byte[]{}, 150), elements.get(i).getTitle());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 173), elements.get(i).getAuthor());
                            rec.put(HexDecryptUtils.decrypt(new byte[]{}, 67), elements.get(i).getSummary());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 160), elements.get(i).getDate());
                            rec.put(Base64DecryptUtils.decrypt(new byte[]{}, 17), elements.get(i).getTag());
                            rec.put(HexDecryptUtils.decrypt(new byte[]{}, 137), elements.get(i).getCode());

                            array.put(i, rec);
                        }

                        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 22), 200);
                        obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 125), array);
                        code = 1;
                    }

                    Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 23), HexDecryptUtils.decrypt(new byte[]{}, 48) + obj.toString());
                    if (getUnshippedCallbackOf(OrderPayManager.this) != null) {
                        getUnshippedCallbackOf(OrderPayManager.this).onResult(code, obj.toString());
                    }

                } catch (JSONException ex) {
                    try {
                        obj = new JSONObject();
                        obj.put(Base64DecryptUtils.decrypt(new byte[]{}, 231), -1);
                        obj.put(HexDecryptUtils.decrypt(new byte[]{}, 193), new JSONArray());
                        if (getUnshippedCallbackOf(OrderPayManager.this) != null) {
                            getUnshippedCallbackOf(OrderPayManager.this).onResult(-1, obj.toString());
                        }
                    } catch (JSONException ex2) {
                        // 失败结果也无法构造时不再回调
                    }
                }
            }
        });
        thread.start();
    }

    public void init(Context context) {//$(公有方法)
        ChannelManager.getInstance().init(context);
    }

    public boolean isCertificationed() {//$(公有方法)
        return ChannelManager.getInstance().isCertificationed();
    }

    public boolean isExitGame() {//$(公有方法)
        return ChannelManager.getInstance().isExitGame();
    }

    public boolean isMoreGame() {//$(公有方法)
        return ChannelManager.getInstance().isMoreGame();
    }

    public boolean openAppraise() {//$(公有方法)
        return ChannelManager.getInstance().openAppraise();
    }

    public void openCertification(ChannelManager.CertificationListener listener) {//$(公有方法)
        ChannelManager.getInstance().openCertification(listener);
    }

    public void openExitGame() {//$(公有方法)
        ChannelManager.getInstance().openExitGame();
    }

    public boolean openMarket(String packageName) {//$(公有方法)
        return ChannelManager.getInstance().openMarket(packageName);
    }

    public void openMoreGame() {//$(公有方法)
        ChannelManager.getInstance().openMoreGame();
    }

    public void orderPay(int payType) {//$(公有方法)
        orderPay(payType, "");
    }

    public void orderPay(int payType, int amount) {//$(公有方法)
        orderPay(payType, amount, getDefaultPayType(), "");
    }

    public void orderPay(int payType, int amount, int count, String productId) {//$(公有方法)
        StatHelper.submitOrder(payType, amount, count, productId, "");
    }

    public void orderPay(int payType, int amount, int count, String productId, String productName) {//$(公有方法)
        StatHelper.submitOrder(payType, amount, count, productId, productName);
    }

    public void orderPay(int payType, int sAmt, int count, String productId, String productName, int discount, String priceId, String tsAmt, String desc, String ext1) {
        Log.d(HexDecryptUtils.decrypt(new byte[]{}, 133),
                HexDecryptUtils.decrypt(new byte[]{}, 232)
        );

        orderTempInfo = buildPayParams(payType, sAmt, count, productId, productName, discount, priceId, tsAmt);
        HashMap<String, String> tmp = new HashMap<String, String>();

        String item1 = SdkConfig.getAppKey();
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 100), item1);
        String item2 = SdkConfig.getAppInfo();
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 99), item2);
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 58), productId);
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 128), productName);
        String item3 = sAmt + "";
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 170), item3);
        String item4 = discount + "";
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 231), item4);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 129), tsAmt);
        String item5 = count + "";
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 221), item5);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 170), priceId);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 0), ext1);

        String ts = String.valueOf(System.currentTimeMillis());
        orderTempInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 190), ts);
        AnalyticsHub.getInstance().event(EventConfig.getInstance().getEventName(), Base64DecryptUtils.decrypt(new byte[]{}, 25), tmp);

        setTradeIdListener(new ChannelManager.PayCallback() {
            @Override
            public void onResult(OrderRecord record) {
                String orderId = record.getOrderId();
                String r_you = HexDecryptUtils.decrypt(new byte[]{}, 143) + orderId;
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 148), r_you);

                if (orderId != null && orderId.length() > 1) {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 78), HexDecryptUtils.decrypt(new byte[]{}, 124));
                    if (OrderPayManager.getTempInfoOf(OrderPayManager.this) != null
                            && !OrderPayManager.getTempInfoOf(OrderPayManager.this).isEmpty()) {
                        OrderPayManager.getTempInfoOf(OrderPayManager.this).put(Base64DecryptUtils.decrypt(new byte[]{}, 80), orderId);
                        String r_water = HexDecryptUtils.decrypt(new byte[]{}, 130) + orderId;
                        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 177), r_water);
                        OrderPayManager manager = OrderPayManager.this;
                        manager.putPayMap(orderId, OrderPayManager.getTempInfoOf(manager));
                    }
                }
            }

            @Override
            public void onFail() {
            }
        });

        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 73), HexDecryptUtils.decrypt(new byte[]{}, 160));
        orderPay(payType, desc);
    }

    public void orderPay(int payType, int amount, String productId) {//$(公有方法)
        orderPay(payType, amount, getDefaultPayType(), productId);
    }

    public void orderPay(int payType, String productId) {//$(公有方法)
        FeeInfo info = getDefaultFeeInfo();
        if (info != null) {
            FeeInfo.FeeItem dinfo = info.getFeeItem(payType);
            if (dinfo != null) {
                orderPay(payType, dinfo.getAmount(), getDefaultPayType(), productId);
            }
        }
    }

    public void orderPay(int payType, HashMap<String, String> attrs) {//$(公有方法)
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 111), Base64DecryptUtils.decrypt(new byte[]{}, 208));

        String feeIdString = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 19)) == null ? Base64DecryptUtils.decrypt(new byte[]{}, 155) : attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 0));
        int feeId = Integer.parseInt(feeIdString);
        String feeIdLog = HexDecryptUtils.decrypt(new byte[]{}, 112) + feeId;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 61), feeIdLog);

        String amountString = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 202)) == null ? Base64DecryptUtils.decrypt(new byte[]{}, 160) : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 53));
        int amount = Integer.parseInt(amountString);
        String amountLog = Base64DecryptUtils.decrypt(new byte[]{}, 33) + amount;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 156), amountLog);

        String countString = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 159)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 114));
        int count = Integer.parseInt(countString);
        String countLog = Base64DecryptUtils.decrypt(new byte[]{}, 106) + count;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 172), countLog);

        String productId = attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 17)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 229));
        String productIdLog = HexDecryptUtils.decrypt(new byte[]{}, 115) + productId;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 142), productIdLog);

        String productName = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 83)) == null ? "" : attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 64));

        String discountString = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 21)) == null ? Base64DecryptUtils.decrypt(new byte[]{}, 1) : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 184));
        int discount = Integer.parseInt(discountString);
        String discountLog = Base64DecryptUtils.decrypt(new byte[]{}, 41) + discount;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 75), discountLog);

        String priceId = attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 139)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 135));
        String priceIdLog = HexDecryptUtils.decrypt(new byte[]{}, 188) + priceId;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 113), priceIdLog);

        String tsAmt = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 159)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 204));
        String tsAmtLog = HexDecryptUtils.decrypt(new byte[]{}, 181) + tsAmt;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 57), tsAmtLog);

        String remark = attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 215)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 202));
        String remarkLog = HexDecryptUtils.decrypt(new byte[]{}, 195) + remark;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 227), remarkLog);

        String currencyDescription = attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 93)) == null ? "" : attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 247));
        String currencyDescriptionLog = Base64DecryptUtils.decrypt(new byte[]{}, 169) + currencyDescription;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 17), currencyDescriptionLog);

        String memo = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 152)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 118));
        String memoLog = Base64DecryptUtils.decrypt(new byte[]{}, 224) + memo;
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 158), memoLog);

        String comment = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 226)) == null ? "" : attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 61));
        String commentLog = HexDecryptUtils.decrypt(new byte[]{}, 231) + comment;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 247), commentLog);

        String source = attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 194)) == null ? Base64DecryptUtils.decrypt(new byte[]{}, 83) : attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 239));
        String sourceLog = HexDecryptUtils.decrypt(new byte[]{}, 113) + source;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 119), sourceLog);

        String extParams = attrs.get(Base64DecryptUtils.decrypt(new byte[]{}, 196)) == null ? "" : attrs.get(HexDecryptUtils.decrypt(new byte[]{}, 229));
        String extParamsLog = HexDecryptUtils.decrypt(new byte[]{}, 219) + extParams;
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 21), extParamsLog);

        if (payType == 0) {
            String some = Base64DecryptUtils.decrypt(new byte[]{}, 231) + payType;
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 231), some);

        } else {
            String some = Base64DecryptUtils.decrypt(new byte[]{}, 26) + payType;
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 101), some);
            FeeInfo info = getDefaultFeeInfo();
            if (info != null) {
                FeeInfo.FeeItem dinfo = info.getFeeItem(feeId);
                if (dinfo == null) {
                    Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 87), Base64DecryptUtils.decrypt(new byte[]{}, 77));
                    return;
                }
                amount = dinfo.getAmount();
                String feeProductId = dinfo.getProductId();
                String amountValue = Integer.toString(amount);
                attrs.put(HexDecryptUtils.decrypt(new byte[]{}, 236), amountValue);
                attrs.put(HexDecryptUtils.decrypt(new byte[]{}, 130), feeProductId);
                if (currencyDescription == null || currencyDescription.length() <= 0) {
                    String currency = dinfo.getCurrency();
                    attrs.put(Base64DecryptUtils.decrypt(new byte[]{}, 65), currency);
                }
            }
        }

        orderTempInfo = buildPayParams(feeId, amount, count, productId, productName, discount, priceId, tsAmt);

        HashMap<String, String> tmp = new HashMap<String, String>();
        String o = SdkConfig.getAppKey();
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 237), o);
        String j = SdkConfig.getAppInfo();
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 125), j);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 216), productId);
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 131), productName);
        String amountText = "" + amount;
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 182), amountText);
        String discountText = "" + discount;
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 213), discountText);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 45), tsAmt);
        String countText = "" + count;
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 4), countText);
        tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 235), priceId);
        tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 252), source);
        if (extParams != null && extParams.length() > 0) {
            try {
                tmp.putAll(Request.parseMap(extParams));
                orderTempInfo.put(Base64DecryptUtils.decrypt(new byte[]{}, 112), extParams);
            } catch (Exception ex) {
                String errorInfo = Base64DecryptUtils.decrypt(new byte[]{}, 155) + ex.toString();
                Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 102), errorInfo);
            }
        }

        String ts = String.valueOf(System.currentTimeMillis());
        orderTempInfo.put(HexDecryptUtils.decrypt(new byte[]{}, 31), ts);

        AnalyticsHub.getInstance().event(EventConfig.getInstance().getEventName(), HexDecryptUtils.decrypt(new byte[]{}, 55), tmp);

        setTradeIdListener(new ChannelManager.PayCallback() {
            @Override
            public void onResult(OrderRecord record) {
                String orderId = record.getOrderId();
                if (orderId != null && orderId.length() > 1) {
                    if (OrderPayManager.getTempInfoOf(OrderPayManager.this) != null
                            && !OrderPayManager.getTempInfoOf(OrderPayManager.this).isEmpty()) {
                        OrderPayManager.getTempInfoOf(OrderPayManager.this).put(HexDecryptUtils.decrypt(new byte[]{}, 58), orderId);
                        OrderPayManager manager = OrderPayManager.this;
                        manager.putPayMap(orderId, OrderPayManager.getTempInfoOf(manager));
                    }
                }
            }

            @Override
            public void onFail() {
            }
        });

        orderPay(new HashMap<String, Object>(attrs));
    }

    public void orderPay(Map<String, Object> info) {//$(公有方法)
        if (info != null) {
            if (!info.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 66))) {
                Integer cur = getDefaultPayType();
                info.put(Base64DecryptUtils.decrypt(new byte[]{}, 141), cur);
            }
            StatHelper.reportJson(new JSONObject(info).toString());
        }
    }

    public void putPayMap(String orderId, HashMap<String, String> orderTempInfo) {
        Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 98), HexDecryptUtils.decrypt(new byte[]{}, 226));
        if (payInfoMaps == null || (payInfoMaps != null && payInfoMaps.isEmpty())) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 2), Base64DecryptUtils.decrypt(new byte[]{}, 53));
            payInfoMaps = Request.loadMap(HexDecryptUtils.decrypt(new byte[]{}, 185));

            if (payInfoMaps == null) {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 234), HexDecryptUtils.decrypt(new byte[]{}, 156));
                payInfoMaps = new HashMap<String, HashMap<String, String>>();
            } else {
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 209), HexDecryptUtils.decrypt(new byte[]{}, 81));
            }
        }

        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 245), Base64DecryptUtils.decrypt(new byte[]{}, 70));

        HashMap<String, String> mapClone = (HashMap<String, String>) orderTempInfo.clone();
        payInfoMaps.put(orderId, mapClone);


        HashMap _tmp = new HashMap<>();
        for (String key : payInfoMaps.keySet()) {
            HashMap<String, String> map = payInfoMaps.get(key);
            _tmp.put(key, new JSONObject(map));
        }
        if (!_tmp.isEmpty()) {
            Request.saveMap(HexDecryptUtils.decrypt(new byte[]{}, 207), _tmp);
        }
    }

    public static HashMap getTempInfoOf(OrderPayManager m) {
        return m.orderTempInfo;
    }

    public void setCCertificationListener(ChannelManager.CertificationListener listener) {//$(公有方法)
        ChannelManager.getInstance().setCCertificationListener(listener);
    }

    public void setGameExitCallback(Runnable callback) {//$(公有方法)
        ChannelManager.getInstance().setExitCallback(callback);
    }

    public void setOpenExitGameCallback(Runnable callback) {//$(公有方法)
        ChannelManager.getInstance().setOpenExitGameCallback(callback);
    }

    public void setPayResultCallback(ChannelManager.ChannelCallback callback) {//$(公有方法)
        StatHelper.setPayResultCallback(callback);
    }

    public void setTradeIdListener(ChannelManager.PayCallback listener) {//$(公有方法)
        StatHelper.setTradeIdListener(listener);
    }

    public void setUnshippedCallback(UnshippedCallback callback) {
        this.unshippedCallback = callback;
    }

    public static UnshippedCallback getUnshippedCallbackOf(OrderPayManager m) {
        return m.unshippedCallback;
    }


    public void setvivoPrivilegeGame(final Runnable callback) {
        Logger3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ChannelManager.getInstance().setvivoPrivilegeGame(callback);
            }
        });
    }

    public void showApproveCommonDialog() {
        ApproveDialog dialog = ApproveHolder.currentDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showPayFailDialog(Context context, final OrderRecord record) {

        final PayFailDialog dialog = new PayFailDialog(context);
        BaseAdLoader adLoaderOfThreeElements = ChannelManager.getInstance().getAdLoader(11);
        BaseAdLoader adLoaderOfScoreFee = ChannelManager.getInstance().getAdLoader(10);
        final String orderNo = record.getOrderNo();
        final HashMap<String, String> payMap = OrderRecord.getTempMap(record);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> orderTempInfo = getOrderTempInfo();
                if (orderTempInfo != null && !orderTempInfo.isEmpty()) {
                    HashMap tmp = new HashMap<>();
                    String o = SdkConfig.getAppKey();
                    tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 46), o);
                    String j = SdkConfig.getAppInfo();
                    tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 164), j);
                    Object firstValue = orderTempInfo.get(HexDecryptUtils.decrypt(new byte[]{}, 129));
                    tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 253), firstValue);
                    Object secondValue = orderTempInfo.get(Base64DecryptUtils.decrypt(new byte[]{}, 157));
                    tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 36), secondValue);
                    Object thirdValue = orderTempInfo.get(HexDecryptUtils.decrypt(new byte[]{}, 49));
                    tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 178), thirdValue);
                    Object fourthValue = orderTempInfo.get(Base64DecryptUtils.decrypt(new byte[]{}, 39));
                    tmp.put(Base64DecryptUtils.decrypt(new byte[]{}, 251), fourthValue);
                    Object fifthValue = orderTempInfo.get(HexDecryptUtils.decrypt(new byte[]{}, 133));
                    tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 148), fifthValue);
                    Object sixthValue = orderTempInfo.get(Base64DecryptUtils.decrypt(new byte[]{}, 132));
                    tmp.put(HexDecryptUtils.decrypt(new byte[]{}, 163), sixthValue);
                    String tsAmt = orderTempInfo.get(HexDecryptUtils.decrypt(new byte[]{}, 40));
                    if (tsAmt != null && tsAmt.length() > 0) {
                        try {
                            tmp.putAll(Request.parseMap(tsAmt));
                        } catch (Exception ex) {
                            String _info = HexDecryptUtils.decrypt(new byte[]{}, 28) + ex.toString();
                            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 63), _info);
                        }
                    }

                    AnalyticsHub.getInstance().event(EventConfig.getInstance().getEventName(), HexDecryptUtils.decrypt(new byte[]{}, 166), tmp);
                }
                record.setState(2);
                ChannelManager.getInstance().setClosedRecord(record);
                dialog.dismiss();
            }
        });

        int last = 0;
        int realType = 0;
        if (adLoaderOfThreeElements != null && adLoaderOfThreeElements.isShown()) {
            final OrderRecord retryRecord = new OrderRecord(payMap);
            retryRecord.setOrderType(2);
            retryRecord.setChannelType(11);
            dialog.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, Object> info = new HashMap<String, Object>();
                    info.put(HexDecryptUtils.decrypt(new byte[]{}, 70), retryRecord.getPayType());
                    info.put(HexDecryptUtils.decrypt(new byte[]{}, 180), retryRecord.getAmount());
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 133), orderNo);
                    info.put(HexDecryptUtils.decrypt(new byte[]{}, 27), retryRecord.getChannelType());
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 43), retryRecord.getProductId());
                    orderPay(info);
                }
            });
            last++;
            realType = 11;
        }

        if (adLoaderOfScoreFee != null && adLoaderOfScoreFee.isShown()) {
            final OrderRecord retryRecord = new OrderRecord(payMap);
            retryRecord.setOrderType(2);
            retryRecord.setChannelType(10);
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, Object> info = new HashMap<String, Object>();
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 18), retryRecord.getPayType());
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 58), retryRecord.getAmount());
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 171), orderNo);
                    info.put(Base64DecryptUtils.decrypt(new byte[]{}, 162), retryRecord.getChannelType());
                    info.put(HexDecryptUtils.decrypt(new byte[]{}, 71), retryRecord.getProductId());
                    orderPay(info);
                }
            });
            last++;
            realType = 10;
        }

        if (last > 1) {
            dialog.show();
        } else if (last == 1) {
            StatHelper.submitOrder(record.getPayType(), record.getAmount(), realType, record.getProductId(), record.getProductName());
        }
    }

    public interface UnshippedCallback {
        void onResult(int code, String json);
    }

}
