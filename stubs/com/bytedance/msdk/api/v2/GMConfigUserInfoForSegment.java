// Stand-in for GroMore's user-segment info (com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment).
// The stand-in SDK sends nothing anywhere, so the values are not kept.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {
    public void setUserId(String userId) {
    }

    public void setGender(String gender) {
    }

    public void setChannel(String channel) {
    }

    public void setSubChannel(String subChannel) {
    }

    public void setAge(int age) {
    }

    public void setUserValueGroup(String group) {
    }

    public void setCustomInfos(Map<String, String> customInfos) {
    }
}
