/*
 * Performs asynchronous HTTP GETs through one shared OkHttp client and reports each outcome to a
 * callback: a 2xx body arrives as a string, while transport failures and non-2xx statuses go to
 * onError, the latter wrapped in an HttpException.
 */
package me.mivotro.remoteconfig;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import me.mivotro.remoteconfig.network.HttpException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class NetworkModule {

    /**
     * Holder idiom: the shared client is built on first use, and class initialization makes that
     * thread-safe.
     */
    private static final class Holder {
        static final OkHttpClient client = new OkHttpClient.Builder()
                .build();
    }

    interface HttpCallback {
        void onSuccess(@Nullable String response);

        void onError(Throwable throwable);
    }

    /**
     * Asynchronous GET. The callback runs on an OkHttp worker thread, not on the caller's thread.
     */
    static void get(String httpUrl, Map<String, String> headers, final HttpCallback callback) {
        Request.Builder requestBuilder = new Request.Builder().url(httpUrl);
        if (headers != null) {
            // This replaces any headers already on the builder, and a null map adds none.
            requestBuilder.headers(Headers.of(headers));
        }
        Holder.client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes the response.
                    callback.onSuccess(response.body().string());
                }
                else if (!TextUtils.isEmpty(response.message())) {
                    // The body is never read on this path, so closing here releases the
                    // connection.
                    response.close();
                    callback.onError(new HttpException(response.code(), response.message()));
                }
                else {
                    response.close();
                    callback.onError(new HttpException(response.code()));
                }
            }
        });
    }
}
