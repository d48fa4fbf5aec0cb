/*
 * Response shape for a system error, made of a success flag, a message, a code and a start/stop
 * time pair. success and errCode are boxed types, so they can be null and need a check before
 * unboxing.
 */
package com.zalnotix.module.core.model;

public class SystemError {

    /**
     * success : true
     * message : succeed
     * errCode : 20000
     * value : {"startTime":1568351886805,"stopTime":1568352047288}
     */

    public Boolean success;
    public String message;
    public Integer errCode;
    public SystemErrorTime value;

    public static class SystemErrorTime {
        /**
         * startTime : 1568351886805
         * stopTime : 1568352047288
         */

        public long startTime;
        public long stopTime;
    }
}
