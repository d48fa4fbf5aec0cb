package app.callbacks;


import android.app.Dialog;


import com.zalnotix.module.trade.trade.view.TradeTabFragment;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;



/**
 * Runs one of several unrelated bodies chosen by switchId. The target must be the type that case
 * casts to, or invoke throws ClassCastException. Ids with no branch here return null (the other
 * version's branches are in DispatchingSupplierOtherCases.java, not built).
 */
public final class DispatchingSupplier implements Function0 {
    public final int switchId;
    public final Object target;

    public DispatchingSupplier( Object target,  int id){
        this.switchId = id;
        this.target = target;
    }
    @Override
    public final Object invoke(){
        int switchId = this.switchId;
        Object target = this.target;

        switch (switchId) {
            case 2:
                // Throws IllegalStateException when the fragment has no parent fragment.
                return ((TradeTabFragment) target).requireParentFragment();
            case 4:
                ((Dialog) target).dismiss();
                return Unit.INSTANCE;
        }
        return null;
    }

}
