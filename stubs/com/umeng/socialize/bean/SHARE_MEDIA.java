// Stand-in for the Umeng platform enum (com.umeng.socialize.bean.SHARE_MEDIA).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * WEIXIN is the only value in this stub, unlike Umeng's enum, which also has QQ, SINA and
     * other platforms.
     */
    WEIXIN
}
