/*
 * Runs WeChat sign-in through the Umeng share API and turns the returned profile into the app's
 * user state. On success the profile is packed into a semicolon-separated string, encoded, saved
 * to a file and loaded into the UserInfo singleton on the UI thread. VIP text is then downloaded,
 * a user request is queued on UserInfo and its socket connected, and the VIP screen may open. The
 * activity fields of this singleton and of UserInfo are used for dialogs, toasts and the UI
 * thread.
 */
package app.pay;

import android.app.Activity;
import android.app.ProgressDialog;

import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.melnelia.bankenglish.ui.open_vip.OpenVIPActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.io.FileOutputStream;
import java.util.Map;

import app.dictionary.PassageLoader;
import app.util.LoanCalculator;
import app.util.StorageDirs;

/**
 * 微信授权登录
 */
public final class WeChatLogin {

    //页面
    public Activity activity;

    //进度条
    public ProgressDialog progressDialog;

    //单例
    public static final class Holder {
        public static final WeChatLogin instance;

        static {
            instance = new WeChatLogin();
        }
    }


    /**
     * 微信登录
     */
    public final void loginWithWeChat(boolean startVipFuncAfterLogin){

        //登陆信息
        UserInfo userInfo = UserInfo.Holder.instance;
        // Users already signed in get no dialog or auth call.
        if(userInfo.isLoggedIn()){
            return;
        }

        //加载框
        progressDialog = new ProgressDialog(activity);

        //回调
        UMAuthListener authListener = new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String,String> data) {
                CommonConfigManager.showDebugMessage(activity, "微信登陆成功");

                UserInfo userInfo = UserInfo.Holder.instance;
                userInfo.setClickLogout(false);

                // pick falls back to the second key when the first is missing or empty: openid ""
                // with unionid "u1" gives userId "u1".
                String userId= pick(data,"openid","unionid");
                String avatar= pick(data,"profile_image_url","iconurl");//头像
                String nickname= pick(data,"screen_name","name");//微信昵称
                String wechatToken= pick(data,"unionid","uid");

                String region= pick(data,"province","");//地区
                String country= pick(data,"country","");//国家
                String city= pick(data,"city","");//城市
                String gender= pick(data,"gender","");//性别

                // Nine fields, each followed by a semicolon, with the current expireTime second as
                // a decimal number.
                String wechatParam = String.format("%s;%d;%s;%s;%s;%s;%s;%s;%s;",  userId, userInfo.expireTime, nickname, avatar,wechatToken, country, region, city, gender);

                String msgUtf8 = CommonConfigManager.InstanceHolder.INSTANCE.encodeText(wechatParam);
                if(!msgUtf8.isEmpty()){
                    String fileName = String.format("%s.dat", "adconfig_usr_reply");
                    try {
                        StorageDirs.createDirs();

                        int size = msgUtf8.length();
                        // A write failure is only printed; loading the user below still goes
                        // ahead.
                        FileOutputStream fout = new FileOutputStream(StorageDirs.createFile(fileName));
                        byte[] bytes = msgUtf8.getBytes();
                        fout.write(bytes,0,size);
                        fout.flush();
                        fout.close();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                    if(!msgUtf8.contains(";")){
                        msgUtf8 = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(msgUtf8);
                    }
                    // runOnUiThread runs the task at once when already on the UI thread and
                    // otherwise posts it, so whether the isLoggedIn check below sees the new
                    // profile depends on which thread delivers this callback.
                    userInfo.activity.runOnUiThread(new LoadUserTask(userInfo, msgUtf8));
                }

                CommonConfigManager config= CommonConfigManager.InstanceHolder.INSTANCE;
                if(config.isUmintMode()){
                    String startDate=config.getPref("LastLogin");
                    // Written only when absent or empty, so it keeps the first login date rather
                    // than the latest.
                    if(startDate==null||startDate.isEmpty()){
                        String today= CommonConfigManager.getTodayDate();
                        config.putConfig("LastLogin",String.format("%s",today));
                    }
                }

                PassageLoader passageLoader = PassageLoader.PassageLoaderHolder.instance;

                // When the download reports back, UserRefreshListener reloads PayManager's cached
                // config.
                passageLoader.downloadVipText(new UserRefreshListener());

                UserInfo uInfo = UserInfo.Holder.instance;
                if(uInfo.isLoggedIn()){
                    String id = uInfo.userId;
                    String status = uInfo.getLoginStatus();
                    // isLoggedIn is already true inside this block, so this is always avatarUrl.
                    String loginAvatar = uInfo.isLoggedIn() ? uInfo.avatarUrl : "";
                    long expireTime = uInfo.expireTime ;
                    if(!id.isEmpty()){

                        String userNickname = uInfo.nickname;
                        String userCity = uInfo.city;
                        String userRegion = uInfo.region;
                        String userGender = uInfo.gender;
                        String userToken = uInfo.wechatToken;

                        String channel = config.getChannel();
                        String versionName = config.getVersionName();
                        String position = config.getFirstSign();

                        // %S upper-cases its argument, so the request starts with "BK;user;" and
                        // continues with id, expiry, status, avatar, profile fields, channel,
                        // version name and first-sign value, each ending in a semicolon.
                        String params = String.format("%S;user;%s;%d;%s;%s;%s;%s;%s;%s;%s;%s;%s;%s;", "bk"
                                , id, expireTime, status, loginAvatar
                                , userNickname,userCity,userRegion,userGender,userToken
                                , channel, versionName, position);

                        //发送连接
                        uInfo.pendingRequest = params;
                        // The request is stored before connecting because UserInfo.onConnectResult
                        // sends pendingRequest once told the connection succeeded.
                        uInfo.client.connect(uInfo);
                    }
                }

                //是否打开VIP页面
                if(startVipFuncAfterLogin){
                    BaseActivity.startActivityWithNetworkCheck(activity, OpenVIPActivity.class, "sss");
                }
            }

            /**
             * 取key1的值，为空时取key2的值
             * @param data
             * @param key1
             * @param key2
             * @return
             */
            private final String pick(Map<String,String> data, String key1, String key2){

                String value = data.get(key1);

                //优先取key1多余的为空
                if((value==null||value.isEmpty())&&!key2.isEmpty()){
                    value= data.get(key2);
                }
                if(value==null){
                    value= "";
                }
                return value;
            }

            /**
             * @desc 授权异常的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                SocializeUtils.safeCloseDialog(progressDialog);
                LoanCalculator.showToast(activity,"微信登陆失败");
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                SocializeUtils.safeCloseDialog(progressDialog);
                LoanCalculator.showToast(activity,"微信登陆取消");
            }
        };

        /**begin invoke umeng api **/
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 启动微信
     */
    public final void startWeChatLogin() {
        UserInfo info = UserInfo.Holder.instance;
        if (!info.isLoggedIn()) {
            //启动微信授权进行登陆
            loginWithWeChat(true);
        } else {
            // Otherwise login runs with startVipFuncAfterLogin true, so the same screen opens
            // after a successful login.
            BaseActivity.startActivityWithNetworkCheck(activity, OpenVIPActivity.class, "sss");
        }
    }
}
