/*
 * Opens the pay-server socket, reports the result and starts a reader thread for replies. The port
 * is read from config key "1058", falling back to 6201 when that value is below 1. The listener
 * given here is told the connect result, while the reader gets socketClient._listener, which may
 * be a different object. An IOException is only printed and no result is reported, so a pending
 * message stays queued.
 */
package app.pay;

import com.melnelia.bankenglish.data.CommonConfigManager;

import java.io.IOException;
import java.net.Socket;

public final class SocketConnectTask implements Runnable {
    public final SocketClient socketClient;
    public final String host;
    public final ServerCallback listener;

    @Override
    public final void run() {
        try {
            // port from config key "1058", 6201 if unset
            int port = CommonConfigManager.InstanceHolder.INSTANCE.getIntConfig("1058");
            if (port < 1) {
                port = 6201;
            }
            // The new socket is stored on the shared SocketClient so other code using socketClient
            // can reach it.
            socketClient._socket = new Socket(host, port);
            if (socketClient._socket != null) {
                if (listener != null) {
                    listener.onConnectResult(true);
                }
                Socket socket = socketClient._socket;
                ServerCallback callback = socketClient._listener;
                if (socket != null) {
                    SocketReader runnable = new SocketReader(socketClient, socket, callback);
                    new Thread(runnable).start();
                }
            } else {
                if (listener != null) {
                    listener.onConnectResult(false);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SocketConnectTask(SocketClient socketClient, String host, ServerCallback listener) {
        this.socketClient = socketClient;
        this.host = host;
        this.listener = listener;
    }
}
