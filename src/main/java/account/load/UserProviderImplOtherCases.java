// Two statements of account.load.UserProviderImpl from another version (lead's answer 19:00): the requests (ApiService.sendVerifyCode, fetchDeviceConfig) and observers (userapi.SmsCodeObserver, helpers.IoUtils) exist nowhere and nothing in the tree tells their effect; moved out unchanged. Not built.
import helpers.IoUtils;
import userapi.SmsCodeObserver;
    // saveLoginFlag(String str, boolean z), after i = z ? 4 : 5:
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(ApiService.class).sendVerifyCode(i, str)).subscribe(new SmsCodeObserver(z));
    // resetUser(), inside if (c_2.N().G("ES")):
            UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(ApiService.class).fetchDeviceConfig()).subscribe(new IoUtils(15));
