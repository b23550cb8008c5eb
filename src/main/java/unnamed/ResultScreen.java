/*
 * Result screen whose background stacks two title images and a centred summary from the top, with
 * 15 pixels between them. Its kind of 0 yields an empty button array, and it ignores key presses
 * and releases.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Screen showing the level result and a summary */
public final class ResultScreen extends BaseScreen{
    
    private int spacing=15;
    
    public ImageText summary;
    
    private int cursorY=0;
    
    /**Creates the item array, sized by the screen kind*/
    public final void createButtons(){
        // kind is set before start calls this, so kind 0 from the constructor gives an empty array
        // and no focus.
        buttons=new Button[kind];
    }
    
    public final void drawBackground(Graphics g){
        // Reset on every paint so the stacked layout starts at the top each time.
        cursorY=0;
        g.drawImage(GameCore.images[104],getWidth()/2,cursorY,Graphics.TOP|Graphics.HCENTER);
        cursorY +=GameCore.images[104].getHeight() + spacing;
        g.drawImage(GameCore.images[110],getWidth()/2,cursorY,Graphics.TOP|Graphics.HCENTER);
        cursorY +=GameCore.images[110].getHeight() + spacing;
        // summary must be assigned before the first paint.
        summary.draw(g,(getWidth()-summary.getWidth())/2,cursorY);
	
    }
    
    public final void keyPressed(int keyCode){
	
    }
    
    public final void keyReleased(int keyCode){
	
    }
    
    public ResultScreen(GameCore game){
        super(game,0,100,100,0,0);
	
    }
}
