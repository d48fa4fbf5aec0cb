/*
 * Function0 whose invoke does one of two jobs, chosen by kind. Kind 0 filters a symbol's alerts by
 * id and returns the matches. Any other kind rebuilds a list of selected questionnaire option ids.
 * It then enables a dialog's positive button only while at least one option is checked.
 */
package app.lambdas;

import com.zalnotix.module.core.databinding.DialogBottomEuDemoMoneyBinding;
import com.zalnotix.module.core.model.QuestionAnswerInfo;
import com.zalnotix.module.core.model.QuestionnaireInfo;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AlertFilterTask implements Function0 {
    /**
     * Selects the branch in invoke: 0 for alert filtering, any other value for the questionnaire
     * branch. owner, key and value are cast to the types that branch expects, so a mismatch fails
     * with ClassCastException when invoke runs, not at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object key;
    public final Object value;

    public AlertFilterTask(Object owner, int kind, Object key, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind 0: owner is TradeDataManager, key a symbol, value an alert id compared, ignoring case,
                // with each alert's id. Null when the symbol has no list, otherwise a new list that may be
                // empty.
                List<AlertInfo> list = (List<AlertInfo>) ((TradeDataManager) this.owner).getAlertsBySymbol().get((String) this.key);
                if (list != null) {
                    ArrayList arrayList = new ArrayList();
                    for (AlertInfo alertInfo : list) {
                        String id = alertInfo.getId();
                        if (kotlin.text.StringsKt.equals((String) this.value, id, true)) {
                            arrayList.add(alertInfo);
                        }
                    }
                    return arrayList;
                }
                return null;
            default:
                // owner is mutated in place and cleared first, so options unchecked since the last
                // call are dropped; e.g. options A checked, B unchecked and C checked leave two
                // OptionInfo entries holding A's and C's option ids.
                ArrayList arrayList2 = (ArrayList) this.owner;
                arrayList2.clear();
                for (QuestionnaireInfo.QuestionOptionInfo info : (List<QuestionnaireInfo.QuestionOptionInfo>) this.key) {
                    if (info.isChecked()) {
                        arrayList2.add(new QuestionAnswerInfo.OptionInfo(info.getOptionId()));
                    }
                }
                ((DialogBottomEuDemoMoneyBinding) this.value).btnPositive.setEnabled(!arrayList2.isEmpty());
                // This branch works only through its side effects on owner and the button, and
                // always returns null.
                return null;
        }
    }
}
