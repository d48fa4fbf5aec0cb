package events;

/**
 * Posted on the EventBus when a notification has been read: id is that notification's id. The
 * detail screen reuses the one shared INSTANCE; the list builds its own for the row it opens.
 */
public final class AccountEventHolder {
    public static final AccountEventHolder INSTANCE = new AccountEventHolder();

    public String id = "";
}
