package com.zalnotix.module.base.net.exception;

/**
 * Error reported by the server, with its code.
 */
public class ServerException extends RuntimeException {
    /**
     * Server-defined code. RetrofitException copies it into both code and originalCode.
     */
    public int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }
}
