// Case 3 of app.clicklisteners.MultiViewClickListener from another version: nothing constructs it and it names MineNewComerActivityView.getTaskStep/openTask/navigate/trackClick, TaskStep.title/actionType and LoginFlow.goToRegister, which exist nowhere; moved out unchanged so that MultiViewClickListener compiles. Not built.
import app.popup.LoginFlow;
import com.zalnotix.module.core.constants.NavigationTarget;
import user.input.TaskStep;
		case 3:
			MineNewComerActivityView newComerView = (MineNewComerActivityView) this.target;
			FTAutoTrack.trackViewOnClick(view);
			// A click within 300 ms of the previous one, or one with no task step, does nothing
			// beyond tracking.
			if (!AppUtils.isFastClick(300L)) {
				TaskStep taskStep = newComerView.getTaskStep();
				if (taskStep != null) {
					String title = taskStep.title;
					switch (taskStep.actionType) {
					case -1:
						// Guests are sent to sign up first
						if (!app.util.KeyValueStore.containsKey("USER_MODEL")) {
							MineNewComerActivityView.trackClick("native", "sign_up", title);
							LoginFlow.goToRegister(newComerView.getContext());
						} else {
							newComerView.openTask(title);
						}
						break;
					case 31:
						newComerView.openTask(title);
						break;
					case 1:
						MineNewComerActivityView.trackClick("link", "open_live", title);
						newComerView.navigate(NavigationTarget.GO_TO_OPEN_LIVE);
						break;
					case 2:
					case 21:
					case 22:
						MineNewComerActivityView.trackClick("link", "open_live", title);
						newComerView.navigate(NavigationTarget.GO_TO_ID_VERIFICATION);
						break;
					case 3:
						MineNewComerActivityView.trackClick("link", "deposit_page", title);
						newComerView.navigate(NavigationTarget.GO_TO_DEPOSIT);
						break;
					// Unlisted action types are ignored and no custom event is tracked.
					default:
						break;
					}
				}
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
