/*
 * Shows a tall image that scrolls vertically in a window between a top header strip and the button
 * bar. The constructor sizes the header from the header image's height and starts the scroll
 * offset at the header line. Up and down repeat keys move the offset in steps of 5, and
 * drawOverlay clips to the window before drawing at that offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HeaderScreen extends BaseScreen {

	private int headerHeight;
	private int scrollY;
	/**
	 * Picks the header height from the header image's pixel height, e.g. a 208 pixel image gives
	 * 17; heights not listed get 46.
	 */
	private void computeHeaderHeight() {
		int ch=GameCore.images[50].getHeight();
		switch (ch) {
		case 160:
			this.headerHeight=22;
			break;
			case 320:
				this.headerHeight=46;
				break;
				case 208:
					this.headerHeight=17;
					break;
					case 220:
						this.headerHeight=31;
						break;
		default:
		this.headerHeight=46;
		}		
	}
	
	private int centerX;
	public final void createButtons() {
		this.buttons = new Button[this.kind];
		System.out.println("hh:" + getHeight());
		this.buttons[0]=new ActionButton(GameCore.images[54],0 , getHeight(), Button.defaultWidth, Button.defaultHeight,this.game, 4, 3);
	}
	public final void drawBackground(Graphics g) {
		// Clip to the header strip so only the top part of the header image shows.
		g.setClip(0, 0, this.getWidth(), this.headerHeight);
	    g.drawImage(GameCore.images[50], this.getWidth()/2, 0, Graphics.HCENTER | Graphics.TOP);
	    g.setClip(0, 0, this.getWidth(), this.getHeight());	  
		for(int i=0;i<this.getHeight()/GameCore.images[98].getHeight();i++){
			g.drawImage(GameCore.images[98], this.getWidth()/2, this.headerHeight+GameCore.images[98].getHeight()*i, Graphics.HCENTER | Graphics.TOP);
		}
	}
	
	public final void drawOverlay(Graphics g) {		
		g.clipRect(0,this.headerHeight, this.getWidth(), this.getHeight()-Button.defaultHeight-this.headerHeight);
		g.drawImage(GameCore.images[90], this.centerX, this.scrollY, Graphics.HCENTER | Graphics.TOP);
	}
	
	
	
	public HeaderScreen(GameCore game, int kind) {
		super(game, kind, 100, 100, 0, 0);
		this.computeHeaderHeight();
		this.centerX=this.getWidth()/2;
		this.scrollY=this.headerHeight;
	}
	
	
	public final void onRepeatDown() {
		this.moveDown();
	}

	public final void onRepeatUp() {
		this.moveUp();
	}

	
	public final void moveUp() {
		// Stops once the image top is back at the header line; it starts there and moves in steps
		// of 5, so it returns there exactly.
		if(this.scrollY<this.headerHeight){			
		this.scrollY+=5;
		}
		}
	public final void moveDown() {
		if((this.scrollY+GameCore.images[90].getHeight())>(this.getHeight()-Button.defaultHeight)){			
		this.scrollY-=5;
		}
	}
	
	
	

}
