/*
 * Abstract hook through which one result of type T is handed over.
 */
package com.zalnotix.module.core.model;

public abstract class CallBack<T> {

    public abstract void complete(T t);
}
