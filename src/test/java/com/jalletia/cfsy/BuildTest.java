/*
 * Checks that the app name resource resolves to "游戏助手" and that this module's launcher icon id
 * equals the base library's id.
 */
package com.jalletia.cfsy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void resourcesKeepTheValuesOfTheRClasses() {
        assertEquals("游戏助手", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        assertEquals(com.jalletia.base.R.drawable.ic_launcher, R.drawable.ic_launcher);
    }
}
