/*
 * Keeps one process-wide payment and VIP state and talks to the pay server with
 * semicolon-separated text lines. sendPrepay, sendPayOk and sendPayCancel build a line, park it in
 * pendingMessage and connect through socketClient; onConnectResult sends and clears it. Server
 * replies reach onServerMessage: a "pre" reply stores the prepay fields and starts WxPayRequester,
 * a "pay" reply saves the raw line to "<userId>.dat" and sets the VIP fields. loadCachedConfig
 * reads that file back and applies the same fields, isVip decides from them, and UI work goes
 * through activity.runOnUiThread, so activity must be set before any reply or message arrives.
 */
package app.pay;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.CommonConfigManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.codec.ByteDecoder;
import app.system.DialogRegistry;
import app.util.StorageDirs;
import app.wxpay.WxPayRequester;
import net.ralmero.Downloader;

public final class PayManager implements ServerCallback {
    public Activity activity;
    /**
     * Holds at most one outgoing line; a new send overwrites whatever was still waiting, and it is
     * cleared once sent.
     */
    public String pendingMessage = "";
    public SocketClient socketClient = new SocketClient();
    /**
     * Set only by onConnectResult; sendPayCancel reads it to decide between sending now and
     * connecting first.
     */
    public boolean connected = false;

    public boolean isMonthlyVip = false;
    public boolean isForeverVip = false;
    public String vipExpireDate = "";
    public String productName = "";
    public String payType = "";
    public String payDate = "";
    public String chargeType = "";
    public String amount = "";
    public String payMethod = "";

    /**
     * Filled from token 9 of server replies and echoed back in every outgoing line.
     */
    public String outTradeNo = "";

    public boolean paying = false;
    public long lastTime = 0;

    // 默认是包月
    public int productType = 1;
    public String prepayId = "";

    /**
     * The instance is built once, the first time InstanceHolder.instance is read.
     */
    public static final class InstanceHolder {
        public static final PayManager instance = new PayManager();
    }


    @Override
    public final void onConnectResult(boolean result) {
        // A false result leaves pendingMessage in place, so the next successful connect still
        // sends it.
        connected = result;
        if (result) {
            if (!pendingMessage.isEmpty()) {
                socketClient.send(pendingMessage);
            }
            // The log line is shown even when nothing was pending.
            final String msg = String.format("onConnectToServer, SendPrePayMsg: %s", pendingMessage);
            showMessage(msg);
            pendingMessage = "";
        }
    }

