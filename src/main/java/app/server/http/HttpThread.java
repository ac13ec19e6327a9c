/*
 * Serves one client connection. It reads an HTTP request whose request line names an smb or ftp
 * file after "smb=" or "ftp=", opens that file through jcifs or the Apache FTP client, and streams
 * the requested byte range back. run loops over requests on the same socket. For each one,
 * parseRequest opens the source and reads the Range header, and run checks the range and sets the
 * status and Content-Range. sendResponse then writes the headers and data, and closeResponse
 * releases the stream and any FTP session. A missing or empty request line ends the loop and
 * closes the socket.
 */
package app.server.http;

import app.util.M;

import android.text.TextUtils;

import app.deviceid.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLDecoder;

import jcifs.smb.SmbFile;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class HttpThread extends Thread {

    public HttpConnection connection;

    public HttpThread(Socket socket) {

        this.connection = new HttpConnection(socket);
    }

    @Override
    public void run() {
        // open streams
        if (!this.connection.openStreams())
            return;

        Logger.log("===============>>>Run Http Thread ID :: " + getId());

        // Set only when parseRequest finds no request line, which happens at end of stream, on a
        // read error or on a timeout. The continue then reaches the loop test and exits.
        boolean close = false;
        do {
            // Each request on a kept-alive connection gets a fresh response and opens its own
            // stream; the previous one was closed after sending.
            HttpResponse response = parseRequest(connection, new HttpResponse(getId()));
            if (response.ranges == null) {
                close = true;
                continue;
            }
            long start = response.ranges[0];
            // An end of 0 or less means up to the last byte. For example, contentLength 1000 with
            // "Range: bytes=100-" gives start 100 and end 999.
            long end = response.ranges[1] <= 0 ? response.contentLength - 1 : response.ranges[1];

            // Answers 500 when the source could not be opened, reported no length, or its url has
            // no extension.
            if (response.contentLength <= 0 || response.contentType.length() <= 0
                    || response.inputStream == null) {
                response.statusCode = 500;
                response.contentLength = 0;
                sendResponse(response, connection, 0, 0, true);
            } else if (start >= response.contentLength || end >= response.contentLength) {
                response.statusCode = 416;
                response.contentLength = 0;
                sendResponse(response, connection, 0, 0, true);
            } else {
                // Every served request gets 206, even without a Range header, because ranges then
                // stays [0, 0] and covers the whole file. For example, start 100 and end 999 of a
                // 1000-byte file send 900 bytes with Content-Range "bytes 100-999/1000".
                long length = end - start + 1;
                response.statusCode = 206;
                response.contentRange = "bytes " + start + "-";
                response.contentRange += end + "/";
                // contentLength is known to be positive in this branch, so the total is a number
                // and never "*".
                response.contentRange += (0 < response.contentLength) ? Long.toString(response.contentLength) : "*";
                // Content-Length is the length of the part sent, not of the whole file.
                response.contentLength = length;
                sendResponse(response, connection, start, length, false);
            }

        } while (!close);

        Logger.log(getId() + "->httpSocket.close ");
        this.connection.close();

        Logger.log("===============>>>END Http Thread ID :: " + getId());
    }

    public final HttpResponse parseRequest(HttpConnection connection, HttpResponse response) {

        InputStream input = connection.input;
        // The cast relies on HttpConnection.openStreams having wrapped the socket input.
        BufferedInputStream stream = (BufferedInputStream) input;
        String protocol = readLine(stream);
        if (TextUtils.isEmpty(protocol)) {
            response.ranges = null;
            return response;
        }
        try {
            // Decoding the whole request line turns escapes such as %20 back into the characters
            // of the file path, and turns "+" into a space.
            protocol = URLDecoder.decode(protocol, "UTF-8");
            Logger.log("firstLine url:" + protocol);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // run always passes a new response, so this branch runs for every request. It opens the
        // source before the headers are read, which lets suffix ranges below use contentLength.
        if (response.inputStream == null) {
            response.ranges = new long[]{0, 0};

            response.protocol = protocol.contains("smb=") ? "smb" : protocol.contains("ftp=") ? "ftp" : "";
            response.url = response.protocol + "://" + (protocol.contains(response.protocol + "=") ? protocol.split(response.protocol + "=")[1].split("HTTP/")[0].trim() : "");
            final int lastIndex = response.url.lastIndexOf('.');
            final int lastSlash = response.url.lastIndexOf("/");
            // The type is the text after the last dot, as in ".mkv", but only when that dot comes
            // after the last slash; otherwise it is empty.
            response.contentType = (lastIndex != -1 && lastSlash < lastIndex) ? ("." + response.url.substring(lastIndex + 1)) : "";

            switch (response.protocol) {
                case "smb": {
                    try {
                        // If an IOException is thrown, inputStream stays null, and run answers
                        // 500.
                        SmbFile file = new SmbFile(response.url);
                        response.contentLength = file.getContentLengthLong();
                        response.inputStream = file.getInputStream();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "ftp": {

                    Logger.log(response.threadId + "->" + "getFTPClient");
                    try {
                        // A null client leaves inputStream null, so run answers 500.
                        response.ftpClient = M.connectFtp(response.url);
                        if (response.ftpClient != null) {
                            int reply = response.ftpClient.sendCommand("OPTS UTF8", "ON"); //开启服务器对UTF-8的支持，如果服务器支持就用UTF-8编码，否则就使用本地编码（GBK）.
                            String encoding = "UTF-8";
                            if (!FTPReply.isPositiveCompletion(reply)) {
                                encoding = "GBK";
                            }

                            // The client changes into the file's parent directory, with a trailing
                            // slash added, and then asks for the bare file name.
                            response.localPath = response.getPathFromUrl(response.url);
                            File aFile = new File(response.localPath);
                            String localParentDir = aFile.getParent().endsWith("/") ? aFile.getParent() : (aFile.getParent() + "/");
                            // Passive mode and binary type are set before any transfer so the
                            // file's bytes arrive unchanged.
                            response.ftpClient.enterLocalPassiveMode();
                            response.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                            response.ftpClient.changeWorkingDirectory(localParentDir);

                            // The name's bytes in the chosen encoding are decoded with the
                            // client's control encoding before the name is used in listFiles and
                            // retrieveFileStream.
                            String fileName = new String((aFile.getName()).getBytes(encoding), response.ftpClient.getControlEncoding());
                            FTPFile[] files = response.ftpClient.listFiles(fileName);
                            // Only the first listing entry is used, and only if it is a regular
                            // file. A directory or an unknown name leaves inputStream null.
                            FTPFile ftpFile = files.length >= 1 ? files[0] : null;

                            if (ftpFile != null && ftpFile.isFile()) {
                                response.contentLength = ftpFile.getSize();
                                response.inputStream = response.ftpClient.retrieveFileStream(fileName);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }

        // Read headers
        String line = readLine(stream);
        // Header lines are read until the blank line that ends them, or until the stream ends.
        while (!TextUtils.isEmpty(line)) {
            int index = line.indexOf(':');
            if (index > 0) {

                // Splits at the first colon, and the value keeps any leading space. Only a key
                // spelled exactly "Range" is acted on.
                String key = new String(line.getBytes(), 0, index);
                String value = new String(line.getBytes(), index + 1, line.length() - index - 1);
                if (key.equals("Range")) {
                    // Drops everything up to "=", so " bytes=100-" becomes "100-". Values without
                    // "-" are ignored.
                    String _temp = value.substring(value.indexOf("=") + 1);
                    if (_temp.contains("-")) {
                        if (_temp.startsWith("-")) {
                            // A suffix range counts back from the end. For contentLength 1000,
                            // "-200" becomes "800-0", which is bytes 800 to 999.
                            _temp = Math.max(0, response.contentLength + Long.parseLong(_temp)) + "-0";
                        } else if (_temp.endsWith("-")) {
                            // An open end such as "100-" gets a 0 end, which run reads as the last
                            // byte.
                            _temp = _temp + "0";
                        }
                        String[] ranges = _temp.split("-");
                        response.ranges[0] = Long.valueOf(ranges[0]).longValue();
                        response.ranges[1] = Long.valueOf(ranges[1]).longValue();
                        Logger.log(getId() + "->range:" + response.ranges[0] + "|" + response.ranges[1]);
                    }
                }
            }
            line = readLine(stream);
        }

        return response;
    }

    /**
     * sendResponse events
     *
     * @param response
     * @param connection
     * @param rOffset         file offset
     * @param rLength         file read bytes length
     * @param justSendHeaders only response header
     */
    public final void sendResponse(HttpResponse response, HttpConnection connection, long rOffset, long rLength, boolean justSendHeaders) {

        // wrote to OutputStream
        Logger.log(getId() + "->" + "----- dispatchResponse -----:" + !justSendHeaders);
        try {
            OutputStream out = connection.output;
            // Write the response headers
            out.write(response.toHeaderString().getBytes());
            // This empty line ends the header block, since toHeaderString does not add it.
            out.write("\r\n".getBytes());

            // Error responses carry no body. The source is released here, and the early return
            // skips the closeResponse at the end.
            if (justSendHeaders) {
                out.flush();
                closeResponse(response);
                return;
            } else {
                long capacity = 8 * 1024;
                long sendSize = 0;
                byte[] buff = new byte[8 * 1024];

                long skipped = 0, n; // seek; skip may pass over fewer bytes than asked
                while (skipped < rOffset && (n = response.inputStream.skip(rOffset - skipped)) > 0)
                    skipped += n;

                // Send the file data
                long readLength = capacity > rLength ? rLength : capacity;
                // Each read asks for at most 8 KiB and never more than is still owed. For example,
                // rLength 20000 is read as 8192, 8192 and 3616 bytes; the next request is for 0
                // bytes, returns 0, and ends the loop.
                int read = response.inputStream.read(buff, 0, (int) readLength);
                // The loop also ends when read returns -1 at the end of the stream.
                while (read > 0 && sendSize < rLength) {
                    out.write(buff, 0, read);
                    out.flush(); // wrote on net
                    sendSize += read;
                    readLength = capacity > rLength - sendSize ? (rLength - sendSize) : capacity;
                    read = response.inputStream.read(buff, 0, (int) readLength);
                    if (sendSize == rLength) {
                        Logger.log(getId() + "->" + "----- send data success -----:" + readLength + "/" + read + "/" + sendSize + "/" + rLength);
                    }
                }

                Logger.log(getId() + "->" + "----- flush end-----!");
                out.flush();
            }

        } catch (IOException e) {
            Logger.log(getId() + "->" + "----- flush ERR-----:" + e.getMessage());
            // A write failure, such as the client dropping the connection, aborts the FTP transfer
            // still in progress before the stream is closed below.
            if (response.ftpClient != null) {
                try {
                    // FTP stop sending data
                    response.ftpClient.abort();
                    Logger.log(getId() + "->" + "FTPClient abort");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Logger.log(getId() + "->" + "FTPClient abort:" + e.getMessage());
                }
            }
        }

        // close response inputStream,release resources
        Logger.log(getId() + "->" + "----------------------------->> close Response ");
        // Reached both after a full send and after a write failure, so the source is released in
        // both cases.
        closeResponse(response);
    }

    public final void closeResponse(HttpResponse response) {
        // The stream is closed before logout and disconnect. Each step has its own try, so a
        // failure does not skip the next one.
        if (response.inputStream != null) {
            // close the file stream
            try {
                response.inputStream.close();
                Logger.log(getId() + "->" + "InputStream close");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(getId() + "->" + "InputStream close ERR:" + e.getMessage());
            }
        }

        if (response.ftpClient != null) {
            // Explicitly terminate the connection after the file is sent
            try {
                response.ftpClient.logout();
                Logger.log(getId() + "->" + "FTPClient logout");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(getId() + "->" + "FTPClient logout ERR:" + e.getMessage());
            }

            // logout can leave the control connection open, so disconnect runs whenever the client
            // still reports a connection.
            if (response.ftpClient.isConnected()) {
                try {
                    response.ftpClient.disconnect();
                    Logger.log(getId() + "->" + "FTPClient disconnect ");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(getId() + "->" + "FTPClient disconnect ERR:" + e.getMessage());
                }
            }

        }
    }

    public final String readLine(BufferedInputStream stream) {

        // Reads one byte at a time so nothing past the line's LF is consumed, leaving the next
        // line in the buffered stream.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] waitChar = new byte[1];
        try {
            int c = stream.read(waitChar);
            // Stops at LF or at end of stream, when read returns -1. CR bytes are dropped, so
            // "Range: bytes=0-\r\n" yields "Range: bytes=0-".
            while (c > 0) {
                if (waitChar[0] == '\n')
                    break;

                if (waitChar[0] != '\r')
                    buffer.write(waitChar[0]);

                c = stream.read(waitChar);
            }
        } catch (IOException e) {
            // Read errors, including the timeout LanServer sets on the socket, give an empty line,
            // which parseRequest and the header loop treat as the end.
            return "";
        }

        // The bytes become text in the platform default charset.
        return buffer.toString();
    }
}
