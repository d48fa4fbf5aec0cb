// The calendar call of app.web.bridge.CalendarSubscribeHandler.onCall (the page's subscribeCalendar) from another version, moved out unchanged so that the handler compiles: DeepLinkHandler.subscribeCalendar exists nowhere (nor does a calendar-subscription handler for the page's data; its format is told nowhere). Not built.
import app.action.DeepLinkHandler;
import app.callbacks.ActionDispatcher;

        DeepLinkHandler.subscribeCalendar(data, new ActionDispatcher(callBack, 25));
