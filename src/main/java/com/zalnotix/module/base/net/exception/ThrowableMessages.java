/*
 * Produces error codes and user-facing texts by running a Throwable through
 * RetrofitException.handleException. getCodeAndMessage is the base. It returns -1 with "no data"
 * when no activity is available, and -1 with an empty string if the mapping itself throws.
 * getDisplayInfo takes that text and adjusts its punctuation by network channel and exception
 * class. getOriginalCodeAndInfo pairs the original code with the input's class name and message.
 */
package com.zalnotix.module.base.net.exception;

import android.text.TextUtils;
import android.util.Pair;

import app.config.NetworkConfig;

/**
 * 错误信息文本
 */
public final class ThrowableMessages {
    /**
     * This method will get the error message from the server or Retrofit Exception.
     * @param e Throwable
     * @return error message
     */
    public static String getMessage(Throwable e) {
        return getCodeAndMessage(e).second;
    }

    public static Pair<Integer, String> getDisplayInfo(Throwable e) {
        Pair<Integer, String> codeAndMessage = getCodeAndMessage(e);
        String exToString = e.getClass().getName() + ":" + e.getMessage();
        String message = codeAndMessage.second;
        //全角半角句号问题
        if ((TextUtils.isEmpty(message)) || (!".!。！".contains(message.substring(message.length() - 1)))) {
            message = (message == null ? "" : message).concat(".");
        }
        String channel = NetworkConfig.getInstance().channel;
        // The channel rewrites apply only when the channel does not contain the session id. The
        // default domain turns exclamation marks into periods, and the other listed marker removes
        // them.
        if (!channel.contains(NetworkConfig.getInstance().sessionId)) {
            if (channel.contains(NetworkConfig.defaultDomain())) {
                //感叹号替换为句号
                message = message.replace("!", ".").replace("！", "。");
            }else if (channel.contains("staging.example")) {
                message = message.replace("!", "").replace("！", "");
            }
        }
        //UnknownHostException异常在句号前补一个空格
        if (exToString.contains("UnknownHostException")) {
            message = message.replace(".", " .").replace("。", " 。");
        }else {//SSLHandshakeException去除句号
            if (exToString.contains("SSLHandshakeException")) {
                message = message.replace(".", "").replace("。", "");
            }
        }
        return new Pair<>(codeAndMessage.first, message);
    }

    public static Pair<Integer, String> getCodeAndMessage(Throwable e) {
        String errorMessage = "";
        int errorCode = -1;
        try {
            RetrofitException.ResponseThrowable responseThrowable = RetrofitException.handleException(e);
            if (responseThrowable != null) {
                errorMessage = responseThrowable.message;
            }else{
                errorMessage = "no data";
            }
            if (responseThrowable != null) {
                errorCode = responseThrowable.code;
            }
        }catch (Exception ex) {
        }
        return new Pair<>(errorCode, errorMessage);
    }

    /**
     * Unlike getCodeAndMessage, the text here is the raw class name and message rather than the
     * localized text. The mapping runs only to get originalCode and to detect the no-activity
     * case.
     */
    public static Pair<Integer, String> getOriginalCodeAndInfo(Throwable e) {
        String originalMessage = "";
        int originalCode = -1;
        try {
            RetrofitException.ResponseThrowable responseThrowable = RetrofitException.handleException(e);
            if (responseThrowable != null) {
                originalMessage = e.getClass().getName() + ":" + e.getMessage();
            }else{
                originalMessage = "no data";
            }
            if (responseThrowable != null) {
                originalCode = responseThrowable.originalCode;
            }
        }catch (Exception ex) {
        }
        return new Pair<>(originalCode, originalMessage);
    }
}
