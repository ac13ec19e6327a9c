package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {

    @Test
    public void idsComeBackStable() {
        Context context = RuntimeEnvironment.getApplication();
        String deviceId = DeviceIds.getDeviceId(context);
        String uuid = DeviceIds.getUuid(context);
        assertEquals(32, deviceId.length());
        assertEquals(deviceId, DeviceIds.getDeviceId(context));
        assertEquals(uuid, DeviceIds.getUuid(context));
    }

    @Test
    public void theFileCopyOutlivesClearedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        String uuid = DeviceIds.getUuid(context);
        context.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE).edit().clear().commit();
        PrefsStore.instance = null;
        assertEquals(uuid, DeviceIds.getUuid(context));
        assertTrue(context.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE).contains("KEY_UUID"));
    }
}
