/*
 * Sprite with four states, idle, opening, open and closing, driven by onReset and onEnter.
 * onUpdate advances the frame every stepTime and counts down the opening timer; when it runs out
 * the sprite becomes open and the tile highlight set in the constructor is cleared.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Sprite that opens step by step once triggered and can close again.
 */
public final class ToggleSprite extends Sprite{
    
    private int timeLeft,fullTime,stepTime;
    private Piece cell;
    /**
     * Static and shared: init sets it to 8 for every instance. The constructor timer uses whatever
     * value it has at construction.
     */
    public static int size=6;
    
    private long lastTick,startTick=System.currentTimeMillis();
    
    private int stateIdle=0;
    private int stateOpening=1;
    private int stateOpen=2;
    private int stateClosing=3;
    private int state=stateIdle;
    
    public final void paintLarge(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x,y,x+6-1,y+6-1);
        g.drawLine(x+6-1,y,x,y+6-1);
        
        g.setColor(0x000000);
        g.fillRect(x+2,y+2,2,2);
    }
    
    
    public final void paintMedium(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x,y,x+6-1,y+6-1);
        g.drawLine(x+6-1,y,x,y+6-1);
        
        g.setColor(0x000000);
        g.fillRect(x+2,y+2,2,2);
    }
    
    
    public final void paintSmall(Graphics g,int x,int y){
        g.setColor(color);
        g.drawLine(x,y,x+4-1,y+4-1);
        g.drawLine(x+4-1,y,x,y+4-1);
        
        g.setColor(0x000000);
        g.fillRect(x+1,y+1,2,2);
    }
    
    
    public final int getImageIndex(){
        return 100;
    }
    
    public final void init(){
        size=8;
    }
    
    public ToggleSprite(byte x,byte y,byte flags){
        super(x,y,flags);
        cell=GameCore.tiles[index];
        // With a tile width of 16, frameDelay 50, size 8 and stepSize 4, this gives 1600, and
        // stepTime becomes 400.
        timeLeft=(GameCore.images[0].getWidth()*GameCore.frameDelay*size)/Config.stepSize;
        fullTime=timeLeft;
        stepTime=timeLeft/4;
        
        cell.highlighted=true;
        animated=true;
    }
    
    /**set to opening*/
    public final void onReset(){
        // Idle moves to opening and removes one step from the timer; closing returns to open. The
        // first branch leaves the state at opening, which the second does not match, so at most
        // one branch applies.
        if(state==stateIdle){ state=stateOpening;
        
        configureExtra(true,4,1,1);
        timeLeft-=stepTime;
        }
        if(state==stateClosing) { state=stateOpen;
        configureExtra(true,2,5,5);
        }
    }
    /**Set to closing*/
    public final void onEnter(){
        // Opening drops back to idle with a full timer; open starts closing. At most one branch
        // applies.
        if(state==stateOpening) { state=stateIdle;
        
        configureExtra(false,1,1,1);
        timeLeft=fullTime;
        }
        if(state==stateOpen) { state=stateClosing;
        
        configureExtra(false,1,7,7);
        
        }
    }
    
    
    public final void onUpdate(){
        lastTick=System.currentTimeMillis();
        
        // The frame advances once per elapsed stepTime in every state. While opening, 1600 minus
        // one step in onReset leaves 1200; updates count it down to 0, and the next update
        // switches to open.
        if(lastTick-startTick> stepTime){
            if(state == stateOpening){
                if(timeLeft>0){timeLeft -=stepTime;startTick=lastTick;}
                else {state = stateOpen;
                configureExtra(true,2,5,6);
                cell.highlighted=false;
                }
            }
            
            startTick=lastTick;
            selectNext();
        }
    }
    
    
    
    
    
    
    public final boolean isExtended(){
        return true;
    }
}
