/*
 * Signals a server error: localized server-error text is the reason, and the caller's text is the
 * message.
 */
package com.jallelor.sdk.core.exception;

import android.content.Context;

import com.jallelor.sdk.R;

public class ServerException extends JalleLorException {
    public ServerException(Context context, String reason) {
        super(context.getString(R.string.jallelor__error_server), reason);
    }
}
