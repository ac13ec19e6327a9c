/*
 * Builds two persistent identifiers for the device. getDeviceId hashes brand, model, serial, CPU
 * serial and a MAC address with Md5Hasher, and getUuid hashes a random UUID with ANDROID_ID and
 * the clock. Each stores its result through PrefsStore and returns the stored value on later
 * calls. getMac walks network interfaces, WifiManager and an efuse file in turn, caching the first
 * three sources in static fields so repeat calls skip those lookups. The helpers catch their
 * errors and fall back to defaults rather than throwing.
 */
package app.deviceid;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.UUID;

/**
 * @Description:工具类
 */
public class DeviceIds {

    public static final String TAG = "d";
    /**
     * Per-source MAC caches shared by every caller; an empty value means not yet found, so getMac
     * tries that source again on the next call.
     */
    public static String ethMac = "";
    public static String wlanMac = "";
    public static String wifiMac = "";
    public static String efuseMac = "";

    /**
     * 获取 Device ID 规则
     * * BRAND + MODEL + SERIAL + CPU SERIAL + MAC --> MD5
     * BRAND、MODEL、SERIAL 均 .replaceAll("\\s+", "")
     * 已保存且长度大于 5 时直接返回保存的值
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        // A stored value longer than five characters short-circuits everything, so hardware
        // changes after the first stored run do not alter the returned id.
        String value = PrefsStore.getInstance(context).get("KEY_DEVICE_ID");
        if (!TextUtils.isEmpty(value) && value.length() > 5) {
            return value;
        }
        try {
            String cpuSerial = getCpuSerial();
            String macAdress = getMac(context);
            String model = getModel();
            String brand = getBrand();
            String serial = Build.SERIAL.replaceAll("\\s+", "");
            // The parts are joined with no separators, e.g. brand "Acme", model "X1" and serial
            // "S9" give "AcmeX1S9" before the CPU serial and MAC are appended; md5Hex turns the
            // whole string into 32 lowercase hex characters.
            final String origin = brand + model + serial + cpuSerial + macAdress;
            deviceId = Md5Hasher.getInstance().md5Hex(origin);
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        //putString只会put进内存，然后通过commit apply异步或者同步的put进xml文件中,那么commit之前需要putString
        PrefsStore.getInstance(context).put("KEY_DEVICE_ID", deviceId);
        // If hashing failed the id is empty; put refuses values of five characters or fewer,
        // recording lastError and storing nothing, so the empty string is returned and the next
        // call computes again.
        return deviceId;
    }

    /**
     * Tries eth0, then wlan0, then the connected WifiManager info, then /sys/class/efuse/mac,
     * returning the first non-empty address and an empty string when all of them fail.
     */
    public static String getMac(Context context) {
        if (!TextUtils.isEmpty(ethMac)) {
            return ethMac;
        }
        try {
            NetworkInterface iface = NetworkInterface.getByName("eth0");
            if (iface != null) {
                // getHardwareAddress yields null for an interface without an address; formatMac
                // then returns an empty string and the next source is tried.
                ethMac = formatMac(iface.getHardwareAddress());
            }
        } catch (Throwable e) {
            Logger.logErrorTagged(TAG, e.getMessage());
        }
        if (!TextUtils.isEmpty(ethMac)) {
            return ethMac;
        }
        if (!TextUtils.isEmpty(wlanMac)) {
            return wlanMac;
        }
        try {
            NetworkInterface iface = NetworkInterface.getByName("wlan0");
            if (iface != null) {
                wlanMac = formatMac(iface.getHardwareAddress());
            }
        } catch (Throwable e) {
            Logger.logErrorTagged(TAG, e.getMessage());
        }
        if (!TextUtils.isEmpty(wlanMac)) {
            return wlanMac;
        }
        if (!TextUtils.isEmpty(wifiMac)) {
            return wifiMac;
        }
        WifiManager wifi =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        if (info != null && !TextUtils.isEmpty(info.getMacAddress())) {
            wifiMac = info.getMacAddress();
        }
        // This fixed address from WifiInfo is treated as no address, so the lookup continues to
        // the efuse file.
        if (wifiMac.equals("02:00:00:00:00:00")) {
            wifiMac = "";
        }
        if (!TextUtils.isEmpty(wifiMac)) {
            return wifiMac;
        }
        if (!TextUtils.isEmpty(efuseMac)) {
            return efuseMac;
        }
        // 从 efuse 读取的值不写入缓存字段
        String efuse = "";
        BufferedReader reader = null;
        try {
            File file = new File("/sys/class/efuse/mac");
            if (file.exists()) {
                reader = new BufferedReader(new FileReader("/sys/class/efuse/mac"));
                // Only the first line of the file is used; a missing file leaves efuse empty.
                efuse = reader.readLine();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(efuse)) {
            return efuse;
        }
        return "";
    }

    /**
     * Formats each byte as two lowercase hex digits plus a colon and then drops the final colon,
     * e.g. {0x00, 0x1A, 0xFF} gives "00:1a:ff"; null or empty input gives an empty string.
     */
    public static String formatMac(byte macBytes[]) {
        StringBuilder strMac = new StringBuilder();
        try {
            if (macBytes != null && macBytes.length > 0) {
                for (byte b : macBytes) {
                    strMac.append(String.format("%02x:", b));
                }
                if (strMac.length() > 0) {
                    strMac.deleteCharAt(strMac.length() - 1);
                }
            }
        } catch (Exception e) {
            Logger.logErrorTagged(TAG, e.getMessage());
            return "";
        }
        return strMac.toString();
    }

    public static String getModel() {
        return Build.MODEL.replaceAll("\\s+", "");
    }

    public static String getUuid(Context context) {
        String uuidFromFile = PrefsStore.getInstance(context).get("KEY_UUID");
        if (!TextUtils.isEmpty(uuidFromFile)) {
            return uuidFromFile;
        }
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Joins the dashless random UUID, ANDROID_ID and the current milliseconds; the MD5 of this
        // is stored, so it is generated once and then read back on every later call.
        final String id = UUID.randomUUID().toString().replaceAll("-", "") + androidId + System.currentTimeMillis();
        String uuid = Md5Hasher.getInstance().md5Hex(id);
        PrefsStore.getInstance(context).put("KEY_UUID", uuid);
        return uuid;
    }
    /**
     * 获取CPU序列号<br/>
     *
     * @return CPU序列号<br/>
     * 读取失败为"0000000000000000"
     */
    public static String getCpuSerial() {
        String str, strCPU = "0000000000000000";
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Reads at most 99 lines, stopping early at end of output or at the first line
            // containing "Serial".
            for (int i = 1; i < 100; i++) {
                str = input.readLine();
                if (str != null) {
                    if (str.contains("Serial")) {
                        // Keeps the text after the first colon, trimmed, e.g. "Serial : 1234abcd"
                        // gives "1234abcd".
                        str = str.substring(str.indexOf(":") + 1, str.length());
                        strCPU = str.trim();
                        break;
                    }
                } else {
                    break;
                }

            }
            input.close();
            pp.destroy();
        } catch (IOException ex) {
            // 赋予默认值
            ex.printStackTrace();
        }
        return strCPU;
    }

    public static String getBrand() {
        return Build.BRAND.replaceAll("\\s+", "");
    }
}
