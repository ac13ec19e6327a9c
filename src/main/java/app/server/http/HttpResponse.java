/*
 * Holds the state of one response built by HttpThread: the source url and its open stream, the
 * requested byte range, and the header values. toHeaderString renders the status line and headers
 * without the closing blank line, which sendResponse appends. getPathFromUrl gives the path part
 * of an ftp url, used to pick the directory to change into.
 */
package app.server.http;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTPClient;

public class HttpResponse {

    public String protocol;// smb ftp
    public String url;
    public String contentType;

    // response object
    public int statusCode = 0;
    public long contentLength;

    /**
     * Holds [start, end] from the Range header; an end of 0 or less means up to the last byte.
     * null tells HttpThread to close the connection.
     */
    public long[] ranges;
    public long threadId;
    public InputStream inputStream = null;
    public String contentRange;
    public String localPath;
    /**
     * Kept so closeResponse can log out and disconnect once the file is sent.
     */
    public FTPClient ftpClient;
    public String serverHeader;

    public HttpResponse(long id) {

        threadId = id;
        // Value sent in the Server header, built from the JVM's os.name and os.version properties.
        serverHeader = System.getProperty("os.name") + "/" + System.getProperty("os.version") + " HTTP/1.1";
        // Default only; parseRequest replaces it with the url's extension, such as ".mp4", or with
        // an empty string.
        contentType = "text/html; charset=\"utf-8\"";
    }

    public String toHeaderString() {
        StringBuilder sb = new StringBuilder();
        String code = "";

        // Mandatory line
        sb.append("HTTP/1.1 ").append(statusCode).append(" ");
        // Codes not listed here get an empty reason phrase after the number.
        switch (statusCode) {
            case 100:
                code = "Continue";
                break;

            case 200:
                code = "OK";
                break;

            case 206:
                code = "Partial Content";
                break;

            case 400:
                code = "Bad Request";
                break;

            case 404:
                code = "Not Found";
                break;

            case 412:
                code = "Precondition Failed";
                break;

            case 416:
                code = "Invalid Range";
                break;

            case 500:
                code = "Internal Server Error";
                break;
        }
        sb.append(code).append("\r\n");

        sb.append("Server: ").append(serverHeader).append("\r\n");
        sb.append("Content-Type: ").append(contentType).append("\r\n");

        sb.append("Content-Length: ").append(contentLength).append("\r\n");
        sb.append("Content-Range: ").append(contentRange).append("\r\n");

        return sb.toString();
    }

    // Returns the part of the url after its authority (user info, host and port), or the whole url if that is not found
    public final String getPathFromUrl(String url) {
        URL netUrl = null;
        try {
            netUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String[] split = url.split(Pattern.quote(netUrl.getAuthority()), 2);
        if (split.length > 1) {
            return split[1];
        } else
            return url;

    }
}
