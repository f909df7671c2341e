// Stand-in for Umeng's Douyin sign-in callback screen (com.umeng.socialize.douyin.DYCallbackActivity).
// Douyin sign-in is unavailable in this build, so the screen closes as soon as it opens.
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
