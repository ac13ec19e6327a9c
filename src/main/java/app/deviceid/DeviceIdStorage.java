package app.deviceid;

import android.os.Environment;

/**
 * @Description:deviceid唯一标识
 */
public class DeviceIdStorage {

    /**
     * 设备 id存在文件内
     * sdcard/.deviceid/KEY_DEVICE_ID.property
     * sdcard/.deviceid/KEY_UUID.property
     */
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.deviceid/";
}
