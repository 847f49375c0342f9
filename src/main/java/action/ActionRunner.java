package action;

/**
 * Holds the action the app runs on request; the last one set wins.
 */
public class ActionRunner {
    private static Runnable action;

    public static void setAction(Runnable runnable) {
        action = runnable;
    }
}
