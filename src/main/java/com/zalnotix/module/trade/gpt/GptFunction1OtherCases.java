// Kinds 2 and default of GptFunction1 from another version: nothing constructs them (only kind 1 is built: HomeCalendarFragment) and they name IxrerexActivity.T2 and SingleLiveData.a, which exist nowhere; moved out unchanged so that GptFunction1 compiles. Not built.
import androidx.lifecycle.Observer;
import androidx.navigation.NavOptionsBuilder;
import com.ixrerex.defaultui.IxrerexActivity;
import com.ixrerex.defaultui.viewmodel.SingleLiveData;

            case 2:
                return IxrerexActivity.T2((Integer) VdLiveSocketChannel, (Function1) BODY, (NavOptionsBuilder) p1);
            default:
                return SingleLiveData.a((SingleLiveData) VdLiveSocketChannel, (Observer) BODY, p1);
