package app.dialog;

/**
 * Default texts of the dialogs: the about-dialog title and button texts that MainActivity loads
 * from resources, and the button captions a new DialogManager starts with.
 */
public final class DialogDefaults {
    /**
     * Empty until MainActivity loads them, so a dialog built earlier shows blank texts.
     */
    public static String title = "";
    public static String okText = "";
    public static String confirmText = "";

    public static final String POSITIVE_TEXT = "确定";
    public static final String NEGATIVE_TEXT = "取消";
    public static final String NEUTRAL_TEXT = "知道了";
}
