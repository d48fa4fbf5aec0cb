/*
 * Turns a network-layer Throwable into a ResponseThrowable that carries an app error code, a code
 * to report as original, and a localized message from string resources. The top activity from
 * ActivityStackManager supplies the Context for those strings. With no activity the method returns
 * null, and callers must handle that. Exception kinds are checked in a fixed order and the first
 * match wins. Anything unmatched gets code 1000 with the UNKNOWN text.
 */
package com.zalnotix.module.base.net.exception;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.zalnotix.module.base.R;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import app.util.ActivityStackManager;
import app.util.NetworkUtils;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Error Mapper for retrofit http errors.
 */
public final class RetrofitException {
    public static ResponseThrowable handleException(Throwable throwable) {
        // Without a Context no resource text can be read, so mapping stops here rather than
        // building an exception with no message.
        Context context = ActivityStackManager.getInstance().getTopActivity();
        if (context==null) {
            return null;
        }
        final ResponseThrowable ex;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // originalCode keeps the HTTP status. For example, a 500 gives code 1003, originalCode
            // 500 and the NETWORK_ERROR text.
            final int statusCode = httpException.code();
            ex = new ResponseThrowable(throwable, 1003, statusCode);
            switch (statusCode) {
                // Both 408 and 504 become 1004, the same code a SocketTimeoutException gets, so
                // callers see a single timeout code.
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                    ex.code = 1004;
                    ex.message = context.getString(R.string.TIMEOUT_ERROR);
                    break;
                // 801 keeps its own value in both code and originalCode, so callers can branch on
                // it directly.
                case 801:
                    ex.code = 801;
                    ex.message = context.getString(R.string.register_limit);
                    break;
                default:
                    ex.message = context.getString(R.string.NETWORK_ERROR);
                    break;
            }
        }
        else if (throwable instanceof ServerException) {
            ServerException resultException = (ServerException) throwable;
            // Server errors pass their code through unchanged as both codes and keep the server's
            // own text instead of a resource string.
            ex = new ResponseThrowable(resultException, resultException.code, resultException.code);
            ex.message = resultException.getMessage();
        }
        else if (throwable instanceof JsonParseException || throwable instanceof JSONException
            || throwable instanceof ParseException) {
            ex = new ResponseThrowable(throwable, 1001, 1001);
            ex.message = context.getString(R.string.PARSE_ERROR);
        }
        else if (throwable instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(throwable, 1004, 1004);
            ex.message = context.getString(R.string.TIMEOUT_ERROR);
        }
        else if (throwable instanceof ConnectException) {
            ex = new ResponseThrowable(throwable, 1006, 1006);
            // Connection and host failures pick their text by checking connectivity at mapping
            // time: NO_NETWORK when offline, NETWORK_ERROR otherwise. Only their codes differ,
            // 1006 versus 1007.
            if (NetworkUtils.isNetworkAvailable()) {
                ex.message = context.getString(R.string.NETWORK_ERROR);
            }
            else {
                ex.message = context.getString(R.string.NO_NETWORK);
            }
        }
        else if (throwable instanceof UnknownHostException) {
            ex = new ResponseThrowable(throwable, 1007, 1007);
            if (NetworkUtils.isNetworkAvailable()) {
                ex.message = context.getString(R.string.NETWORK_ERROR);
            }
            else {
                ex.message = context.getString(R.string.NO_NETWORK);
            }
        }
        else if (throwable instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(throwable, 1005, 1005);
            ex.message = context.getString(R.string.SSL_ERROR);
        }
        else {
            ex = new ResponseThrowable(throwable, 1000, 1000);
            ex.message = context.getString(R.string.UNKNOWN);
        }
        return ex;
    }

    /**
     * code is the app-level code and originalCode is either the HTTP status or the same value as
     * code. message is filled in by handleException after construction, so it is null until then.
     * The source throwable is kept as the cause.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;
        public int originalCode;
        public ResponseThrowable(Throwable throwable, int code, int originalCode) {
            super(throwable);
            this.code = code;
            this.originalCode = originalCode;
        }
    }

}
