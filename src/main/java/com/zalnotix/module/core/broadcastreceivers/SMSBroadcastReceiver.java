/*
 * Handles incoming-SMS broadcasts: each delivery is first reported to the analytics helper, then,
 * when the action matches SMS_RECEIVED case-insensitively, every PDU in the extras is parsed into
 * a message whose sender and text are read.
 */
package com.zalnotix.module.core.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    public interface ReceivedMessageListener{

    }
    public void setOnReceivedMessageListener(ReceivedMessageListener listener) {


    }

    @Override

    public void onReceive(Context context, Intent intent) {

        // Runs before the action check, so even broadcasts with no action are reported.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        if(intent.getAction()==null){

            return;

        }

        if(intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")){

            Bundle bundle=intent.getExtras();
            // A missing bundle or missing "pdus" entry leaves this null, so the loop is skipped
            // instead of throwing.
            Object messages[]=(Object[])(bundle != null ? bundle.get("pdus") : null);

            if (messages != null) {

                for (Object pdu : messages) {

                    // Each entry is one raw PDU as a byte array.
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);

                    String address = sms.getDisplayOriginatingAddress();

                    String body = sms.getDisplayMessageBody();
                }

            }

        }

    }

}
