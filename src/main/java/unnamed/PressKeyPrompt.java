/*
 * Button for the press-any-key screen, built from an icon with anchor offsets; clicking it only
 * logs. The screen and game arguments are not stored.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The prompt shown on the press-any-key screen.
 */
public final class PressKeyPrompt extends Button{
    public final void onClick(){
	System.out.println("PressAnyKey:");
    }
    public PressKeyPrompt
            (PressKeyScreen screen,
            Image icon,
            int left,
            int top,
            int width,
            int height,
            GameCore game,
            int anchorX,
            int anchorY){
        super(icon,left,top,width,height,anchorX,anchorY);
    }
}
