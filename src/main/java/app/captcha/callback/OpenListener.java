package app.captcha.callback;

/**
 * Listener will be called when the challenge is going to be opened.
 */
public interface OpenListener {

    /**
     * Nothing in ResultNotifier calls this; openListeners are only stored.
     */
    void onOpen();
}
