/*
 * Popup that draws a centered image with an optional number framed below it, and offers two
 * buttons: an action button on the left and one that loads the next level on the right. The left
 * soft key or game left drives the first button, and the right soft key or game right drives the
 * second. A key press only marks a button pressed; the release un-presses it and then activates
 * it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PopupScreen extends BaseScreen {

	public ImageText label;

	public final void setValue(int value) {
		// Replaces the label, so the next repaint shows the new number under the image.
		label = new ImageText(value);
	}

	public final void createButtons() {
		this.buttons = new Button[this.kind];
		this.buttons[0] = new ActionButton(GameCore.images[113], 0, percentOfHeight(this.top), GameCore.images[113].getWidth() + 8, Button.defaultHeight, this.game, 4, 3);
		final GameCore game = this.game;
		this.buttons[1] = new Button(GameCore.images[114], getWidth(), percentOfHeight(this.top), GameCore.images[114].getWidth() + 8, Button.defaultHeight, 6, 3) {
			public final void activate() {
				game.loadNextLevel();
			}
		};
	}

	public final void drawOverlay(Graphics g) {
		g.drawImage(GameCore.images[87], this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		if (label != null) {
			int x = this.getWidth() / 2 - label.getWidth() / 2;
			drawFrame(g, x, this.getHeight() / 2 + GameCore.images[87].getHeight() / 2 + 5, label.getWidth(), 11);
			label.draw(g, x, this.getHeight() / 2 + GameCore.images[87].getHeight() / 2 + 5);
		}
	}

	// Draws a bordered white box with a 5 pixel margin around the given area.
	private static void drawFrame(Graphics g, int x, int y, int width, int height) {
		// Example: x 50, y 20, width 40 and height 11 give an outer rectangle at (45,15) covering
		// 50 by 21 pixels, with the inner rings inset by 1, 2 and 3 pixels.
		int left = x - 5;
		int top = y - 5;
		width += 10;
		height += 10;
		g.setColor(0);
		g.drawRect(left, top, width - 1, height - 1);
		g.drawRect(left + 2, top + 2, width - 4 - 1, height - 5);
		g.setColor(5594575);
		g.drawRect(left + 1, top + 1, width - 2 - 1, height - 3);
		g.setColor(16777215);
		g.fillRect(left + 3, top + 3, width - 5 - 1, height - 6);
	}

	public PopupScreen(GameCore game) {
		super(game, 2, 20, 100, 120, 0);
		this.buttons[0].release();
	}

	public final void keyPressed(int keyCode) {
		int key = GameCore.keyMapper.mapKey(keyCode, this);
		if (GameCore.keyMapper.isLeftSoftKey(key) || key == KeyMapper.gameLeft()) {
			this.buttons[0].press();
		}
		if (GameCore.keyMapper.isRightSoftKey(key) || key == KeyMapper.gameRight()) {
			this.buttons[1].press();
		}
		repaint();
	}

	public final void keyReleased(int keyCode) {
		int key = GameCore.keyMapper.mapKey(keyCode, this);
		if (GameCore.keyMapper.isLeftSoftKey(key) || key == KeyMapper.gameLeft()) {
			this.buttons[0].release();
			this.buttons[0].activate();
		}
		if (GameCore.keyMapper.isRightSoftKey(key) || key == KeyMapper.gameRight()) {
			this.buttons[1].release();
			this.buttons[1].activate();
		}
		repaint();
	}
}
