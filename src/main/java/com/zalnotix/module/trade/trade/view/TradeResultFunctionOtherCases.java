// Modes 0, 2 and the default of TradeResultFunction from another version: nothing constructs them (ClickHandler passes 1) and they name what exists nowhere (a BasePresenter.loadKLineData(String, ChartEvent, String) and IndexInfoFragment.presenterHolder, com.ixrerex.core.api.calls.upload.d_2, task.CoroutineTask, androidx.camera.core.impl.utils.a_2); moved out unchanged so that TradeResultFunction compiles. Not built.
import chart.ChartEvent;
import notice.BasePresenter;
import task.CoroutineTask;
import org.json.JSONObject;

            case 0:
                IndexInfoFragment.Companion companion = IndexInfoFragment.Companion;
                IndexInfoFragment indexInfoFragment = (IndexInfoFragment) this.receiver;
                BasePresenter presenter = indexInfoFragment.presenterHolder.getPresenter();
                // Skipped once the presenter is gone; argument supplies the chart event, obj the
                // first loader value.
                if (presenter != null) {
                    presenter.loadKLineData((String) obj, (ChartEvent) this.argument, indexInfoFragment.symbol);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                String str = (String) this.receiver;
                com.ixrerex.core.api.calls.upload.d_2 uploadCall = (com.ixrerex.core.api.calls.upload.d_2) this.argument;
                JSONObject jSONObject = (JSONObject) obj;
                return com.ixrerex.core.api.calls.upload.d_2.a(str, uploadCall, jSONObject);
            default:
                // The throwable is not read: the runnable is removed from the handler whether the
                // task failed or completed.
                CoroutineTask coroutineTask = (CoroutineTask) this.receiver;
                androidx.camera.core.impl.utils.a_2 runnable = (androidx.camera.core.impl.utils.a_2) this.argument;
                Throwable th = (Throwable) obj;
                coroutineTask.handler.removeCallbacks(runnable);
                return kotlin.Unit.INSTANCE;
