package messaging;

public final class MessengerHelper {
    public static int counter;
}
