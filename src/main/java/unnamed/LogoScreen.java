/*
 * Screen that draws one image centered on the display and creates a single action button at x 0,
 * with its y set to the screen height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LogoScreen extends BaseScreen {
	public final void createButtons() {
		this.buttons = new Button[this.kind];
		this.buttons[0]=new ActionButton(GameCore.images[54],0 , getHeight(), Button.defaultWidth, Button.defaultHeight,this.game, 4, 3);
			}
	public LogoScreen(GameCore game, int kind) {
		super(game, kind, 100, 100, 0, 0);
	}

	public final void drawBackground(Graphics g) {
	    g.drawImage(GameCore.images[97], this.getWidth()/2, this.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
	}

}
