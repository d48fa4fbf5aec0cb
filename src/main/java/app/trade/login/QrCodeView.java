/*
 * Callbacks for a QR login screen: code issued, status changed, code expired.
 */
package app.trade.login;

import mvp.BaseView;

public interface QrCodeView extends BaseView {
    void onQrCodeExpired();

    void onQrCodeApplied(long expireTime, String qrCodeId);

    void onQrStatusChanged(int status);
}
