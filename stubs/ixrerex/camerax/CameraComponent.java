// Stand-in for the ixrerex SDK's camera lifecycle contract: the camera follows the state it is given.
package ixrerex.camerax;

import androidx.lifecycle.Lifecycle;

public interface CameraComponent {
    void onState(Lifecycle.State state);
}
