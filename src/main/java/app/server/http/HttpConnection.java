/*
 * Holds one client socket and its two streams for HttpThread. openStreams must run before any
 * reading, because parseRequest casts input to the BufferedInputStream created there. close
 * releases input, then output, then the socket.
 */
package app.server.http;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HttpConnection {

    public Socket socket;
    public InputStream input = null;
    public OutputStream output = null;

    public HttpConnection(Socket socket) {
        this.socket = socket;
    }

    public void close() {
        // close inputStream
        try {
            // Each close has its own try, so a failure on one still lets the later ones run.
            if (this.input != null)
                this.input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // close SocketOutputStream
        try {
            if (this.output != null)
                this.output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // close socket
        try {
            this.socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean openStreams() {
        try {
            // Buffering lets readLine pull single bytes without a socket read for each one.
            this.input = new BufferedInputStream(this.socket.getInputStream());
            this.output = this.socket.getOutputStream();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public void finalize() {
        // Releases the socket at finalization if close was never called.
        if (this.socket != null && !this.socket.isClosed()) {
            close();
        }
    }
}
