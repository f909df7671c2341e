/*
 * Entry activity with no code of its own; all callback handling comes from DYCallbackActivity.
 */
package com.melnelia.bankenglish.douyinapi;

import com.umeng.socialize.douyin.DYCallbackActivity;

public class DouYinEntryActivity extends DYCallbackActivity {
}
