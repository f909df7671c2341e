/*
 * Holds profile strings that default to empty, plus VIP feature labels and their icon names.
 */
package app.vip;

public final class VipConfig {

    public String nickname = "";

    public String token = "";

    public String email = "";

    public String userId = "";

    public String phone = "";

    public String avatarUrl = "";

    /**
     * Each of the six labels matches the icon name at the same index in iconNames.
     */
    public final String[][] featureNames = {
            {"免广告", "高级设置", "尊享标志", "拷贝满分作文", "查看近5年满分作文", "专属客服"}
    };

    public final String[][] iconNames = {
            {"icon_vip_1", "icon_vip_2", "icon_vip_3", "icon_vip_4", "icon_vip_5", "icon_vip_6"}
    };
}
