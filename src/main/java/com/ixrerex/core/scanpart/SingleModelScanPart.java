/*
 * Scan part built from exactly one scan part model, which it wraps in a one-element list for
 * ScanPartBase.
 */
package com.ixrerex.core.scanpart;

import com.ixrerex.core.Controller;
import com.ixrerex.core.models.ScanPartModel;
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential;
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface;

import java.util.Collections;

public final class SingleModelScanPart extends ScanPartBase {

    public SingleModelScanPart(Controller controller, IxrerexDocumentCredential documentCredential, ScanPartModel scanPartModel, IxrerexScanPartInterface scanPartInterface) {
        // Collections.singletonList is immutable, so adding to this list throws
        // UnsupportedOperationException.
        super(controller, documentCredential, Collections.singletonList(scanPartModel), scanPartInterface);
    }
}
