/*
 * Runs a small HTTP server on HOST. It binds the first free port from 2345 upwards and records it
 * in PORT, then hands each accepted connection, with a 15000 ms read timeout, to its own
 * HttpThread. The thread ends when accepting fails, for example after serverSocket is closed.
 */
package app.server;

import app.server.http.HttpThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import app.deviceid.Logger;

public class LanServer extends Thread {

    public static String HOST = "127.0.0.1";
    public static int PORT = 2345;
    public ServerSocket serverSocket = null;

    public final synchronized int getSocketTimeout() {
        return 15000;
    }

    @Override
    public void run() {
        super.run();
        Logger.log("LanServer RUN <<<<<<<<<<<<< ");

        int _temp_port = 2345;
        int _temp_wait = 0;
        boolean setsocket;

        while (true) {
            //create socket server
            if (serverSocket == null || serverSocket.isClosed()) {
                try {
                    serverSocket = new ServerSocket(_temp_port, 0, InetAddress.getByName(HOST));
                    // PORT is updated only after the bind succeeds, so it holds the port actually
                    // in use.
                    PORT = _temp_port;
                    setsocket = true;
                } catch (IOException e) {
                    setsocket = false;
                }
            } else {
                setsocket = true;
            }

            if (setsocket) break;
            // give up after 100 further ports
            if (++_temp_wait > 100) return;
            _temp_port++;
        }

        while (!serverSocket.isClosed()) {
            try {
                // Blocks until a client connects. Any exception, including the one thrown when
                // serverSocket is closed, ends the accept loop.
                Socket socket = serverSocket.accept();
                int timeout = getSocketTimeout();
                // A read that waits longer than this throws, and HttpThread's readLine turns that
                // into an empty line and so a closed connection.
                socket.setSoTimeout(timeout);

                HttpThread thread = new HttpThread(socket);
                Logger.log("HttpThread start >>>>>>>>>>>>>" + thread.getId());
                thread.start();

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        Logger.log("LanServer END <<<<<<<<<<<<< ");

    }
}
