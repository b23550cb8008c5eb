/*
 * Collectible sprite drawn as a brown ring with a white centre. Its flags give a cell count that
 * sets the bonus it grants. When it is attached it adds that bonus to its parent and removes
 * itself from map layer 0 and from the object array at its index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PickupSprite extends Sprite{
    
    /**
     * Taken directly from flags by init.
     */
    private int cells;
    
    public final void init(){
        cells=flags;
    }
    
    public final void paintSmall(Graphics g,int x,int y){
        g.setColor(0xBC7C3F);
        //main
        g.drawLine(x+1,y,x+2,y);
        
        
        //sides
        g.drawLine(x,y+1,x,y+1);
        g.drawLine(x+3,y+1,x+3,y+1);
        g.drawLine(x,y+2,x,y+2);
        g.drawLine(x+3,y+2,x+3,y+2);
        
        
        //main
        g.drawLine(x+1,y+3,x+2,y+3);
        //filler
        g.setColor(0xFFFFFF);
        g.drawLine(x+1,y+1,x+2,y+1);
        g.drawLine(x+1,y+2,x+2,y+2);
        
    }
    
    public final void paintMedium(Graphics g,int x,int y){
        g.setColor(0xBC7C3F);
        //main
        g.drawLine(x+1,y,x+2,y);
        
        
        //sides
        g.drawLine(x,y+1,x,y+1);
        g.drawLine(x+3,y+1,x+3,y+1);
        g.drawLine(x,y+2,x,y+2);
        g.drawLine(x+3,y+2,x+3,y+2);
        
        
        //main
        g.drawLine(x+1,y+3,x+2,y+3);
        //filler
        g.setColor(0xFFFFFF);
        g.drawLine(x+1,y+1,x+2,y+1);
        g.drawLine(x+1,y+2,x+2,y+2);
        
    }
    
    /**
     * The large version spans 8 pixels, from x to x+7.
     */
    public final void paintLarge(Graphics g,int x,int y){
        g.setColor(0xBC7C3F);
        //main
        g.drawLine(x+2,y+1,x+5,y+1);
        g.drawLine(x+1,y+2,x+6,y+2);
        
        //sides
        g.drawLine(x,y+3,x+2,y+3);
        g.drawLine(x+5,y+3,x+1+6,y+3);
        g.drawLine(x,y+4,x+2,y+4);
        g.drawLine(x+5,y+4,x+1+6,y+4);
        
        
        //main
        g.drawLine(x+1,y+5,x+6,y+5);
        g.drawLine(x+2,y+6,x+5,y+6);
        //filler
        g.setColor(0xFFFFFF);
        g.drawLine(x+3,y+3,x+3+1,y+3);
        g.drawLine(x+3,y+4,x+3+1,y+4);
    }
    
    
    public final int getImageIndex(){
        return 35;
    }
    
    /**
     * The initial 30 is replaced in the constructor.
     */
    private int bonusTicks=30;
    
    
    public final void onAttached(){
        parent.addBonus(bonusTicks);
        
        // Clears the pickup from both the layer cells and the object array at the same index.
        GameCore.mapLayers[0].cells[index]=null;
        GameCore.mapObjects[index]=null;
    }
    
    public PickupSprite(byte x,byte y,byte flags){
        super(x,y,flags);
        animated=true;
        // Tile width times cell count over step size: a width of 16, 3 cells and a stepSize of 4
        // give 12. cells holds the value init assigned, or 0 if init has not run yet.
        bonusTicks=(GameCore.images[0].getWidth()*cells)/Config.stepSize;
    }
    public final boolean isExtended(){
        return true;
    }
}
