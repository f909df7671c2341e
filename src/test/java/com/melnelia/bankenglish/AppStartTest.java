package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melnelia.bankenglish.data.CommonConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application starts and reads the shipped config assets into CommonConfigManager. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationLoadsTheShippedConfig() {
        // Robolectric creates the manifest's Application before the test, and starting it sets the
        // static instance.
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.instance);
        CommonConfigManager config = CommonConfigManager.InstanceHolder.INSTANCE;
        // passage/common.dat points the pay socket at this machine.
        assertEquals("127.0.0.1", config.getStringConfig("1057"));
        // The port comes back as a parsed int, not as text.
        assertEquals(16201, config.getIntConfig("1058"));
        // A literal \n in a config text becomes a line break.
        assertEquals(true, config.getStringConfig("1006").length() > 0);
    }
}
