package app.factory;

import android.graphics.Paint;

import lambdas.SharedInstances;

import com.ixrerex.core.extraction.ExtractionUpdateInterface;
import com.ixrerex.core.network.AWSTrustManager;
import com.ixrerex.sdk.IxrerexSDK;

import event.EventMessage;

import com.zalnotix.module.core.constants.AppState;

import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by switchId. Ids 0 to 4 have their own branch, and any other id returns
 * AWSTrustManager.a().
 */
public final class ValueSupplier implements Function0 {
    public final int switchId;
    public ValueSupplier(int id){

        this.switchId = id;
    }

    @Override
    public final Object invoke() {

        int switchId = this.switchId;
        if(switchId==1){
            return SharedInstances.DEFAULT;
        }
        if(switchId==0){
            return IxrerexSDK.Companion.a();
        }
        if(switchId==2){
            return ExtractionUpdateInterface.Companion.a();
        }
        if(switchId==3){
            // A new stroke-style Paint is built on every call.
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            return  paint;
        }

        if(switchId==4){
            // Posts event 4 and clears the redirect URL, then returns null.
            EventMessage.postEvent(4);
            AppState.redirectUrl = "";
            return null;
        }

        return AWSTrustManager.a();

    }



}
