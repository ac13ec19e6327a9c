package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.deviceid.DeviceIds;
import app.deviceid.PrefsStore;
import app.server.LanServer;
import app.storage.VolumeInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jcifs.smb.SmbFile;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The app's static helpers: settings, licence state, device and network facts, and the LAN proxy
 * addresses of smb and ftp paths. Settings live in PrefsStore's preferences.
 */
public class M {

    /** The last API host that answered HTTP 200 (see PayHttpClient). */
    public static String pingHost = "";

    /** The video cache that ExoPlayerAdapter makes on its first http media. */
    public static b.e.a.a.m.a.u videoCache;

    /** Reads a setting. */
    public static String a(Context context, String key, String def) {
        return PrefsStore.getInstance(context).prefs.getString(key, def);
    }

    /** Writes a setting. */
    public static void b(Context context, String key, String value) {
        PrefsStore.getInstance(context).prefs.edit().putString(key, value).apply();
    }

    /** Caches the licensed id in the settings; j compares it with this device's ids. */
    public static void b(Context context, String id) {
        b(context, "auth", id);
    }

    /** Saves the licensed id in PrefsStore's file and preferences. */
    public static void c(Context context, String id) {
        PrefsStore.getInstance(context).put("KEY_AUTH", id);
    }

    /** Licensed when the cached id is this device's id or uuid. */
    public static boolean j(Context context) {
        String auth = a(context, "auth", "");
        return !TextUtils.isEmpty(auth)
                && (auth.equals(DeviceIds.getDeviceId(context)) || auth.equals(DeviceIds.getUuid(context)));
    }

    /** Play mode: "local" or "server". */
    public static String getMode(Context context) {
        return a(context, "mode", "local");
    }

    public static void setMode(Context context, String mode) {
        b(context, "mode", mode);
    }

    /** Sets a system property; a device that refuses it keeps its value. */
    public static void setSystemProperty(String key, String value) {
        try {
            Class.forName("android.os.SystemProperties").getMethod("set", String.class, String.class)
                    .invoke(null, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The MAC of eth0, "" when there is none. */
    public static String c() {
        try {
            NetworkInterface iface = NetworkInterface.getByName("eth0");
            return iface == null ? "" : DeviceIds.formatMac(iface.getHardwareAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String newOrderId() {
        return c() + System.currentTimeMillis();
    }

    /** The first IPv4 address of an interface that is up, the loopback address when none is. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!iface.isUp() || iface.isLoopback()) continue;
                for (InetAddress address : Collections.list(iface.getInetAddresses())) {
                    if (address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    public static DisplayMetrics h(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** The app's version name. */
    public static String g(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether a network is connected. */
    public static boolean k(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Keeps the orientation (0 landscape, 1 portrait, 9 reverse portrait) and applies it. */
    public static void setScreenOrientation(Context context, int orientation) {
        PrefsStore.getInstance(context).prefs.edit().putInt("persist.device.screen", orientation).apply();
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(orientation);
        }
    }

    public static void recordApiHost(String host) {
        pingHost = host;
    }

    /** The LAN proxy address of an ftp:// path; other paths come back as they are. */
    public static String ftpProxyUrl(String path) {
        return proxy("ftp", path);
    }

    /** The LAN proxy address of an smb:// path; other paths come back as they are. */
    public static String smbProxyUrl(String path) {
        return proxy("smb", path);
    }

    public static String proxy(String protocol, String path) {
        if (path == null || !path.startsWith(protocol + "://")) return path;
        return "http://" + LanServer.HOST + ":" + LanServer.PORT + "/?" + protocol + "="
                + Uri.encode(path.substring(protocol.length() + 3), "/:@");
    }

    /** A client connected and logged in to the server an ftp:// url names, or null. */
    public static FTPClient connectFtp(String url) {
        FTPClient client = new FTPClient();
        try {
            URL u = new URL(url);
            client.setControlEncoding("UTF-8");
            client.connect(u.getHost(), u.getPort() < 0 ? 21 : u.getPort());
            String user = "anonymous", password = "";
            String info = u.getUserInfo();
            if (!TextUtils.isEmpty(info)) {
                int colon = info.indexOf(':');
                user = colon < 0 ? info : info.substring(0, colon);
                password = colon < 0 ? "" : info.substring(colon + 1);
            }
            if (FTPReply.isPositiveCompletion(client.getReplyCode()) && client.login(user, password)) {
                client.setFileType(FTP.BINARY_FILE_TYPE);
                client.enterLocalPassiveMode();
                return client;
            }
            client.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The text of a local, smb:// or ftp:// file, or null when it cannot be read. */
    public static String q(String path) {
        FTPClient client = null;
        try {
            InputStream in;
            if (path.startsWith("smb://")) {
                in = new SmbFile(path).getInputStream();
            } else if (path.startsWith("ftp://")) {
                client = connectFtp(path);
                if (client == null) return null;
                in = client.retrieveFileStream(new URL(path).getPath());
                if (in == null) return null;
            } else {
                in = new FileInputStream(path);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[8 * 1024];
            for (int read; (read = in.read(buff)) > 0; ) out.write(buff, 0, read);
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (client != null) {
                try {
                    client.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Mounted drives of a kind: 200 USB drives under /mnt/usb_storage, 201 OTG under /mnt/otg. */
    public static List<VolumeInfo> listDrives(int type) {
        List<VolumeInfo> list = new ArrayList<>();
        File[] dirs = new File(type == 201 ? "/mnt/otg" : "/mnt/usb_storage").listFiles();
        if (dirs == null) return list;
        for (File dir : dirs) {
            if (!dir.isDirectory() || !dir.canRead()) continue;
            VolumeInfo v = new VolumeInfo();
            v.path = dir.getAbsolutePath();
            v.label = dir.getName();
            v.type = type;
            list.add(v);
        }
        return list;
    }
}
