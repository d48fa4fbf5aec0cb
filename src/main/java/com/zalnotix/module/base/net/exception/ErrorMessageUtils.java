/*
 * Maps a throwable to an error code and message through RetrofitException.handleException.
 * getDisplayError then makes sure the message ends in punctuation. It next rewrites that
 * punctuation based on the configured server host, and finally based on the exception's class
 * name. getOriginalCodeAndMessage returns the mapped originalCode with the raw exception class
 * name and text instead.
 */
package com.zalnotix.module.base.net.exception;

import android.text.TextUtils;
import android.util.Pair;

import app.config.NetworkConfig;

public final class ErrorMessageUtils {
    public static String getErrorMessage(Throwable e) {
        return getCodeAndMessage(e).second;
    }
    
    /**
     * 返回错误码和用于展示的错误信息（按服务器地址和异常类型调整标点）
     * @param e
     * @return
     */
    public static Pair<Integer, String> getDisplayError (Throwable e) {
        Pair<Integer, String> error = getCodeAndMessage(e);
        // Built from the raw throwable rather than the mapped message, so the type checks below
        // match on class-name text.
        String exceptionName = e.getClass().getName() + ":" + e.getMessage();
        String message = error.second;
    
        // 确保每一个接口的错误信息都带有结尾标点
        if (TextUtils.isEmpty(message) || !".!。！".contains(message.substring(message.length() - 1))) {
            message = (message == null ? "" : message).concat(".");
        }
        
        // 先按服务器地址调整标点
        String serverUrl = NetworkConfig.getInstance().domain;
        String primaryHost = NetworkConfig.defaultDomain();
        // The other of the two built-in hosts (app and EU).
        String secondaryHost = "eu-host.example".equals(primaryHost) ? "app-host.example" : "eu-host.example";
        // Only non-default domains are rewritten: the secondary host turns "Failed!" into
        // "Failed.", while the mirror host turns it into "Failed".
        if (!serverUrl.contains(primaryHost)) {
            if (serverUrl.contains(secondaryHost)) {
                message = message.replace("!", ".").replace("！", "。");
            } else if (serverUrl.contains("mirror-site.example")) {
                message = message.replace("!", "").replace("！", "");
            }
        }
       
        // 再按异常类型调整标点
        if (exceptionName.contains("UnknownHostException")) {
            // Runs after the host step, so periods added there are spaced too: "Failed." becomes
            // "Failed .".
            message = message.replace(".", " .").replace("。", " 。");
        } else if (exceptionName.contains("SSLHandshakeException")) {
            // Strips every period in the message, including any inside the text, not just the
            // trailing one.
            message = message.replace(".", "").replace("。", "");
        }
        
        return new Pair<>(error.first, message);
    }
    
    public static Pair<Integer, String> getCodeAndMessage(Throwable e) {
        // If handleException throws, the catch leaves -1 and an empty message; a null result gives
        // -1 with "no data".
        int code = -1;
        String message = "";
        try {
            RetrofitException.ResponseThrowable responseThrowable = RetrofitException.handleException(e);
            if(responseThrowable != null) {
                message = responseThrowable.message;
            }else {
                message = "no data";
            }
            
            if (responseThrowable != null) {
                 code = responseThrowable.code;
            }
        } catch (Exception error) {
        }
        return new Pair<>(code, message);
    }
    
    public static Pair<Integer, String> getOriginalCodeAndMessage(Throwable e) {
        int code = -1;
        String message = "";
        try {
            RetrofitException.ResponseThrowable responseThrowable = RetrofitException.handleException(e);
            if(responseThrowable != null) {
                // Uses the raw exception text rather than the mapped message.
                message = e.getClass().getName() + ":" + e.getMessage();
            }else {
                message = "no data";
            }
            
            if (responseThrowable != null) {
                code = responseThrowable.originalCode;
            }
        } catch (Exception error) {
        }
        return new Pair<>(code, message);
    }
}
