package app.pay;

/**
 * Told when the user's VIP state may have changed (a pay reply arrived), so the screen showing it
 * can redraw. Registered in MainApplication.vipListener.
 */
public interface VipChangeListener {
    /**
     * The state may be unchanged, so redraw from the current record rather than assume it changed.
     */
    void onVipChanged();
}
