/*
 * Checks that Logger writes, under the tag RemoteConfig, only the messages whose level is within
 * the configured level. tearDown restores RELEASE so that later tests start from the default
 * level.
 */
package me.mivotro.remoteconfig;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void tearDown() {
        Logger.setLogLevel(Logger.RELEASE);
    }

    @Test
    public void logPrintsLevelsUpToTheConfiguredOne() {
        Logger.log(Logger.RELEASE, "release");
        Logger.log(Logger.DEBUG, "debug");
        assertEquals(1, ShadowLog.getLogsForTag("RemoteConfig").size());
        Logger.setLogLevel(Logger.DEBUG);
        Logger.log(Logger.RELEASE, "release");
        Logger.log(Logger.DEBUG, "debug");
        // ShadowLog still holds the first RELEASE line, so a count of 3 means both new messages
        // were logged once DEBUG was set.
        assertEquals(3, ShadowLog.getLogsForTag("RemoteConfig").size());
    }
}
