package app.core.module.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.HashMap;

import app.core.base.common.util.PrefsStore;
import com.jh.jrdzz.mi.R;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Test
    public void orderGetsATradeIdIsAnsweredUnpaidAndItsInfoIsKept() {
        final boolean[] failed = {false};
        FeeInfo fees = new FeeInfo();
        fees.items.put(1, new FeeInfo.FeeItem(600, "gem", "CNY"));
        ChannelManager.getInstance().adLoaders.put(0, new com.hz.ad.BaseAdLoader(fees, true));
        OrderPayManager manager = OrderPayManager.getInstance();
        manager.setPayResultCallback(new ChannelManager.ChannelCallback() {
            public void onResult(OrderRecord record) { }
            public void onFail() { failed[0] = true; }
        });
        manager.orderPay(1, 600, 1, "gem", "Gems", 0, "p1", "", "desc", "ext");
        assertTrue(failed[0]);
        String orderId = (String) OrderPayManager.getTempInfoOf(manager).get("");
        assertTrue(orderId.startsWith("order-"));
        // the order's info was stored under its trade id
        HashMap<String, String> kept = manager.getPayGiftParam(orderId, false);
        assertEquals(orderId, kept.get(""));
        ChannelManager.getInstance().adLoaders.clear();
    }

    @Test
    public void checkedOrderIsListedAsUnshippedAndReadBack() {
        OrderPayManager manager = OrderPayManager.getInstance();
        manager.reportOrderState("A-1", 0);
        manager.reportOrderState("B-2", 1);
        String list = manager.getUnshippedOrderList();
        assertTrue(list.contains("A-1"));
        assertFalse(list.contains("B-2"));
        assertTrue(manager.consumeOrderLocked("A-1").startsWith("{"));
        assertEquals("", manager.consumeOrderLocked("none"));
    }

    @Test
    public void payFailDialogRetriesThroughTheChannelShown() {
        FeeInfo fees = new FeeInfo();
        fees.items.put(3, new FeeInfo.FeeItem(600, "gem", "CNY"));
        ChannelManager.getInstance().adLoaders.put(11, new com.hz.ad.BaseAdLoader(fees, true));
        ChannelManager.getInstance().adLoaders.put(10, new com.hz.ad.BaseAdLoader(fees, true));
        OrderRecord record = new OrderRecord();
        record.setOrderId("C-3");
        OrderPayManager.getInstance().showPayFailDialog(RuntimeEnvironment.getApplication(), record);
        PayFailDialog dialog = (PayFailDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppHolder.getInstance().getOrderRecord("C-3").getState());
        ChannelManager.getInstance().adLoaders.clear();
    }

    @Test
    public void limitBlocksMinorsByLevelSingleAndMonthAmount() {
        QuotaTracker tracker = new QuotaTracker();
        tracker.init("quota");
        PrefsStore.putString("", "12");
        assertTrue(tracker.checkLimit(6000));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("200", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(tracker.checkLimit(1000));
        OrderRecord paid = new OrderRecord();
        paid.count = 19500;
        tracker.recordEvent(paid);
        assertEquals(19500, tracker.getAmount());
        assertTrue(tracker.checkLimit(1000));

        QuotaTracker adult = new QuotaTracker();
        adult.init("quota-adult");
        adult.level = 18;
        assertFalse(adult.checkLimit(100000));
        adult.level = 5;
        assertTrue(adult.checkLimit(1));
    }

    @Test
    public void xmlConfigReadsTheFileThenItsTopLevelValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileOutputStream out = app.openFileOutput("cfg.xml", 0);
        out.write("<config><version>3</version><name>demo</name></config>".getBytes());
        out.close();
        XmlConfigLoader loader = new XmlConfigLoader();
        loader.parse(app, "cfg.xml");
        assertEquals("3", loader.values.get("version"));
        assertEquals("demo", loader.values.get("name"));
        assertEquals(0, loader.getItemCount());
        loader.parse(app, "absent.xml");
        assertTrue(loader.getRawXml().contains("demo"));
    }
}
