/*
 * Callbacks the socket connection and its reader deliver to PayManager.
 */
package app.pay;

public interface ServerCallback {
    void onConnectResult(boolean ok);
    void onClosed();
    void onServerMessage(String message);
}
