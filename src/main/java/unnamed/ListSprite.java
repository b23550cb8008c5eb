package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Marker sprite bound to one of the game's item lists, chosen by its flags.
 **/
public final class ListSprite extends Sprite{
    
    public Vector items;
    
    
    private byte kind;
    
    
    private SlidingItem currentItem;
    
    
    
    public final void paintSmall(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x+1,y,x+1,y+Layout.scale-1);
        g.drawLine(x+2,y,x+2,y+Layout.scale-1);
        g.drawLine(x,y+1,x+Layout.scale-1,y+1);
        g.drawLine(x,y+2,x+Layout.scale-1,y+2);
    }
    
    public final void paintMedium(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x+2,y,x+2,y+Layout.scale-1);
        g.drawLine(x+3,y,x+3,y+Layout.scale-1);
        g.drawLine(x,y+2,x+Layout.scale-1,y+2);
        g.drawLine(x,y+3,x+Layout.scale-1,y+3);
    }
    
    
    public final void paintLarge(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x+3,y,x+3,y+Layout.scale-1);
        g.drawLine(x+4,y,x+4,y+Layout.scale-1);
        g.drawLine(x,y+3,x+Layout.scale-1,y+3);
        g.drawLine(x,y+4,x+Layout.scale-1,y+4);
    }
    
    
    
    
    public final void init(){
        kind=(byte)((flags & 0xE0 )>> 5);
    }
    
    public final int getImageIndex(){
        int resId;
        switch(kind){
            
            case 0:
            {resId=18;color=0xFF0000;items=GameCore.pendingQueue;break;}
            case 1:
            {resId=16;color=0x00FF00;items=GameCore.floorTiles;break;}
            case 2:
            {resId=15;color=0x0000FF;items=GameCore.enemies; break;}
            case 3:
            {resId=19;color=0xD5D500;items=GameCore.pickups; break;}
            case 4:
            {resId=17;color=0x9900EC;items=GameCore.traps;break;}
	    default:{resId=18;break;}
        }
	return resId;
    }
    
    private static int nextHint=1;
    public ListSprite(byte value,byte x,byte y){
        super(value,x,y);
        animated=true;
    }
    public final boolean isExtended(){
        return true;
    }
    /**
     * Toggles every door of the bound list
     */
    private void loadImage(){
        Enumeration e=items.elements();
	while(e.hasMoreElements()){
	    currentItem=(SlidingItem)e.nextElement();
	    currentItem.toggle();
	}
    }
    //override
    public final void attach(Config config){
        super.attach(config);
	loadImage();
	if(GameCore.showHints && nextHint<3){ System.out.println("bindPlayer:");Layout.hintDue =true;Layout.hintIndex=nextHint++;ItemAnimator.stopAll();if(nextHint==3) GameCore.showHints=false;}
    }
}
