// A statement of app.ui.callbacks.OpenStreamDialog.show() (GO_TO_RELEASE_DORMANT) from another version: its deferred action androidx.activity.DeferredActionRunnable(this, 28) names a case that exists nowhere (DeferredActionRunnable has no case 28; no built dispatcher's case 28 takes an OpenStreamDialog) and its job is not readable; moved out unchanged so that OpenStreamDialog compiles. Not built.
                    (ServiceLocator2.getInstance().userProvider)
                            .runWithFallback(this::dismiss, new androidx.activity.DeferredActionRunnable(this, 28));
