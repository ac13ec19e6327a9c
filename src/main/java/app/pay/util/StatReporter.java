/*
 * Builds parameter maps for two kinds of statistics posts and sends them through
 * PayHttpClient.post. reportTiming sends a timing record to PayConfig.statUrl, and reportError
 * sends an error record to a fixed stats endpoint. PayHttpClient also calls reportError on failed
 * requests, so errorCount is state shared by both classes.
 */
package app.pay.util;

import app.util.M;

import android.content.Context;
import android.os.Build;

import app.deviceid.DeviceIds;
import pay.support.PayConfig;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {
    /**
     * Incremented by each reportError call and reset to 0 by PayHttpClient on a 200 reply.
     */
    public static int errorCount = 0;

    /**
     * The eight arguments are passed through unchanged as form fields, so the timing values are
     * whatever text the caller supplies.
     */
    public static void reportTiming(String appid, String pid, String userno, String pstart, String send, String rstart, String rend, String pend) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appidkey", appid);
        params.put("usre_no", userno);
        params.put("pid", pid);
        params.put("request_time", pstart);//起始时间
        params.put("request_sent", send);//发送时间
        params.put("waiting_start", rstart);//收到回复起始时间
        params.put("waiting_end", rend);//收到回复结束时间
        params.put("response_time", pend);//返回结果时间
        PayHttpClient.post(PayConfig.statUrl, params);
    }

    public static void reportError(Context pContext, String channel, String error) {
        try {
            // Counted first, so the cap in PayHttpClient still advances if building the map
            // throws.
            errorCount++;
            Map<String, String> params = new HashMap<String, String>();
            params.put("chanel", channel);
            String brand = Build.BRAND;
            // A null or empty Build value is sent as an empty string.
            if (null == brand || brand.length() <= 0) {
                brand = "";
            }
            params.put("brandname", brand);// 商家名称
            params.put("nmac", M.c());// 系统网卡Mac
            params.put("devid", DeviceIds.getDeviceId(pContext));//设备标识ID
            params.put("packagename", pContext.getPackageName());// 包名
            params.put("vname", M.g(pContext));// 版本号
            params.put("msg", error);// 错误日志
            params.put("deviceEid", DeviceIds.getDeviceId(pContext));
            DebugLog.info("pingHost----", M.pingHost);
            params.put("cdn", M.pingHost);
            params.put("mmac", DeviceIds.getMac(pContext));
            String devicename = Build.MODEL;
            if (null == devicename || devicename.length() <= 0) {
                devicename = "";
            }
            params.put("devicename", devicename);//设备名称
            DebugLog.errorWithTag("statisticGetMsg", "错误上报");
            PayHttpClient.post("http://stats.vendor.example/api/down/pay_comlogs.php", params);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
