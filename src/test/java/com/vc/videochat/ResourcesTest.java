/*
 * Loads values by their R constants through the Robolectric application's Resources and compares
 * them with what res/ holds, covering a string, a format string, a string array, an integer and a
 * boolean.
 */
package com.vc.videochat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tree's own R values reach the resources that res/ defines. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void treeRValuesReadTheResourcesFromRes() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("VideoChat", res.getString(R.string.app_name));
        // uri_authority_call is a format string; the package name that is passed fills its
        // placeholder.
        assertEquals("com.vc.videochat.calls_history", res.getString(R.string.uri_authority_call, "com.vc.videochat"));
        assertArrayEquals(new String[] {"auto", "50hz", "60hz", "off"}, res.getStringArray(R.array.anti_banding_params));
        assertEquals(1600, res.getInteger(R.integer.call_animation_duration));
        // Under the test's default device configuration this qualifier value resolves to false.
        assertEquals(false, res.getBoolean(R.bool.sw640dp));
    }
}
