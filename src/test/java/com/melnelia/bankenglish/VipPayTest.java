package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnelia.bankenglish.ui.open_vip.OpenVIPActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.pay.PayManager;
import app.pay.UserInfo;
import app.util.StorageDirs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The VIP screen for a signed-in user, reached from the settings tab's last row. The pay socket
 * points at 127.0.0.1:16201 (passage/common.dat); the test listens there and reads what the app sends.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    static final String PREPAY_REPLY = "bk;pre;wx_user_1;2;2027-01-01;98;wx;wx_prepay_1;600;T20260001;";

    ServerSocket server;
    final StringBuffer received = new StringBuffer();

    /** Reads every connection the app opens; answers a prepay with an order, as the pay server would. */
    @Before
    public void listenOnThePaySocket() throws IOException {
        PayManager.InstanceHolder.instance.connected = false; // an earlier test's socket is gone
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", 16201));
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    new Thread(() -> read(socket)).start();
                }
            } catch (IOException closed) {
                // the test is over
            }
        }).start();
    }

    void read(Socket socket) {
        try (InputStream in = socket.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                String text = new String(buffer, 0, n, StandardCharsets.UTF_8);
                received.append(text);
                if (text.contains(";pre;")) socket.getOutputStream().write(PREPAY_REPLY.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException closed) {
            // the test is over
        }
    }

    /** The message of this kind the app sent, running the main thread while it waits and after. */
    String awaitSent(String kind) throws InterruptedException {
        long until = System.currentTimeMillis() + 15_000;
        while (true) {
            String sent = null;
            for (String message : received.toString().split("\u0000")) {
                if (message.contains("bk;" + kind + ";")) sent = message.substring(message.indexOf("bk;" + kind + ";"));
            }
            MainScreenTest.idle();
            if (sent != null) return sent;
            if (System.currentTimeMillis() > until) throw new AssertionError("nothing sent: " + kind + " in " + received);
            Thread.sleep(50);
        }
    }

    /** A user who signed in before: the sign-in the app saved, read back by the splash. */
    static OpenVIPActivity vipScreenForASignedInUser() throws IOException {
        // The app's folder is fixed by the first application of this JVM, which may be gone.
        new File(StorageDirs.baseDir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(StorageDirs.baseDir, "adconfig_usr_reply.dat"))) {
            out.write("wx_user_1;0;小李;;小李;上海;上海;1;wx_token_1;".getBytes(StandardCharsets.UTF_8));
        }
        MainActivity main = MainScreenTest.mainOnTab(3);
        SettingsTest.tapRow(main, 1, 4);
        return PassageTest.follow(main, OpenVIPActivity.class);
    }

    @After
    public void signOutAndStopListening() throws IOException {
        new File(StorageDirs.baseDir, "adconfig_usr_reply.dat").delete();
        UserInfo.Holder.instance.loaded = false;
        server.close();
    }

    @Test
    public void weChatOrderIsSentAndReportedCancelledWithoutWeChat() throws Exception {
        OpenVIPActivity vip = vipScreenForASignedInUser();
        vip.block2.performClick();
        vip.mBtnBuy.performClick();
        MainScreenTest.tap(ShadowDialog.getLatestDialog(), R.id.negativeView); // 微信支付
        assertTrue(awaitSent("pre").startsWith("bk;pre;wx_user_1;0;2;wx;小李;"));
        String cancel = awaitSent("paycancel");
        assertTrue(cancel, cancel.startsWith("bk;paycancel;wx_user_1;0;2;wx;小李;T20260001;"));
        assertEquals("请先安装微信", MainScreenTest.toast());
        assertFalse(PayManager.InstanceHolder.instance.isVip());
    }

    @Test
    public void anAlipayOrderIsReportedAsAlipayWithoutAnEarlierWeChatOrderNumber() throws Exception {
        OpenVIPActivity vip = vipScreenForASignedInUser();
        // A WeChat try earlier in the session left its platform and order number behind.
        PayManager pay = PayManager.InstanceHolder.instance;
        pay.payType = "wx";
        pay.outTradeNo = "T20260001";
        vip.mBtnBuy.performClick();
        MainScreenTest.tap(ShadowDialog.getLatestDialog(), R.id.positiveView); // 支付宝支付
        String cancel = awaitSent("paycancel");
        assertTrue(cancel, cancel.startsWith("bk;paycancel;wx_user_1;0;1;zfb;小李;;"));
        assertEquals("支付失败", MainScreenTest.toast());
        assertFalse(pay.isVip());
    }
}
