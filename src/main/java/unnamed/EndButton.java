/*
 * Map sprite drawn as a small yellow triangle in three sizes, using image index 20. When it is
 * attached it logs and resets the whole game through the GameCore reference passed to its
 * constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The end button.
 */
public final class EndButton extends Sprite{
    public GameCore game;
    
    public final void paintSmall(Graphics g,int x,int y){
        g.setColor(0xFFFC80);
        g.drawLine(x+3,y,x+3,y);
        g.drawLine(x+2,y+1,x+3,y+1);
        g.drawLine(x+1,y+2,x+3,y+2);
        g.drawLine(x,y+3,x+3,y+3);
    }
    
    public final void paintMedium(Graphics g,int x,int y){
        g.setColor(0xFFFC80);
        g.drawLine(x+3,y,x+3,y);
        g.drawLine(x+2,y+1,x+3,y+1);
        g.drawLine(x+1,y+2,x+3,y+2);
        g.drawLine(x,y+3,x+3,y+3);
    }
    
    /**
     * The large shape uses doubled rows to make a 6x6 stepped triangle.
     */
    public final void paintLarge(Graphics g,int x,int y){
        g.setColor(0xFFFC80);
        g.drawLine(x+4,y,x+5,y);
        g.drawLine(x+4,y+1,x+5,y+1);
        g.drawLine(x+2,y+2,x+5,y+2);
        g.drawLine(x+2,y+3,x+5,y+3);
        g.drawLine(x,y+4,x+5,y+4);
        g.drawLine(x,y+5,x+5,y+5);
    }
    
    public final int getImageIndex(){
        return 20;
    }
    
    public final void onAttached(){
        System.out.println("EndGame");
        // Requires the game reference set in the constructor; a null game would throw here.
        game.resetGame();
    }
    
    public EndButton(byte x,byte y,byte flags,GameCore game){
        super(x,y,flags);
        this.game=game;
	animated=true;
	configureExtra(true,1,1,1);
    }
    
    public final boolean isExtended(){
        return true;
    }
}
