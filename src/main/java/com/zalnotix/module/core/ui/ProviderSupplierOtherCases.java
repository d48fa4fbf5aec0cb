// Cases 3, 6, 7 and 9 of ProviderSupplier from another version: nothing constructs them and they name com.ixrerex.core.api.calls.upload.e_2, preload.e_2, JVisionScanPart.e() and CameraScanView.a() (R8 members of the KYC SDK), which exist nowhere; moved out unchanged so that ProviderSupplier compiles. Not built.
package com.zalnotix.module.core.ui;

import android.graphics.Paint;
import com.ixrerex.core.scanpart.JVisionScanPart;
import com.ixrerex.core.views.CameraScanView;
import com.zalnotix.module.base.ExceptionHandler;
import com.zalnotix.module.core.faceliveness.FaceLiveManager;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import kotlin.jvm.functions.Function0;
import locator.ServiceLocator2;

/* switch (index) { */
            case 3:
                return com.ixrerex.core.api.calls.upload.e_2.a();
            case 6:
                return com.ixrerex.core.preload.e_2.a();
            case 7:
                return JVisionScanPart.e();
            case 9:
                return CameraScanView.a();
/* } */
