// Cases 0, 1, 3, 5, 6, 7 and the default of app.callbacks.DispatchingSupplier from another version (and the import of common.NoValue, which is kotlin.Unit, mended in place): nothing constructs them and they name what exists nowhere (CameraXManager.f, FrTradeFavoriteBinding.contentView with androidx.camera.core.processing.o_2, ChangeEmailAddressDialog.onConfirmClicked, AppUtils.isFastClick(long), OpenPositionActivity.pendingExpireTime with binding.expireSwitch, user.widgets.TaskBonusView, DefaultScopeProvider.c, the descriptors/reflection/serializers packages); moved out unchanged so that DispatchingSupplier compiles. Not built.
import app.util.AppUtils;
import android.view.View;
import androidx.camera.core.processing.o_2;
import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.core.scope.DefaultScopeProvider;
import com.ixrerex.defaultui.view.n_2;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.widgets.ZalnotixSwitchLayout;
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog;
import com.zalnotix.module.user.widgets.TaskBonusView;
import common.NoValue;
import descriptors.ClassDescriptor;
import descriptors.Descriptor;
import descriptors.DescriptorBuilders;
import descriptors.DescriptorKind;
import descriptors.LabelledSeries;
import reflection.TypeRef;
import serializers.OpenSerializer;
            case 0:
                return CameraXManager.f((CameraXManager) target);
            case 1:
                {
                    // The cast target is declared as the BaseVBFragment base type, so the binding
                    // is read through the base class field and cast to this screen's binding type.
                    BaseVBFragment fragment = (TradeFavoriteFragment) target;
                    FrTradeFavoriteBinding binding = (FrTradeFavoriteBinding) fragment.binding;
                    // The binding can be null, and then nothing is posted. When it is set, the
                    // task is queued on the content view and runs 300 ms later.
                    if (binding != null) {
                        binding.contentView.postDelayed(new o_2(fragment, 7), 300L);
                    }
                    // NoValue.INSTANCE is returned whether or not the task was posted, so callers
                    // get the same result either way.
                    return NoValue.INSTANCE;
                }
            case 3:
                {
                    ChangeEmailAddressDialog dialog = (ChangeEmailAddressDialog) target;
                    // ignore repeated clicks within 300 ms
                    if (!AppUtils.isFastClick(300L)) {
                        dialog.onConfirmClicked();
                    }
                    return NoValue.INSTANCE;
                }
            case 5:
                {
                    OpenPositionActivity activity = (OpenPositionActivity) target;
                    // The switch is turned off only while no expire time is pending. A pending
                    // value leaves the switch as it is, and a null binding or null switch skips
                    // the change quietly.
                    if (activity.pendingExpireTime == null) {
                        ActivityOpenPositionBinding binding = activity.binding;
                        if (binding != null) {
                            ZalnotixSwitchLayout layout = binding.expireSwitch;
                            if (layout != null) {
                                layout.setChecked(false);
                            }
                        }
                    }
                    return NoValue.INSTANCE;
                }
            case 6:
                {
                    View view = (TaskBonusView) target;
                    // GONE removes the view from layout, so it takes no space, unlike INVISIBLE.
                    view.setVisibility(View.GONE);
                    return NoValue.INSTANCE;
                }
            case 7:
                /**
                 * Like case 0, this case passes the call's own return value through as the
                 * supplier's result instead of NoValue.INSTANCE.
                 */
                return DefaultScopeProvider.c((DefaultScopeProvider) target);
            default:
                {
                    // Every id not matched by a case above lands here, so the target must be an
                    // OpenSerializer or the cast throws ClassCastException.
                    OpenSerializer serializer = (OpenSerializer) target;
                    // The descriptor is named "kotlinx.serialization.Polymorphic", has kind Open
                    // and an empty type-parameter array, and is built with an extra argument made
                    // from the serializer and 20.
                    LabelledSeries descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", DescriptorKind.Open.INSTANCE, new Descriptor[0], new n_2(serializer, 20));
                    TypeRef baseClass = serializer.baseClass;
                    // The result pairs that descriptor with the serializer's base class.
                    return new ClassDescriptor(descriptor, baseClass);
                }
