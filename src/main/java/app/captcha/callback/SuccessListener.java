/*
 * Receives the solved captcha response of type R.
 */
package app.captcha.callback;

/**
 * Challenge answer.
 */
public interface SuccessListener<R> {

    void onSuccess(R response);
}
