/*
 * Keeps string values both in a private SharedPreferences file and in a per-key properties file
 * under DeviceIdStorage.DIR, and reconciles the two on each read. get compares both copies,
 * rewrites whichever is missing or out of date, and returns the file value when they differ. put
 * writes both copies. The first file error is kept in lastError, after which all file reads and
 * writes are skipped for that instance and only SharedPreferences is used.
 */
package app.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * @Description: 值同时保存在 SharedPreferences 和文件中，双保险
 */
public class PrefsStore {

    public static PrefsStore instance;
    public Exception lastError;
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE);
    }

    /**
     * The first call's Context creates the single instance; the Context passed on later calls is
     * ignored.
     */
    public static PrefsStore getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public String get(String key) {
        String valueFromSp = prefs.getString(key, "");
        String valueFromFile = "";
        if (lastError == null) {
            try {
                Properties properties = new Properties();
                if (new File(getFilePath(key)).exists()) {
                    try (FileInputStream fis = new FileInputStream(getFilePath(key))) {
                        properties.load(fis);
                    }
                    valueFromFile = properties.getProperty(key);
                }
            } catch (Exception e) {
                lastError = e;
                Logger.logError(e.getMessage());
            }
        }

        // Examples: prefs empty and file "abc" copies "abc" into prefs; prefs "abc" and file empty
        // writes the file; prefs "abc" and file "xyz" overwrites prefs with "xyz"; matching values
        // are returned unchanged.
        if (TextUtils.isEmpty(valueFromSp)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, valueFromFile);
            editor.commit();
            return valueFromFile;
        } else if (TextUtils.isEmpty(valueFromFile)) {
            saveToFile(key, valueFromSp);
            return valueFromSp;
        } else if (!TextUtils.equals(valueFromSp, valueFromFile)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, valueFromFile);
            editor.commit();
            return valueFromFile;
        }
        return valueFromSp;
    }

    public void put(String key, String value) {
        if ("KEY_DEVICE_ID".equals(key)) {
            // Device ids of five characters or fewer, including null, are refused: nothing is
            // written and lastError is set, which also turns off file access afterwards.
            if (value == null || value.length() <= 5) {
                Exception e = new IllegalArgumentException(
                        "KEY_DEVICE_ID illegal, deviceId is " + value);
                lastError = e;
                return;
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
        saveToFile(key, value);
    }

    public final String getFilePath(String key) {
        return DeviceIdStorage.DIR + key + ".property";
    }

    public void saveToFile(String key, String value) {
        if (lastError != null) return;

        try {
            Properties properties = new Properties();
            properties.setProperty(key, value);
            File file = new File(getFilePath(key));
            // Creates the directory only when it is missing; the FileOutputStream below creates or
            // truncates the file itself.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
                file.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                properties.store(fos, "");
            }
        } catch (Exception e) {
            lastError = e;
            Logger.logError(e.getMessage());
        }
    }

}
