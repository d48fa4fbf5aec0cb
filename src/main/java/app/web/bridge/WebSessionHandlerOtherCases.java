// Statements of app.web.bridge.WebSessionHandler from another version, moved out unchanged (its collectConsent step is back in the handler): the session-expired dialog of action 2 (errCode 10009/10010). No built path reaches it: only WebFragment registers WebSessionHandler, and nothing constructs WebFragment (WebActivity hosts WebViewFragment, whose sendError shows its own session-expired dialog); its close action androidx.camera.camera2.interop.c_2(fragment, 25) exists nowhere (the sign-in action, androidx.camera.core.PositiveCallbackDispatcher kind 8, is built). The logout and LogoutEvent of that branch stay. Not built.
import androidx.fragment.app.FragmentActivity;
import com.zalnotix.module.core.R;
import app.action.DialogHelper;
import analytics.EventTracker;


                                    case 10009:
                                    case 10010:
                                        // Keeps the session-expired dialog to one showing. The
                                        // flag is set only after the dialog shows, so a detached
                                        // fragment tries again on the next call.
                                        if (!fragment.reloadPending) {
                                            FragmentActivity activity2 = fragment.getActivity();
                                            if (activity2 != null) {
                                                DialogHelper.showAlertDialog(
                                                        activity2,
                                                        fragment.getString(R.string.txt_session_expired),
                                                        fragment.getString(R.string.all_login),
                                                        new androidx.camera.camera2.interop.c_2(fragment, 25),
                                                        new androidx.camera.core.PositiveCallbackDispatcher(8, fragment, activity2)
                                                );
                                                EventTracker.trackEvent("overtimeLogin", "show", "none", "none");
                                                fragment.reloadPending = true;
                                            }
                                        }
