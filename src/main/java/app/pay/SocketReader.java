/*
 * Reads the socket until end of stream, decoding each received chunk through the config manager
 * and passing it to the listener as one message. Every read is treated as a whole message, so a
 * message split across reads arrives in pieces and two messages in one read arrive together. An
 * I/O error reports failure to the client and an empty message to the listener, which UserInfo
 * ignores.
 */
package app.pay;

import com.melnelia.bankenglish.data.CommonConfigManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class SocketReader implements Runnable {

public final Socket socket;
public final SocketClient client;
public final ServerCallback listener;

public SocketReader(SocketClient client, Socket socket, ServerCallback listener){
    this.client = client;
    this.socket = socket;
    this.listener = listener;
}

@Override
public final void run() {
    try {
        InputStream is = socket.getInputStream();
        if (is != null) {
            int len = 0;
            byte[] buf = new byte[1024];
            String msgStr = "";
            int available = is.available(); // 获取可读字节数
            // Zero only means nothing is buffered yet; the read loop below still runs.
            if (available == 0) {
                client.onConnectFailed();
            }
            while (true) {
                len = is.read(buf);
                if (len == -1) {
                    break;
                }
                msgStr += new String(buf, 0, len, "UTF-8");//以UTF-8编码写入字符串
                if(len>0){
                    String msgUtf8 = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(msgStr);
                    listener.onServerMessage(msgUtf8);
                    //继续读取下一条消息
                    msgStr = "";
                }
            }
        }
    } catch (IOException e) {
        e.printStackTrace();
        client.onConnectFailed();
        listener.onServerMessage("");
    }
}
}
