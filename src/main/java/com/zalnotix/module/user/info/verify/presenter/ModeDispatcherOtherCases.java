// The Firebase ComponentFactory role (create), mode 6 of accept and the newSingleEntryMap helper of ModeDispatcher from another version: nothing constructs or calls them and they name components.Processor/ComponentContainer, ExecutorsRegistrar.a (package-private in firebase-common), trend.TrendCache and registry.TypeRegistry, which exist nowhere; moved out unchanged so that ModeDispatcher compiles. Not built.
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.zalnotix.module.core.model.TrendModel;
import java.util.concurrent.ScheduledExecutorService;
import components.ComponentContainer;
import components.Processor;
import registry.TypeRegistry;
import trend.TrendCache;

    public static HashMap newSingleEntryMap(Class cls, TypeRegistry.Entry entry) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, entry);
        return hashMap;
    }

    @Override // components.Processor
    public final Object create(ComponentContainer container) {
        // The container is not consulted; every call returns whatever ExecutorsRegistrar.a
        // currently supplies.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

            case 6:
                BaseInfo baseInfo2 = (BaseInfo) obj;
                if (baseInfo2 != null && baseInfo2.isSuccessful() && baseInfo2.getValue() != null) {
                    for (TrendModel model : (List<TrendModel>) baseInfo2.getValue()) {
                        // Entries with an empty symbol or null data are skipped, which keeps their
                        // cached curves. A later entry for the same symbol overwrites an earlier
                        // one.
                        if (model != null && !TextUtils.isEmpty(model.symbol)) {
                            List<BigDecimal> data = model.data;
                            if (data != null) {
                                TrendCache trendCache = TrendCache.Holder.INSTANCE;
                                String symbol = model.symbol;
                                trendCache.curvesHistory.put(symbol, data);
                            }
                        }
                    }
                }
                break;
