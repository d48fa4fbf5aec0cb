// Cases 0-3 and 5-10 of lambdas.MultiCaseFunction1W (kotlinx-serialization j0_2, Firebase sessions, core.Done, BatchEditExecuteOrdersPresenter.trailingStopLossPipsOf, ixrerex internals, states.ResultState, app.sequence.KeyedIterable): nothing constructs them and they name what exists nowhere; moved out unchanged so that MultiCaseFunction1W compiles. Not built.
import core.Done;
import androidx.datastore.core.CorruptionException;
import app.sequence.KeyedIterable;
import states.ResultState;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.settings.SessionConfigsSerializer;
import com.ixrerex.commons.camera.LensDistance;
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider;
import com.ixrerex.core.models.ConsentModel;
import com.zalnotix.module.trade.position.presenter.BatchEditExecuteOrdersPresenter;
import com.zalnotix.module.trade.trade.model.OrderBatchUpdateParam;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.j0_2;
import org.json.JSONObject;
      /**
       * Case 0 casts the argument to a Map.Entry and builds one string from it. The key and the
       * builder are handed to j0_2.a first. Then a ':' and the JsonElement's toString text are
       * appended.
       */
      case 0:
        String str = (String) ((Map.Entry) obj).getKey();
        JsonElement jsonElement = (JsonElement) ((Map.Entry) obj).getValue();
        StringBuilder sb = new StringBuilder();
        j0_2.a(str, sb);
        sb.append(':');
        sb.append(jsonElement);
        return sb.toString();
      case 1:
        FirebaseSessionsComponent.MainModule.Companion unused = FirebaseSessionsComponent.MainModule.Companion.a;
        /**
         * On a CorruptionException, the case logs a warning under the FirebaseSessions tag with
         * the exception attached. It then returns SessionConfigsSerializer.b as its result.
         */
        TrackLog.w("FirebaseSessions", "CorruptionException in session configs DataStore", (CorruptionException) obj);
        SessionConfigsSerializer.a.getClass();
        return SessionConfigsSerializer.b;
      case 2:
        /**
         * Cases 2 and 7 ignore their argument and return a fixed singleton object.
         */
        return Done.INSTANCE;
      case 3:
        /**
         * Case 3 casts the argument to OrderBatchUpdateParam, so any other type throws
         * ClassCastException. It returns what the presenter's static trailingStopLossPipsOf gives
         * for that parameter.
         */
        return BatchEditExecuteOrdersPresenter.trailingStopLossPipsOf((OrderBatchUpdateParam) obj);
      case 5:
        return com.ixrerex.core.camerachallenge.a_2.a((LensDistance) obj);
      case 6:
        return DefaultCountryDocumentProvider.b((JSONObject) obj);
      case 7:
        return ResultState.Default.INSTANCE;
      case 8:
        return ((ConsentModel.Companion) null).a((JSONObject) obj);
      case 9:
        return com.ixrerex.core.models.i_2.a((JSONObject) obj);
      case 10:
        /**
         * Case 10 returns whatever iterator() of the KeyedIterable argument yields.
         */
        return ((KeyedIterable) obj).iterator();
