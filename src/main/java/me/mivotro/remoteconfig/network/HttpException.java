/*
 * Checked exception for a failed HTTP status; the one-argument form leaves the message as the bare
 * code, such as "503".
 */
package me.mivotro.remoteconfig.network;

/**
 * An HTTP response that was not successful; the message is the status code, then the reason phrase.
 */
public class HttpException extends Exception {

    public HttpException(int code) {
        super(String.valueOf(code));
    }

    public HttpException(int code, String message) {
        super(code + " " + message);
    }
}
