// Declarations of IUserProvider from another version, moved out unchanged: nothing calls them and its one implementation (account/load/UserProviderImpl) never had them, so their jobs are not readable. Not built.

// IUserProvider, after getLoginTime():
    boolean isActivated();

// IUserProvider, after isGuest():
    boolean canDeposit();

// IUserProvider, after submitVerify(..):
    void startVerify(@Nullable Activity activity, int mode, String url);

// IUserProvider, after showVerifyPage(..):
    void openUserPage(@Nullable AppCompatActivity activity);
