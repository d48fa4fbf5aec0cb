package app.factory;

import android.graphics.Paint;



import event.EventMessage;

import com.zalnotix.module.core.constants.AppState;

import kotlin.jvm.functions.Function0;

/**
 * Returns a value chosen by switchId: 3 a stroke Paint, 4 clears the redirect (the other version's
 * ids are in ValueSupplierOtherCases.java); any other id returns null.
 */
public final class ValueSupplier implements Function0 {
    public final int switchId;
    public ValueSupplier(int id){

        this.switchId = id;
    }

    @Override
    public final Object invoke() {

        int switchId = this.switchId;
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

        // Ids 0-2 and the old default are in ValueSupplierOtherCases.java.
        return null;

    }



}
