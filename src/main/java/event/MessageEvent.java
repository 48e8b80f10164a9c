package event;

/**
 * EventBus message carrying an int code, e.g. 1555 (child mode closed: child-mode screens finish),
 * 1554 (font size changed), 1557 (feed ad loaded).
 */
public class MessageEvent {
    private final int message;

    private MessageEvent(int message) {
        this.message = message;
    }

    public static MessageEvent getInstance(int message) {
        return new MessageEvent(message);
    }

    public int getMessage() {
        return message;
    }
}
