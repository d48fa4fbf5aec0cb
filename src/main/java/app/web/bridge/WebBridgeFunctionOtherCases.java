// Type 0's calendar call of app.web.bridge.WebBridgeFunction (the page's subscribeCalendar) from another version, moved out unchanged so that WebBridgeFunction compiles: DeepLinkHandler.handleCalendarAction exists nowhere (nor does a calendar-subscription handler for the page's data; its format is told nowhere). Not built.
import com.zalnotix.app.home.vm.HomeBranchFunction;
import app.action.DeepLinkHandler;

                DeepLinkHandler.handleCalendarAction(str, new HomeBranchFunction(resultCallBack, 11));
