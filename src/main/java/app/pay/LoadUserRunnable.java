package app.pay;

import com.melnelia.bankenglish.MainApplication;

/**
 * Applies a login reply to the given UserInfo, then refreshes the page registered as
 * MainApplication.pageRefresher. It does not pick a thread itself; the caller decides where it
 * runs.
 */
public final class LoadUserRunnable implements Runnable {

public final UserInfo info;
public final String result;

public LoadUserRunnable(UserInfo info, String result){
    this.info = info;
    this.result = result;
}
@Override
public void run() {
    // The reply is loaded before the refresh so that the refreshed page reads the new fields.
    info.loadUser(result);

    //UserInfo有可能存在于其它页面中
    // Nothing is registered until the main screen has built its settings tab.
    if (MainApplication.pageRefresher != null) {
        MainApplication.pageRefresher.refresh();
    }
}
}
