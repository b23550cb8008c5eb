/*
 * Drives the SMS form through its soft keys: Ok sends the game link to the typed number and shows
 * the help screen, and back returns to the pause menu. Sent messages show up on standard output,
 * where the sms connection prints each as one line, so System.out is swapped first and restored in
 * finally.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.device.ui.CommandUI;

import Kernel.Midlet;

public class SmsTest {
    private static PhoneInputForm openForm() {
        PhoneInputForm sms = new PhoneInputForm(GameCore.instance);
        Display.getDisplay(Midlet.midlet).setCurrent(sms.form);
        Phone.waitUntil("the form", () -> Phone.current() == sms.form);
        return sms;
    }

    /** Chooses a command of the form as its soft key does. */
    private static void command(PhoneInputForm sms, String label) {
        // Reads the commands of the current UI, so the form must already be current; every command
        // with a matching label is fired.
        for (Object each : Phone.display().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) each).getCommand();
            if (command.getLabel().equals(label)) {
                Phone.display().commandAction(command, sms.form);
            }
        }
    }

    @Test
    public void okSendsTheLinkToTheNumberAndBackShowsTheMenu() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Phone.start();
            // The link the printed message must end with.
            Midlet.propSMSLINK = "http://example.com/game";
            PhoneInputForm sms = openForm();
            sms.phoneField.setString("5551234");
            command(sms, "Ok");
            Phone.showing(HelpScreen.class);
            Phone.waitUntil("the message", () -> printed.toString().contains("SMS to 5551234: http://example.com/game"));

            command(openForm(), "back");
            Phone.showing(PauseScreen.class);
        } finally {
            System.setOut(out);
        }
    }
}
