/*
 * Five-frame sprite drawn as a white cross in three sizes. onUpdate, which a ticker loop calls,
 * advances the frame once more than 100 ms have passed since the last step. run advances it every
 * 100 ms when the sprite is given its own thread.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Sprite that advances its frame at a fixed interval.
 */
public final class TickingSprite extends Sprite implements Runnable{
    
    private long lastTick;
    private long startTick=System.currentTimeMillis();
    private int intervalMillis=100;
    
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
    }
    
    public final int getImageIndex(){
        return 43;
    }
    
    public TickingSprite(byte x,byte y,byte flags){
        super(x,y,flags);
	// Five frames, cycled by selectNext.
	itemCount=5;
        cyclic=true;
	animated=true;
	color=0xFFFFFF;
    }
    
    public final boolean isExtended(){
        return true;
    }
    
    public final void run(){
        while(true){
            selectNext();
            try{
                Thread.sleep(100L);
            }catch(InterruptedException e){ e.printStackTrace();
            }
        }
    }
    public final void onUpdate(){
        lastTick=System.currentTimeMillis();
        // With startTick at 1000, an update at 1050 does nothing. An update at 1101 advances the
        // frame and sets startTick to 1101.
        if(lastTick - startTick >intervalMillis){
            startTick=lastTick;
            selectNext();
        }
    }
}
