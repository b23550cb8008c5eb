/*
 * Shows a form with a heading image and a phone-number field, and handles its own OK and back
 * commands. Back returns to the main menu. OK hands the typed number and Midlet.propSMSLINK to
 * SmsHelper.sendSms. The form then moves to the options screen if sendSms reports true, or to the
 * main menu otherwise.
 */
package unnamed;

import Kernel.Midlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.TextField;

public final class PhoneInputForm implements CommandListener
{
    private GameCore host;
    public Form form;
    public TextField phoneField;
    private Command okCommand;
    private Command backCommand;

    
    public PhoneInputForm(GameCore host)
    {
        this.host = host;
        
        this.backCommand = new Command("back", Command.BACK, 2);
        this.okCommand = new Command("Ok", Command.OK, 2);
        
        // No label and no initial text; the field accepts phone-number input only.
        this.phoneField = new TextField(null, null, 32, TextField.PHONENUMBER);
        this.phoneField.setMaxSize(11); // Sets max field length
        // The centred heading image comes from GameCore.images.
        ImageItem headingItem = new ImageItem(null, GameCore.images[106], ImageItem.LAYOUT_CENTER, null);
        
        this.form = new Form(null);
        this.form.addCommand(this.okCommand);
        this.form.addCommand(this.backCommand);
        this.form.append(headingItem);
        this.form.append(this.phoneField);
        this.form.setCommandListener(this);
    }
    
    public final void commandAction(Command command, Displayable displayable)
    {
        if(command.equals(this.backCommand))
        {
            this.host.showMainMenu();
        }
        
        if(command.equals(this.okCommand))
        {
            // sendSms returns true as soon as a sender exists and an SmsTask has been created.
            if(SmsHelper.sendSms(this.phoneField.getString(), Midlet.propSMSLINK))
            {
                this.host.showOptions();
            }
            else
            {
                this.host.showMainMenu();
            }
        }
    }
}
