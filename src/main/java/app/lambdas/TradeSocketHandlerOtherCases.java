// From app.lambdas.TradeSocketHandler (another version; the lead's answer of 12:14): onMessage's "amc" mode 1/2 statements (they post app.dispatch.DelayedActivityUpdate and androidx.camera.core.processing.o_2, which exist nowhere, with jobs not readable), the LOGININFOPROTO arm (the built app.order.SessionInfo proto has no code) and the ORDERSTATUSPROTO re-check after 2 s (observer.DelayedOrderObserver exists nowhere); moved out unchanged so that TradeSocketHandler compiles. Not built.
import app.dispatch.DelayedActivityUpdate;
import observer.DelayedOrderObserver;
        // Mode 1 acts only for SMS-verified users, and mode 2 only for unverified ones. Any other
        // mode is ignored.
        int mode = model.getMode();
        if (mode != 1) {
            if (mode == 2 && !up.isSmsVerified()) {
                topActivity.runOnUiThread(new androidx.camera.core.processing.o_2(topActivity, 5));
            }
        } else if (up.isSmsVerified()) {
            topActivity.runOnUiThread(new DelayedActivityUpdate(topActivity, 6));
        }
            case LOGININFOPROTO -> {
                // A login-info push with code 0 is ignored. Any other code runs on the top
                // activity's UI thread, if an activity is in front.
                if (msg.getLoginInfoProto().getCode() == 0) return;
                Activity top = ActivityStackManager.getInstance().getTopActivity();
                if (top != null) {
                    top.runOnUiThread(new androidx.camera.core.impl.utils.a_2(8, msg, top));
                }
            }

                    // An order created and executed that is not yet known locally is also handled
                    // again after 2000 ms.
                    if (OrderUtils.isCreatedAndExecuted(orderMsg) && existingOrder == null) {
                        io.reactivex.Single.just("").delay(2000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new DelayedOrderObserver(this, statInfo));
                    }
