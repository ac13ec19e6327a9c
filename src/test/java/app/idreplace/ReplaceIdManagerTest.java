package app.idreplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReplaceIdManagerTest {

    @Test
    public void registersTwentyDistinctFreeFrameIds() {
        ReplaceIdManager manager = ReplaceIdManager.getInstance(RuntimeEnvironment.getApplication());
        manager.replacedIds.clear();
        manager.registerIds();

        assertEquals(20, manager.replacedIds.size());
        assertFalse(manager.replacedIds.containsKey(0));
        assertFalse(manager.replacedIds.containsValue(true));
    }
}
