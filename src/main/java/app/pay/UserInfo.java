/*
 * Holds the signed-in user's state as a process-wide singleton and acts as the callback for its
 * own SocketClient. A login fills pendingRequest and connects; onConnectResult then sends that
 * request, and onServerMessage parses the reply into userId and expireTime. loadUser fills the
 * full profile from a semicolon-separated string. isLoggedIn combines the loaded flag with
 * logoutClicked, which setClickLogout also persists to config.
 */
package app.pay;

import android.app.Activity;

import com.melnelia.bankenglish.data.CommonConfigManager;

/**
 * 服务器回调信息
 */
public final class UserInfo implements ServerCallback{

    //页面
    public Activity activity;

    //网络
    public String pendingRequest = "";
    public SocketClient client = new SocketClient();

    //用户记录
    public boolean loaded = false;//用户信息是否加载过
    public String loginStatus ="未登录";
     public String userId ="";
    public String avatarUrl ="";
    public long expireTime =0;
    public boolean logoutClicked = false;

    //微信授权额外字段
    public String nickname = "";
     public String city = "";
     public String region = "";
     public String gender = "";
     public String wechatToken = "";

    //单例
    public static final class Holder {
        public static final UserInfo instance;

        static {
            instance = new UserInfo();
        }
    }

    /**
     * 发送网络请求
     */
    @Override
    public final void onConnectResult(boolean isSucceed) {
        // Nothing is sent if the connection failed or no request was queued; pendingRequest is not
        // cleared after sending.
        if(isSucceed&&!pendingRequest.isEmpty()){
            client.send(pendingRequest);
        }
    }

    @Override
    public final void onClosed(){
    }

    @Override
    public final void onServerMessage(String msgStr){
        if(msgStr.isEmpty()){
            return;
        }
        // A reply with no semicolon is taken as still encoded and decoded once before splitting.
        if(!msgStr.contains(";")){
            msgStr = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(msgStr);
        }
        String[] params = msgStr.split(";");
        // At least four fields are needed: app token, timestamp, user token and expiry; shorter
        // replies leave the state unchanged.
        if(params.length <=3){
            String err = String.format("###LoadUserInfoConfig Invalid result[%s]", msgStr);
        }else{
            int indexInfo = 0;
            String appToken = params[indexInfo++];
            String ts = params[indexInfo++];
            String userToken = params[indexInfo++];

            // Integer.parseInt limits the expiry to the int range and throws NumberFormatException
            // on non-numeric text, before any field is stored.
            long expireDt = Integer.parseInt(params[indexInfo++]);

            //保存回调信息
            this.userId = userToken;
            this.expireTime = expireDt;
            this.loaded = true;
        }
   }

    /**
     * 加载用户
     * @param result
     */
    public final void loadUser(String result){

        //微信授权信息解析
        if(result!=null&&!result.isEmpty()){

            String[] params = result.split(";");
            // Nine fields are read (indices 0 to 8). String.split drops trailing empty fields, so
            // "a;1;b;c;d;e;f;g;;" gives eight parts and is rejected here.
            if(params.length <=8){
                String err = String.format("###LoadUserInfoConfig Invalid result[%s]", result);
                CommonConfigManager.showDebugMessage(activity,err);
            }else{
                String msg = String.format("loadUser:%s",result);
                CommonConfigManager.showDebugMessage(activity,msg);

                //解析用户授权信息
                int indexInfo = 0;
                String userId = params[indexInfo++];
                long expireTime = Integer.parseInt(params[indexInfo++]);
                String loginStatus = params[indexInfo++];
                String avatar = params[indexInfo++];

                String nickname = params[indexInfo++];
                String city = params[indexInfo++];

                String region = params[indexInfo++];
                String gender = params[indexInfo++];
                String wechatToken = params[indexInfo++];

                //保存回调信息
                this.userId = userId;
                this.expireTime = expireTime;
                this.avatarUrl = avatar;
                this.loginStatus = loginStatus;

                this.nickname = nickname;
                this.city = city;
                this.region = region;
                this.gender = gender;
                this.wechatToken = wechatToken;

                //加载完成标记
                this.loaded = true;
            }
        }
    }

    /**
     * 获取登陆信息
     * @return
     */
    public final boolean isLoggedIn(){
        // Needs both a completed load and no recorded logout; a new WeChat login clears the logout
        // flag first.
        if(loaded&&!logoutClicked) {
            return true;
        }
        return false;
    }

    /**
     * 获取登陆状态
     * @return
     */
    public final String getLoginStatus(){

        if(!isLoggedIn()) {
            return "未登录";
        }else{
            return loginStatus;
        }
    }

    /**
     * 设置注销信息
     */
    public final void setClickLogout(boolean clicked){
        logoutClicked = clicked;

        String flag = clicked ? "1" : "0";
        // Stored as "1" or "0"; this class never reads the flag back from config.
        CommonConfigManager.InstanceHolder.INSTANCE.putConfig("isClickLogout", flag);
    }
}
