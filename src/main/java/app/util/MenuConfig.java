/*
 * Holds the settings menu tables: two sections of five and three entries, each entry with a title,
 * a key, an enabled flag and a visibility flag. select reads the chosen entry into title, key and
 * selected, using the Alt tables for VIP users and the Regular tables for everyone else. The
 * constructor selects entry 0 of section 0. All tables in one set must keep the same shape,
 * because the same section and index are used for every table.
 */
package app.util;

import app.pay.PayManager;

/**
 * Menu configuration holder
 */
public final class MenuConfig {
    /**
     * Static, while the key and flag tables below are per instance. Between the two sets only the
     * fifth entry of section 0 differs: "开通VIP" here and "推荐阅读" in titlesAlt.
     */
    public static final String[][] titlesRegular = new String[][] {
            {
                    "我的收藏",
                    "检查更新",
                    "联系我们",
                    "注销账号",
                    "开通VIP"
            },
            {
                    "用户协议",
                    "隐私政策",
                    "关于"
            }
    };
    public static final String[][] titlesAlt = new String[][] {
            {
                    "我的收藏",
                    "检查更新",
                    "联系我们",
                    "注销账号",
                    "推荐阅读"
            },
            {
                    "用户协议",
                    "隐私政策",
                    "关于"
            }
    };
    /**
     * Key at the same section and index as the title; for VIP users open_vip is replaced by
     * my_custom.
     */
    public final String[][] keysRegular = new String[][] {
            {
                    "my_loan",
                    "my_update",
                    "my_contact",
                    "my_logoff",
                    "open_vip"
            },
            {
                    "my_ua",
                    "my_up",
                    "my_about"
            }
    };
    public final String[][] keysAlt = new String[][] {
            {
                    "my_loan",
                    "my_update",
                    "my_contact",
                    "my_logoff",
                    "my_custom"
            },
            {
                    "my_ua",
                    "my_up",
                    "my_about"
            }
    };

    public final boolean[][] enabledRegular = new boolean[][] {
            {
                    false,
                    false,
                    false,
                    false,
                    false
            },
            {
                    false,
                    false,
                    false
            }
    };
    /**
     * Only the VIP set enables an entry, and it is the fifth one in section 0, my_custom.
     */
    public final boolean[][] enabledAlt = new boolean[][] {
            {
                    false,
                    false,
                    false,
                    false,
                    true
            },
            {
                    false,
                    false,
                    false
            }
    };
    /**
     * Read in select, but the value read there is not stored in any field.
     */
    public final boolean[][] visibleFlags = new boolean[][] {
            {
                    true,
                    false,
                    false,
                    false,
                    false
            },
            {
                    false,
                    false,
                    false
            }
    };

    public boolean selected = false;
    public int section = 0;
    public int index = 0;
    public String title = "";
    public String key = "";

    public MenuConfig() {
        // The first entry gives title "我的收藏", key my_loan and selected false for both VIP and
        // regular users.
        select(0, 0);
    }

    /**
     * section must be 0 or 1 and index must fit that section (0 to 4, or 0 to 2); anything else
     * throws ArrayIndexOutOfBoundsException, after section and index have already been
     * overwritten.
     */
    public final void select(int section, int index) {
        this.section = section;
        this.index = index;
        // VIP status is read on every call, so a change in status only shows after the next
        // select.
        boolean vip = PayManager.InstanceHolder.instance.isVip();
        title = vip ? titlesAlt[this.section][this.index] : titlesRegular[this.section][this.index];
        key = vip ? keysAlt[this.section][this.index] : keysRegular[this.section][this.index];
        // For example, select(0, 4) gives "推荐阅读", my_custom and true for a VIP user, and "开通VIP",
        // open_vip and false for other users.
        selected = vip ? enabledAlt[this.section][this.index] : enabledRegular[this.section][this.index];
        boolean visible = visibleFlags[this.section][this.index];
    }
}
