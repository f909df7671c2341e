package app.pay;

/**
 * Told after the user record (UserInfo) was reloaded, so the page showing the user can redraw.
 * Registered in MainApplication.pageRefresher.
 */
public interface PageRefresher {
    /**
     * Called after the reload, so the new UserInfo is already in place.
     */
    void refresh();
}
