/*
 * Stand-in for the long-link push SDK (com.oblatix.longlink), a private native library that is
 * not served. It keeps one TCP connection to the push server at the address and port it is given:
 * it sends one JSON line that names the client ({"appType","phoneId","userId","session"}), then
 * hands each line the server writes to dataCallback. Events: 1 connected, 2 disconnected,
 * 3 connection failed. The stand-in server (stubs/standin/server) speaks this protocol.
 */
package com.oblatix.longlink;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class EzLongLink {
    private static final int EVENT_CONNECTED = 1;
    private static final int EVENT_DISCONNECTED = 2;
    private static final int EVENT_CONNECT_FAILED = 3;

    private static final EzLongLink INSTANCE = new EzLongLink();

    public interface EzLongLinkCallbackListener {
        void logCallback(String message);

        void dataCallback(String data);

        void eventCallback(int event);
    }

    private EzLongLinkCallbackListener listener;
    private String address;
    private int port;
    private String hello;
    private boolean logOpen;
    private Socket socket;

    public static EzLongLink getInstance() {
        return INSTANCE;
    }

    public void setEzLongLinkCallbackListener(EzLongLinkCallbackListener listener) {
        this.listener = listener;
    }

    /** isOpen 0 turns the SDK's log output (logCallback) on, 1 off. */
    public synchronized void initliaze(String address, int port, String configPath, String appType, String phoneId,
                                       String userId, String session, int isOpen) {
        this.address = address;
        this.port = port;
        this.logOpen = isOpen == 0;
        JSONObject hello = new JSONObject();
        try {
            hello.put("appType", appType).put("phoneId", phoneId).put("userId", userId).put("session", session);
        } catch (Exception ignored) {
            // put only fails on non-finite numbers.
        }
        this.hello = hello.toString();
    }

    public synchronized void start() {
        if (address == null || socket != null) {
            return;
        }
        final Socket link = new Socket();
        socket = link;
        Thread reader = new Thread(() -> run(link), "EzLongLink");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
                // Already closed.
            }
            socket = null;
        }
    }

    public synchronized void fini() {
        stop();
        address = null;
        hello = null;
    }

    private void run(Socket link) {
        String target;
        String helloLine;
        synchronized (this) {
            target = address;
            helloLine = hello;
        }
        try {
            link.connect(new InetSocketAddress(target, port), 10000);
        } catch (Exception e) {
            log("connect " + target + ":" + port + " failed: " + e);
            event(EVENT_CONNECT_FAILED);
            synchronized (this) {
                if (socket == link) {
                    socket = null;
                }
            }
            return;
        }
        event(EVENT_CONNECTED);
        try {
            OutputStream out = link.getOutputStream();
            out.write((helloLine + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(link.getInputStream(), StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                EzLongLinkCallbackListener current = listener;
                if (current != null && !line.isEmpty()) {
                    current.dataCallback(line);
                }
            }
        } catch (Exception e) {
            log("link closed: " + e);
        }
        synchronized (this) {
            if (socket == link) {
                socket = null;
            }
        }
        event(EVENT_DISCONNECTED);
    }

    private void event(int event) {
        EzLongLinkCallbackListener current = listener;
        if (current != null) {
            current.eventCallback(event);
        }
    }

    private void log(String message) {
        EzLongLinkCallbackListener current = listener;
        if (logOpen && current != null) {
            current.logCallback(message);
        }
    }
}
