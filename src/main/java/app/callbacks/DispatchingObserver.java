package app.callbacks;

import androidx.camera.core.CameraState;
import androidx.lifecycle.Observer;

import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.defaultui.view.ConfirmationFragment;
import com.ixrerex.sdk.enums.IxrerexScanStep;

/**
 * Routes onChanged by switchId. Id 0 expects CameraState values and every other id expects
 * IxrerexScanStep. A value of another type throws ClassCastException.
 */
public final class DispatchingObserver  implements Observer {
    public final int switchId;
    public final Object target;

    public DispatchingObserver( Object target,  int id){
        this.switchId = id;
        this.target = target;
    }
    @Override
    public final void onChanged( Object p0){
        int switchId = this.switchId;
        Object target = this.target;

        switch (switchId) {
            case 0:
                CameraXManager.g((CameraXManager) target, (CameraState) p0);
                return;
            default:
                ConfirmationFragment.R2((ConfirmationFragment) target, (IxrerexScanStep) p0);
                return;
        }
    }



}
