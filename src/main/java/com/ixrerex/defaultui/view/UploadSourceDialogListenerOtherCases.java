// Cases 0, 1 and 2 of UploadSourceDialogListener from another version: nothing built constructs them (only WebViewChromeClient's UploadSourceDialogListener(fragment, 3), the default, is) and they name what exists nowhere (IxrerexDialog, the R8 statics SNSLiveness3dFaceFragment.a and LoginManager.d, LoginButton.b_2); moved out unchanged so that h compiles. Not built.
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
            case 0:
                IxrerexDialog.b((IxrerexDialog.DialogAction) target, dialog, which);
                return;
            case 1:
                SNSLiveness3dFaceFragment.a((SNSLiveness3dFaceFragment) target, dialog, which);
                return;
            case 2: {
                LoginManager loginManager = (LoginManager) target;
                // Dialog tracking runs before the action and again after it on every path, even
                // when the login call throws or is skipped.
                FTAutoTrack.trackDialog(dialog, which);
                // The call is skipped once this listener class has been recorded as crashing.
                if (CrashShieldHandler.isObjectCrashing(LoginButton.b_2.class)) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                } else {
                    try {
                        loginManager.d();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, LoginButton.b_2.class);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }
                return;
            }
