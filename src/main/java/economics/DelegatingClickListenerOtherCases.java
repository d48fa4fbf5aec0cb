// Type 0 of economics.DelegatingClickListener from another version: nothing constructs it (VerifyDialogs builds type 1) and it calls a static FeatureMultiAdapter.onAddCalendarClick that exists nowhere; moved out unchanged (the else branch of onClick). Not built.
import android.widget.ImageView;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.information.economics.view.FeatureMultiAdapter;
        } else {
            // Type 0: the fields are an adapter, an info, an item and an image view.
            FeatureMultiAdapter.onAddCalendarClick((FeatureMultiAdapter) this.receiver, (EconomicsInfo) this.firstArg,
                    (FeatureMultipleItem) this.secondArg, (ImageView) this.thirdArg, view);
        }
