package unnamed;

/**
 * Sends a text message to a phone number.
 */
public interface SmsSender {
    void send(String number, String text);
}
