// Cases 1, 3, 4 and the default of ValueSupplier from another version: nothing constructs them (the dialogs pass 2) and they call R8 statics of the ixrerex SDK that exist nowhere (BackendManager.a, DownloadTask.a, SensorFactoryInterfaceKt.a, DeviceUtilKt.a); moved out unchanged so that ValueSupplier compiles. Not built.
import com.ixrerex.core.api.BackendManager;
import com.ixrerex.core.network.DownloadTask;
import com.ixrerex.core.sensors.SensorFactoryInterfaceKt;
import com.ixrerex.core.util.DeviceUtilKt;

            case 1:
                return BackendManager.a();
            case 3:
                return DownloadTask.a();
            case 4:
                return SensorFactoryInterfaceKt.a();
            // Any selector outside 0 to 4, including negatives, ends up here.
            default:
                return DeviceUtilKt.a();
