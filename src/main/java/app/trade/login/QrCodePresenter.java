/*
 * Abstract presenter for QR-code login that applies for a code and confirms one by its signature
 * and timestamp.
 */
package app.trade.login;

import mvp.RxSchedulers;

public abstract class QrCodePresenter extends RxSchedulers<QrCodeView> {
    public abstract void applyQrCode(String crawlerId, long time);

    public abstract void confirmQrCode(String qrCodeSign, long timestamp);
}
