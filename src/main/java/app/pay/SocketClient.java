/*
 * Opens a socket connection on a background thread and writes messages to it, each send running on
 * its own new thread. connect picks the host, preferring a non-empty config value over the
 * built-in one, stores the callback and hands everything to SocketConnectTask; send relies on
 * _socket having been set by that task. _socket, _output and _listener are read and written from
 * the caller's thread and these worker threads.
 */
package app.pay;

import com.melnelia.bankenglish.data.CommonConfigManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * 网络Socket连接
 */
public final class SocketClient {

    // 成员变量
    public Socket _socket = null;
    public OutputStream _output=null;
    public ServerCallback _listener;

    /**
     * 连接服务器
     */
    public final void connect(final ServerCallback listener){
        String _host="203.0.113.10";
        // An empty config value keeps the built-in host.
        String configHost=CommonConfigManager.InstanceHolder.INSTANCE.getStringConfig("1057");
        if(!configHost.isEmpty()){
            _host=configHost;
        }
        _listener = listener;
        Thread thread = new Thread(new SocketConnectTask(this, _host, listener));
        thread.start();
    }

    public final void send(final String msg) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A closed socket goes to onConnectFailed, which does nothing; a null socket,
                // before the connect task has set one, drops the message without any callback.
                if (_socket != null && _socket.isClosed()) {
                    onConnectFailed();
                    return;
                }
                if (_socket != null) {
                    try {
                        _output = _socket.getOutputStream();
                        if (_output != null) {
                            // The message is encoded by the config manager, then converted to
                            // bytes in the platform default charset.
                            String msgUtf8 = CommonConfigManager.InstanceHolder.INSTANCE.encodeText(msg);
                            _output.write(msgUtf8.getBytes());
                            if(_output!=null){
                                _output.write(0);
                                _output.write(1);

                                _output.write(999);
                                _output.write(1001);
                                _output.write(5201);

                            }
                            // The socket stays open after the flush; onClosed here only signals
                            // that the write finished, and UserInfo's handler ignores it.
                            _output.flush();
                            if(_listener!=null){
                                _listener.onClosed();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        onConnectFailed();
                    }
                }
            }
        }).start();
    }

    //连接失败时不做额外处理
    protected final void onConnectFailed(){
    }
}
