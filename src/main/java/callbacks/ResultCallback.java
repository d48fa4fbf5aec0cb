/*
 * Single-method callback contract that hands a ResponseData result to handle.
 */
package callbacks;

import results.ResponseData;

/**
 * 回调通用接口
 */
public interface ResultCallback<T> {
    void handle(ResponseData result);
}
