/*
 * Full-screen hint image picked by Layout.hintIndex and drawn bottom-centred with no clearing or
 * buttons. Only the left soft key or key 1 returns to the game screen; every other key is ignored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Full-screen image that returns to the game on a matching key.
 */
public final class ContinueScreen extends BaseScreen{
    public ContinueScreen(GameCore game){
        //100% width and height
        super(game,1,100,100,0,0);
         setFullScreenMode(GameCore.fullScreen);
    }
    public final void clearBackground(Graphics g){
	
    }
    public final void paint(Graphics g){
	// Hint images start at slot 100, so hintIndex 2 draws image 102.
	int resId=100 + Layout.hintIndex;
	g.drawImage(GameCore.images[resId],getWidth()/2,getHeight(),Graphics.BOTTOM|Graphics.HCENTER);
    }
    public final void drawButtons(Graphics g){
        
    }
    public final void keyPressed(int keyCode){
        if(GameCore.keyMapper.isLeftSoftKey(keyCode) || keyCode == KeyMapper.key1()){
	    game.showGameScreen();
	}
    }
}
