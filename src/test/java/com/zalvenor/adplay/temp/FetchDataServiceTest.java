/*
 * Robolectric tests that point FetchDataService at a RefusingLicenceServer, call its
 * onHandleIntent directly and then read M.j. failCount is static, and askLicenceServer waits for
 * it to move as the sign that an answer was handled.
 */
package com.zalvenor.adplay.temp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.M;

import android.content.Context;
import android.content.Intent;

import app.deviceid.DeviceIds;

import licence.RefusingLicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FetchDataServiceTest {

    RefusingLicenceServer server;
    Context context;

    @Before
    public void setUp() throws Exception {
        server = new RefusingLicenceServer(0);
        context = RuntimeEnvironment.getApplication();
        M.b(context, "licence_server", server.url());
        // Static, so it carries over between tests unless zeroed here.
        FetchDataService.failCount = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void askLicenceServer(String action) throws InterruptedException {
        FetchDataService service = Robolectric.buildService(FetchDataService.class).create().get();
        int before = FetchDataService.failCount;
        service.onHandleIntent(new Intent(action));
        // The answer arrives asynchronously, so this waits up to 250 × 20 ms = 5 s for failCount
        // to change and returns quietly if it never does.
        for (int i = 0; i < 250 && FetchDataService.failCount == before; i++) Thread.sleep(20);
    }

    @Test
    public void staysUnlicensedAgainstTheRefusingServer() throws Exception {
        askLicenceServer(Intent.ACTION_MAIN);
        assertFalse(M.j(context));
    }

    @Test
    public void aCachedLicenceGoesOnTheThirdRefusalAndBootStartsThePlayer() throws Exception {
        // After M.b is called with the device id, M.j stays true through two refusals and turns
        // false only with the third, which is sent as BOOT_COMPLETED.
        M.b(context, DeviceIds.getDeviceId(context));
        askLicenceServer(Intent.ACTION_MAIN);
        askLicenceServer(Intent.ACTION_MAIN);
        assertTrue(M.j(context));
        askLicenceServer(Intent.ACTION_BOOT_COMPLETED);
        // The callback starts the player after it has handled the result.
        Intent started = null;
        // Polls for up to 5 s; the sleep sits in the update clause, so it runs between attempts.
        for (int i = 0; i < 250 && started == null; i++, Thread.sleep(20)) {
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(started.getComponent().getClassName().endsWith("AdplayerActivity"));
        assertFalse(M.j(context));
    }
}
