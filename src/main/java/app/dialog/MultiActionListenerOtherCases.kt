// The case 21 arm of onItemClick, onRefresh(), execute() (case 25, used as startup.StartupTask) and create() (components.InstanceFactory) of app.dialog.MultiActionListener from another version: nothing built constructs them (case 25 only the left-out app/base/BaseApplication.java) and they name information.news.dialog.InstrumentAiSummaryDialog, NewsFragment.refresh, BaseApplication.ready, header.HeaderManager, klinechart.interfaces.b_2/a_2, components.InstanceFactory/InstanceContainer/QualifiedType and FirebasePerfRegistrar.b, which exist nowhere; moved out unchanged (StartupTask and InstanceFactory dropped from its supertypes with them) so that MultiActionListener compiles. Not built.
import com.google.firebase.perf.FirebasePerfRegistrar
import com.hjq.toast.Toaster
import com.ixrerex.sdk.IxrerexSDK
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalnotix.app.splash.view.CompositeCallbackHandler
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog
import com.zalnotix.module.information.news.model.AiSummaryArticle
import com.zalnotix.module.information.news.view.NewsFragment
import components.InstanceContainer
import components.InstanceFactory
import components.QualifiedType
import header.HeaderManager
import io.reactivex.ObservableEmitter
import startup.StartupTask
            21 -> (target as InstrumentAiSummaryDialog).run {
                // Taps on the same view within 500 ms are ignored.
                if (!AppUtils.isFastClick(500L, view)) {
                    EventTracker.trackNewGpt(instrumentName, newsList, "click", "news_relate")
                    // getOrNull turns a stale position into null, so nothing opens; a null link or
                    // intent also opens nothing.
                    val aiNews = newsAdapter?.data?.getOrNull(position) as AiSummaryArticle?
                    aiNews?.link?.let {
                        val intent = WebActivity.getIntent(this, it)
                        if (intent != null) {
                            startActivity(intent)
                        }
                    }
                }
            }
    override fun onRefresh() {
        (target as NewsFragment).refresh()
    }
    // Sets up toasts, root detection and refresh defaults, then signals completion.
    override fun execute(emitter: ObservableEmitter<Any?>) {
        (target as BaseApplication).run {
            val app: BaseApplication = BaseApplication.instance
            // Toast setup failures are swallowed so startup goes on.
            try {
                Toaster.init(app, ToastUtils.RoundedToastStyle())
                Toaster.setStrategy(ToastUtils.NoDurationToastStrategy(app))
            } catch (ignored: Exception) {
            }

            try {
                // If the check throws, ready keeps its previous value.
                ready = IxrerexSDK.isRooted(this)
            } catch (ignored: Exception) {
            }
            HeaderManager.callback = CompositeCallbackHandler(26)
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(com.github.jalvitra.klinechart.interfaces.b_2(23))
            SmartRefreshLayout.setDefaultRefreshFooterCreator(com.github.jalvitra.klinechart.interfaces.a_2(26))
            BaseApplication.configureLoadingLayout(BaseApplication.instance)
            // A single 0.0f is emitted only after all setup above, then the stream completes.
            emitter.onNext(0.0f)
            emitter.onComplete()
        }
    }
    override fun create(container: InstanceContainer): Any? =
        FirebasePerfRegistrar.b(target as QualifiedType, container)
