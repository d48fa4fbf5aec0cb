package com.zalnotix.module.trade.position.presenter;

import com.ixrerex.core.data.document.DefaultCountryDocumentProvider;
import com.ixrerex.core.models.CameraChallengeModel;
import com.ixrerex.core.models.i_2;
import com.zalnotix.app.main.view.LockActivity;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;

import image.ImageLoadListener;

import analytics.AdjustTrackingInfo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a0_2;

import org.json.JSONObject;

import account.AccountRepository;

import result.Outcome;

import kotlin.Unit;

/**
 * One class serves many callbacks. The kind fixed at construction picks the branch, and any kind
 * above 11 falls to default. Arguments are cast unchecked, so a wrong type throws
 * ClassCastException.
 */
public final class PresenterCallbackFunction1 implements Function1 {
    public final int kind;

    public PresenterCallbackFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BatchEditExecuteOrdersPresenter.stopLossPriceOf((OrderBatchUpdateParam) obj);
            case 1:
                Unit unit = Unit.INSTANCE;
                return unit;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Returns the listener's stored result field as it is.
                return ((ImageLoadListener) obj).result;
            case 4:
                String campaign = (String) obj;
                // The campaign goes into the in-memory tracking info first and is then persisted
                // through the account repository.
                AdjustTrackingInfo.campaign = campaign;
                AccountRepository.saveCampaign(campaign);
                return Unit.INSTANCE;
            case 5:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element only when it is an a0_2; any other element gives null.
                a0_2 found = element instanceof a0_2 ? (a0_2) element : null;
                if (found != null) {
                    return found;
                }
                return null;
            case 6:
                return DefaultCountryDocumentProvider.a((JSONObject) obj);
            case 7:
                LockActivity.Companion companion = LockActivity.Companion;
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 8:
                return Outcome.Done.INSTANCE;
            case 9:
                return CameraChallengeModel.Companion.a((JSONObject) obj);
            case 10:
                return i_2.d((String) obj);
            case 11:
                char charValue = ((Character) obj).charValue();
                // Only 'T' or 't' yield true; every other character yields false. A null argument
                // throws on unboxing.
                return Boolean.valueOf(charValue == 'T' || charValue == 't');
            default:
                return Outcome.Done.INSTANCE;
        }
    }
}
