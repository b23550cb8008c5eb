/*
 * Sprite whose top three flag bits choose a colour kind. getImageIndex maps that kind to an image,
 * a draw colour and one of GameCore's door lists. Attaching it toggles every door in that list.
 * While hints are enabled, it also raises the first two hints, using a counter that every instance
 * shares.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Valve bound to the doors of its colour, chosen by its flags.
 **/
public final class ListSprite extends Sprite{
    
    public Vector doors;
    
    
    private byte kind;
    
    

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
        // Keeps bits 5 to 7 of flags, giving 0 to 7; flags 0x40 gives 2, the blue kind.
        kind=(byte)((flags & 0xE0 )>> 5);
    }
    
    /**
     * Also assigns color and doors as a side effect, so it must run before painting or toggleDoors
     * uses them. Kinds 5 to 7 only set image 18 and leave doors and color unchanged.
     */
    public final int getImageIndex(){
        int resId;
        switch(kind){
            
            case 0:
            {resId=18;color=0xFF0000;doors=GameCore.redDoors;break;}
            case 1:
            {resId=16;color=0x00FF00;doors=GameCore.greenDoors;break;}
            case 2:
            {resId=15;color=0x0000FF;doors=GameCore.blueDoors; break;}
            case 3:
            {resId=19;color=0xD5D500;doors=GameCore.yellowDoors; break;}
            case 4:
            {resId=17;color=0x9900EC;doors=GameCore.purpleDoors;break;}
	    default:{resId=18;break;}
        }
	return resId;
    }
    
    /**
     * Static, so it counts hints across all instances; hints 1 and 2 are each shown once.
     */
    private static int nextHint=1;
    public ListSprite(byte x,byte y,byte flags){
        super(x,y,flags);
        animated=true;
    }
    public final boolean isExtended(){
        return true;
    }
    /**
     * Toggles every door of the bound list
     */
    private void toggleDoors(){
        Enumeration e=doors.elements();
	while(e.hasMoreElements()){
	    ((SlidingItem)e.nextElement()).toggle();
	}
    }
    //override
    public final void attach(Config config){
        super.attach(config);
	toggleDoors();
	// Marks a hint as due, stores its index and stops all animators. Once nextHint reaches 3,
	// hints are switched off for the game.
	if(GameCore.showHints && nextHint<3){ System.out.println("bindPlayer:");Layout.hintDue =true;Layout.hintIndex=nextHint++;ItemAnimator.stopAll();if(nextHint==3) GameCore.showHints=false;}
    }
}
