package unnamed;

/**
 * Sends one message on a thread of its own.
 */
public final class SmsTask implements Runnable {
    private SmsSender sender;
    private String number;
    private String text;

    public SmsTask(SmsSender sender, String number, String text) {
        this.sender = sender;
        this.number = number;
        this.text = text;
        new Thread(this).start();
    }

    public final void run() {
        this.sender.send(this.number, this.text);
    }
}
