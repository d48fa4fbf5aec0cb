package callback;

/** An action handed to a dialog button, run when the user confirms. */
public interface ActionCallback {
    void execute();
}