    @Override
    public final void onServerMessage(String message) {
        if (message.isEmpty()) {
            return;
        }

        // Lines without a semicolon are taken to be encoded and are decoded first; plain lines are
        // used as they are.
        String msg = message.contains(";") ? message : CommonConfigManager.InstanceHolder.INSTANCE.decodeText(message);
        String[] tokens = msg.split(";");

        // At least ten tokens are needed because indexes up to 9 are read below; split drops
        // trailing empty strings, so "bk;pre;a;b;c;d;e;f;g;h;" gives exactly ten.
        if (tokens.length <= 9) {
            showMessage(String.format("###onReceiveServerMsg Invalid result[%s]", msg));
        } else {
            showMessage(String.format("onReceiveServerMsg:%s", msg));

            String entry = tokens[0];
            String cmd = tokens[1];

            // Any entry other than "bk" returns here and skips the UI refresh at the end of the
            // method.
            if (!entry.equalsIgnoreCase("bk")) //app
            {
                return;
            }

            if (cmd.equalsIgnoreCase("pre")) // prepay
            {
                prepayId = tokens[7];
                Integer.parseInt(tokens[8]);
                outTradeNo = tokens[9];

                // ChargeType=1:永久vip, ChargeType=2:月vip
                chargeType = tokens[3];

                payDate = tokens[4];

                amount = tokens[5];

                // PayType:wx,zfb
                payMethod = tokens[6];

                showMessage(String.format("prepay-id:%s", prepayId));
                Activity act = activity;
                // All dialogs registered for this activity are dismissed and the entry removed
                // before the payment screen opens.
                if (act != null && DialogRegistry.dialogsByActivity.containsKey(act)) {
                    for (Dialog dialog : DialogRegistry.dialogsByActivity.get(act)) {
                        dialog.dismiss();
                    }
                    DialogRegistry.dialogsByActivity.remove(act);
                }

                try {
                    Activity payActivity = activity;
                    WxPayRequester requester = WxPayRequester.Holder.instance;
                    requester.activity = payActivity;
                    requester.sendPayRequest(new WxPayCallback());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (SignatureException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                }
            }

            if (cmd.equalsIgnoreCase("pay"))
            {
                String fileName = String.format("%s.dat", UserInfo.Holder.instance.userId);
                // The original reply is stored, encoded or not; loadCachedConfig decodes it again
                // when it has no semicolon.
                writeFile(message, fileName);

                // ChargeType=1:永久vip, ChargeType=2:月vip
                setChargeType(tokens[3]);
                vipExpireDate = tokens[4];
                productName = tokens[5];

                // PayType:wx,zfb
                payType = tokens[6];
                Integer.parseInt(tokens[8]);
                outTradeNo = tokens[9];
            }
        }

        // Runs for an invalid reply too, not just "pre" and "pay", so listeners re-read VIP state
        // after any non-empty message.
        Runnable updateTask = new AdRefreshTask();
        activity.runOnUiThread(updateTask);
    }

    /**
     * The do-while(false) lets each check break out with ret still false; only the forever flag or
     * an unexpired monthly flag reach a true result, and a logged-out user is never VIP.
     */
    public final boolean isVip() {
        boolean ret = false;

        do {
            UserInfo user = UserInfo.Holder.instance;
            if (!user.isLoggedIn()) {
                break;
            }

            if (isForeverVip) {
                ret = true;
                break;
            }

            // 检查月VIP是否过期
            if (!isMonthlyVip) {
                break;
            }

            boolean isExpired = false;
            // An empty or unparseable date leaves isExpired false, so a monthly VIP without a
            // valid date counts as active.
            if (!vipExpireDate.isEmpty()) {
                try {
                    Calendar cal = Calendar.getInstance();
                    Date now = cal.getTime();
                    long lc = now.getTime();
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date dt = format.parse(vipExpireDate);
                    long ld = dt.getTime();
                    // The parsed date is midnight at its start in the default time zone, so the
                    // VIP ends as that day begins: any moment on the expiry day is already past
                    // it.
                    isExpired = lc > ld;
                } catch (Exception ex) {
                    ex.getMessage();
                }
            }
            if (isExpired) {
                break;
            }

            ret = true;
        } while (false);

        return ret;
    }

    public final void loadCachedConfig() {
        // Falls back to the application's current activity; without one there is nowhere to post
        // the UI work, so loading stops.
        if (this.activity == null) {
            this.activity = MainApplication.getActivity();
        }
        if (this.activity == null) {
            return;
        }

        UserInfo user = UserInfo.Holder.instance;
        String userId = user.userId;
        if (userId.isEmpty()) {
            return;
        }

        String fileName = String.format("%s.dat", userId);
        String filePath = Downloader.buildUrl(fileName);

        try {
            // A missing file, an empty file, text shorter than five characters or a "404 Not
            // Found" body all leave the current VIP fields unchanged.
            if (!StorageDirs.fileExists(filePath)) {
                return;
            }
            InputStream inputStream = new FileInputStream(filePath);
            // available() is used as the file length, and a single read fills the buffer.
            int size = inputStream.available();
            if (size < 1) {
                return;
            }
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            String text = ByteDecoder.decodeBytes(buffer);
            if (text.length() < 5) {
                return;
            }
            if (text.contains("404 Not Found")) {
                return;
            }
            if (!text.contains(";")) {
                text = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(text);
            }
            final String content = text;
            // Fields are changed and listeners told on the UI thread, matching what
            // onServerMessage does through AdRefreshTask.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    String msg;

                    if (content != null && !content.isEmpty()) {
                        String[] tokens = content.split(";");

                        if (tokens.length <= 9) {
                            msg = String.format("###LoadAdReplyConfig Invalid result[%s]", content);
                            CommonConfigManager.showDebugMessage(activity, msg);
                        } else {
                            msg = String.format("loadAd:%s", content);
                            CommonConfigManager.showDebugMessage(activity, msg);

                            String entry = tokens[0];
                            String cmd = tokens[1];
                            // Only a saved "pay" line is applied; a saved line of any other kind
                            // is logged and ignored.
                            if (entry.equalsIgnoreCase("bk") && cmd.equalsIgnoreCase("pay")) {
                                String type = tokens[3];
                                setChargeType(type);
                                vipExpireDate = tokens[4];
                                productName = tokens[5];
                                payType = tokens[6];
                                Integer.parseInt(tokens[8]);
                                outTradeNo = tokens[9];
                            }
                        }
                    }

                    // Listeners are told even when the cached text was invalid, so the screen
                    // still refreshes.
                    if (MainApplication.instance != null && MainApplication.vipListener != null) {
                        MainApplication.vipListener.onVipChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeFile(String text, String file) {
        try {
            // Storage directories are made first so createFile has a parent; any failure is only
            // printed and the file may not be written.
            StorageDirs.createDirs();
            String file2 = text;

            File file1 = StorageDirs.createFile(file);
            FileOutputStream outputStream = new FileOutputStream(file1);
            byte[] bs = file2.getBytes();

            int size = file2.length();
            outputStream.write(bs, 0, size);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1:永久vip, 2:月vip
    public final void setChargeType(String type) {
        // "2" marks monthly and "1" forever, compared ignoring case; any other value clears both
        // flags, so isVip then returns false.
        isMonthlyVip = type.equalsIgnoreCase("2");

        isForeverVip = type.equalsIgnoreCase("1");

        showMessage(String.format("SetChargeType(%s), mIsForverVip=%s", type, isForeverVip ? "true" : "false"));
    }

    public final void sendPayCancel() {
        UserInfo user = UserInfo.Holder.instance;
        String userId = user.userId;
        String nick = user.getLoginStatus();
        long expireTime = user.expireTime;

        CommonConfigManager cfg = CommonConfigManager.InstanceHolder.INSTANCE;
        String channel = cfg.getChannel();
        String version = cfg.getVersionName();
        String sign = cfg.getFirstSign();

        // Field order is entry, command, user id, expire time, product type, pay type, nick, out
        // trade no, channel, version and sign, with a trailing semicolon.
        String msg = String.format("%s;paycancel;%s;%d;%d;%s;%s;%s;%s;%s;%s;", "bk", userId, expireTime, productType, payType, nick, outTradeNo, channel, version, sign);

        pendingMessage = msg;

        // When a connection is already up the line goes straight out; otherwise connect and
        // onConnectResult deliver it.
        if (connected) {
            socketClient.send(pendingMessage);
            String msg3 = String.format("sendToServer:%s", pendingMessage);
            showMessage(msg3);
            pendingMessage = "";
        } else {
            socketClient.connect(this);
        }
    }

    public final void sendPayOk() {
        UserInfo user = UserInfo.Holder.instance;
        String userId = user.userId;
        String nick = user.getLoginStatus();

        CommonConfigManager cfg = CommonConfigManager.InstanceHolder.INSTANCE;
        String channel = cfg.getChannel();
        String version = cfg.getVersionName();
        String sign = cfg.getFirstSign();

        // Same field layout as the cancel line but with command "pay"; it is sent by
        // onConnectResult after the connect at the end of this method.
        String msg = String.format("%s;pay;%s;%d;%d;%s;%s;%s;%s;%s;%s;", "bk", userId, user.expireTime, productType, payType, nick, outTradeNo, channel, version, sign);

        pendingMessage = msg;
        String msg0 = String.format("SendPayOK:%s", pendingMessage);
        showMessage(msg0);

        UserInfo user2 = UserInfo.Holder.instance;
        String uid = user2.userId;
        long expire = user2.expireTime;

        // chargeType comes from the last "pre" reply, so this sets the VIP flags that reply
        // announced.
        setChargeType(chargeType);

        // Without a server date, an expiry is made locally: product type 1 adds 3660 days (3660 ×
        // 86,400,000 = 316,224,000,000 ms), any other type 367 days; the long first factor keeps
        // the product from overflowing int.
        if (this.payDate.isEmpty()) {
            long expireTime;
            if (this.productType == 1) {
                expireTime = 3660L * 24 * 3600 * 1000;
            } else {
                expireTime = 367L * 24 * 3600 * 1000;
            }
            expireTime += System.currentTimeMillis();
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date date = new Date(expireTime);
            payDate = format.format(date);
        }

        vipExpireDate = this.payDate;
        productName = this.amount;

        // PayType:wx,zfb
        this.payType = payMethod;
        int duration = productType;
        // The saved line puts the date at index 4, the product name at 5 and the pay type at 6,
        // the same places a server "pay" reply uses, so loadCachedConfig can read it back; it is
        // encoded before writing.
        String content = String.format("%s;pay;%s;%d;%s;%s;%s;%s;%d;%s;", "bk", uid, duration, vipExpireDate, productName, payType, prepayId, expire, this.outTradeNo);
        String msg2 = String.format("SavePayInfo:%s", pendingMessage);
        showMessage(msg2);

        String fileName = String.format("%s.dat", user2.userId);
        content = cfg.encodeText(content);
        writeFile(content, fileName);

        String out_trade_no = this.outTradeNo;
        String url1 = String.format("https://pay.example:8001/%s/clientpayok", "bk");
        String postBody = String.format("&&app=%s&&nick=%s&&uid=%s&&out_trade_no=%s&&type=%d&&platform=%s", "bk", nick, userId, out_trade_no, productType, payType);

        // The HTTP notice is sent only on Android 7.0 (API 24) and later, on a new thread; the
        // socket connect below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Runnable task = new HttpPostTask(url1, postBody);
            new Thread(task).start();
        }

        socketClient.connect(this);
    }

    public final void sendPrepay(boolean isWx) {
        UserInfo user = UserInfo.Holder.instance;
        String userId = user.userId;
        String nick = user.getLoginStatus();
        long expireTime = user.expireTime;

        CommonConfigManager cfg = CommonConfigManager.InstanceHolder.INSTANCE;
        String channel = cfg.getChannel();
        String version = cfg.getVersionName();
        String sign = cfg.getFirstSign();

        // The pay type is chosen here and reused by later pay and cancel lines.
        payType = isWx ? "wx" : "zfb";

        String content = String.format("%s;pre;%s;%d;%d;%s;%s;%s;%s;%s;%s;", "bk", userId, expireTime, productType, payType, nick, outTradeNo, channel, version, sign);

        this.pendingMessage = content;

        // Nothing is sent yet; the line waits in pendingMessage until onConnectResult reports
        // success.
        socketClient.connect(this);
    }

    @Override
    public final void onClosed() {
    }

    /**
     * Posts to the UI thread because the connection callbacks that call this can arrive on the
     * socket task's thread.
     */
    public final void showMessage(String msg) {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                CommonConfigManager.showDebugMessage(activity, msg);
            }
        };
        activity.runOnUiThread(task);
    }
}
