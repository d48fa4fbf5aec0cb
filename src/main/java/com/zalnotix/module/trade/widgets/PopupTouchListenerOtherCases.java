// The default arm of PopupTouchListener: nothing constructs it (NumberView passes 0); it reads OrderStatePop.downY, which exists nowhere.
            default: {
                OrderStatePop orderStatePop = (OrderStatePop) target;
                FTAutoTrack.trackViewOnTouch(view, motionEvent);
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        // Dismiss once the finger moves more than 20px vertically
                        if (action == MotionEvent.ACTION_MOVE && Math.abs(motionEvent.getY() - orderStatePop.downY) > 20.0F) {
                            orderStatePop.dismiss();
                            return true;
                        }
                    } else {
                        orderStatePop.downY = 0.0F;
                    }
                } else {
                    // DOWN records the start Y that later MOVE events are measured against. UP
                    // resets it to 0.
                    orderStatePop.downY = motionEvent.getY();
                }
                // Returning false leaves the touch to the view's normal handling, unless the popup
                // was just dismissed.
                return false;
            }
