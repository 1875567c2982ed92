/*
 * Exercises NetworkModule.get against a local MockWebServer for three cases: a successful body
 * with its headers sent, HTTP error statuses mapped to HttpException, and a network failure passed
 * on as IOException. The get helper turns the asynchronous callbacks into a blocking value, so
 * each test reads results in the order it made the calls. The server is shut down after every
 * test.
 */
package me.mivotro.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import me.mivotro.remoteconfig.network.HttpException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** The response body on success, else the error handed to onError. */
    private static Object get(String url, Map<String, String> headers) throws Exception {
        // Both callbacks complete the same future, so the type of the returned object tells
        // success from failure.
        final CompletableFuture<Object> result = new CompletableFuture<>();
        NetworkModule.get(url, headers, new NetworkModule.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                result.complete(response);
            }

            @Override
            public void onError(Throwable throwable) {
                result.complete(throwable);
            }
        });
        // Throws TimeoutException if neither callback fires within 10 seconds, which fails the
        // test.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void getReturnsBodyAndSendsHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"a\":1}"));
        assertEquals("{\"a\":1}", get(server.url("/c.json").toString(), Collections.singletonMap("X-Key", "k1")));
        assertEquals("k1", server.takeRequest().getHeader("X-Key"));
    }

    @Test
    public void errorsReachOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such file"));
        // The status line ends with an empty reason phrase, so the expected message is the code
        // alone.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 503 "));
        Object notFound = get(server.url("/").toString(), null);
        Object unavailable = get(server.url("/").toString(), null);
        assertTrue(notFound instanceof HttpException);
        // For a 404, setResponseCode gives MockWebServer's reason phrase Client Error, which
        // HttpException appends after the code.
        assertEquals("404 Client Error", ((HttpException) notFound).getMessage());
        assertTrue(unavailable instanceof HttpException);
        assertEquals("503", ((HttpException) unavailable).getMessage());
        // Discards the first recorded request so that the next call returns the second one.
        server.takeRequest();
        // Sequence number 1 means the second request reused the first request's connection, which
        // happens only after the 404 body has been consumed or closed.
        assertEquals("error response released its connection", 1, server.takeRequest().getSequenceNumber());

        String url = server.url("/").toString();
        // Shutting the server down first leaves the URL pointing at a port with no listener, so
        // the request fails before any response arrives.
        server.shutdown();
        assertTrue(get(url, null) instanceof IOException);
    }
}
