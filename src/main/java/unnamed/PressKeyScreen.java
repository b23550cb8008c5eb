/*
 * Screen that ignores keys until showPrompt sets its flag. After that it draws the prompt as an
 * overlay, and any key returns to the game.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PressKeyScreen extends BaseScreen{
    /**
     * Field initializers run after the BaseScreen constructor, so game and the canvas size are
     * available here. The prompt is centred at 50 percent, 8 pixels wider than image 89.
     */
    private PressKeyPrompt prompt=new PressKeyPrompt(this,
            GameCore.images[89],percentOfWidth(50),percentOfHeight(50), 
            GameCore.images[89].getWidth()+8,Button.defaultHeight,game,
            5,2);
    
    public boolean pressAnyKeyShown=false;
   
    public void drawOverlay(Graphics g){
	g.setColor(0xFFFFFF);
        if (pressAnyKeyShown)
        prompt.paint(g);
       
    }
    
    public final void keyPressed(int keyCode){
        if(pressAnyKeyShown) game.showGameScreen();        
    }
    
    public final void showPrompt(){
        pressAnyKeyShown=true;
        repaint();
    }
    /**
     * Creates a screen
     *
     */
    public PressKeyScreen(GameCore game){
        super(game,0,50,60,0,40);
        prompt.hold();
    }
   
    
}
