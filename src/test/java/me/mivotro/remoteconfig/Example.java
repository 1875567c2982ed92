/*
 * Sends one real GET through NetworkModule under Robolectric and prints the body or the error to
 * standard output. System properties supply the URL, any request headers and the log level, and
 * the test thread blocks on a latch until one of the callbacks fires.
 */
package me.mivotro.remoteconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: mvn -q test -Dtest=Example -Durl=URL [-Dheader.NAME=VALUE ...] [-Dlevel=1]
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws InterruptedException {
        // Sends the android.util.Log output that Robolectric captures to the console, so Logger
        // lines show up in the terminal.
        ShadowLog.stream = System.out;
        // Falls back to RELEASE when level is unset or not a number.
        Logger.setLogLevel(Integer.getInteger("level", Logger.RELEASE));
        Map<String, String> headers = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("header.")) {
                // For example, -Dheader.X-Key=k1 becomes request header X-Key with value k1.
                headers.put(name.substring("header.".length()), System.getProperty(name));
            }
        }
        String url = System.getProperty("url");
        Logger.log(Logger.DEBUG, "GET " + url);
        final CountDownLatch done = new CountDownLatch(1);
        NetworkModule.get(url, headers, new NetworkModule.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.log(Logger.RELEASE, response);
                done.countDown();
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.log(Logger.RELEASE, throwable.toString());
                done.countDown();
            }
        });
        // Returns after 30 seconds even if no callback ran, and the test then ends with no output
        // and no failure.
        done.await(30, TimeUnit.SECONDS);
    }
}
