/*
 * Sends form-encoded POST requests and returns the response body as UTF-8 text, or "error" when
 * neither the main host nor the backup host answers. post makes the request. On a non-200 reply or
 * any exception it may report the failure through StatReporter, then hands off to postWithBackup,
 * which retries once on PayConfig.cdnHost. StatReporter.errorCount is shared with StatReporter: it
 * is reset on each 200 reply, and post stops reporting once it reaches 3.
 */
package app.pay.util;

import app.util.M;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import pay.support.PayConfig;

public class PayHttpClient {

    public static String post(String urlstr, Map<String, String> params) {
        // Read from a static field and may be null, in which case failures are not reported.
        DalsaRiaPayActivity activity = DalsaRiaPayActivity.instance;
        String result = null;
        try {
            DebugLog.info("postMessageInfo", "HttpURLConnection_Post-----------------" + urlstr);
            URL url = new URL(urlstr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //发送POST请求必须设置如下两行
            urlConn.setChunkedStreamingMode(0);
            urlConn.setDoOutput(true);       //是否使用 URL 连接进行输出；
            urlConn.setDoInput(true);        //是否使用 URL 连接进行输入；
            urlConn.setRequestMethod("POST");
            urlConn.setUseCaches(false);

            // Connect and read each time out after 5 seconds. A timeout lands in the catch block
            // and goes to the backup path.
            urlConn.setConnectTimeout(5 * 1000);
            urlConn.setReadTimeout(5 * 1000);

            //这个很重要，X-WWW-FORM-URLENCODED。内部的数据其实和GET的QUERY_STRING一样。
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            // 获取URLConnection对象对应的输出流
            urlConn.connect();//真正连接服务器
            OutputStream out = urlConn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(out);

            // Each pair is appended as "&key=value", with only the value URL-encoded, and
            // substring(1) cuts off the leading "&". For {a=1, b=x y} the body is "a=1&b=x+y", in
            // the map's iteration order. With an empty map, substring(1, 0) throws, which also
            // leads to the catch block.
            StringBuilder paramsBuilder = new StringBuilder();

            final Set<Entry<String, String>> entries = params.entrySet();
            for (Entry<String, String> entry : entries) {
                paramsBuilder.append("&");
                paramsBuilder.append(entry.getKey());
                paramsBuilder.append("=");
                paramsBuilder.append(URLEncoder.encode(entry.getValue(), "utf-8"));
            }
            DebugLog.info("postMessageInfo",
                    "HttpURLConnection_Post-----------------" + paramsBuilder.substring(1, paramsBuilder.length()));

            dos.write(paramsBuilder.substring(1, paramsBuilder.length()).getBytes());
            dos.flush();
            dos.close();

            DebugLog.info("postMessageInfo",
                    "urlConn.getResponseCode()-----------------" + urlConn.getResponseCode());

            // Only an exact 200 counts as success. Any other status, even another 2xx, is reported
            // and retried on the backup host.
            if (urlConn.getResponseCode() == 200) {
                //记录 api 服务器的域名 ip

                String host = URI.create(urlstr).getHost();
                M.recordApiHost(host);

                InputStream is = urlConn.getInputStream();

                // Reads the body in 1 KB chunks until the end of the stream, then decodes all of
                // it as UTF-8.
                ByteArrayOutputStream bout = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int len = -1;
                while ((len = is.read(buff)) != -1) {
                    bout.write(buff, 0, len);
                }
                byte[] data = bout.toByteArray();
                bout.close();
                is.close();

                result = new String(data, "utf-8");
                DebugLog.info("request", "请求结果：" + result);
                // Resetting the counter lets later failures be reported again.
                StatReporter.errorCount = 0;
                return result;
            } else {
                // reportError posts through this same method, so a failing stats request re-enters
                // here. Because reportError increments errorCount first, this check stops that
                // chain after three reports.
                if (null != activity && StatReporter.errorCount < 3) {
                    StatReporter.reportError(activity.getApplicationContext(), activity.getChannel(), urlstr + urlConn.getResponseMessage());
                }
                return postWithBackup(urlstr, params);
            }

        } catch (Exception ex) {
            DebugLog.errorWithTag("request", "--" + ex.toString());
            if (null != activity && StatReporter.errorCount < 3) {
                StatReporter.reportError(activity.getApplicationContext(), activity.getChannel(), urlstr + ex.toString());
            }
            return postWithBackup(urlstr, params);
        }

    }

    /**
     * Only a URL whose host equals PayConfig.host is retried, rebuilt from its scheme, cdnHost and
     * its path. If that retry fails, it comes back here with the backup host, which no longer
     * matches, so the result is "error" rather than another retry.
     */
    public static String postWithBackup(String urlstr, Map<String, String> params) {

        try {
            URI uri = URI.create(urlstr);
            // 获取host
            String host = uri.getHost();
            // 主域名请求失败时改用备用域名
            if (PayConfig.host.equals(host)) {
                return post(uri.getScheme() + "://" + PayConfig.cdnHost + uri.getPath(), params);
            }
            return "error";
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.info("postMessageInfo", "dealBackupUrl" + e.getMessage());
        }

        return "error";
    }

}
