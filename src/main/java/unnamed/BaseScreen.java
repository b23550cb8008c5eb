/*
 * Canvas base for menu-like screens built from a button array that subclasses fill in
 * createButtons. start focuses the first button, and each key press is mapped to a game action. UP
 * and DOWN move focus, FIRE presses the focused button, LEFT and RIGHT call the onEnter and onExit
 * hooks, and then the screen repaints. paint clears the screen and draws the background image,
 * shifts the origin while the last button is focused, then draws the buttons and an overlay hook.
 * left, top and itemHeight are stored before start runs, so createButtons overrides can read them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Represents a MIDP screen containing buttons.
 */
public class BaseScreen extends Canvas{
    /**
     * Stays null when createButtons does nothing; currentIndex then remains -1, and the focus and
     * press methods return early.
     */
    public Button [] buttons;
    
    /**Focused button*/
    public int currentIndex=-1;
    
    /**Reference to game*/
    public GameCore game;
    
    /**
     * Returns a percentange of Canvas.getWidth()
     * @param percent . The percentage
     */
    public final int percentOfWidth(int percent){
        // Divides by 100 before multiplying, so with a width of 240 and 50 percent the value is
        // 240/100 times 50, taken back to int through toLong.
        return (int)(new Percent(getWidth())).divide(100L).multiply(percent).toLong();
        
    }
    /**
     * Returns a percentange of Canvas.getHeight()
     * @param percent . The percentage
     */
    public final int percentOfHeight(int percent){
        return (int)(new Percent(getHeight())).divide(100L).multiply(percent).toLong();
    }
    
    private int keyAction=0;
    
    /**Screen kind*/
    public int kind;
    
    /**Basic initialization*/
    public BaseScreen(GameCore game,int kind,int left,int top,int spacing,int itemHeight){
        //Full screen
        setFullScreenMode(GameCore.fullScreen);
        this.kind=kind;
        this.game=game;
        this.left=left;
        this.top=top;
        this.itemHeight=itemHeight;
        start();
        getWidth();
        getHeight();
    }
    
    public int left,top, itemHeight;
    
    /**Row pitch of the items*/
    public int width;
 
    /**
     * Creates the items and focuses the first one
     */
    public final void start(){
        createButtons();
        if(buttons!=null && buttons.length>0) {
         // The pre-increment takes currentIndex from -1 to 0, so start expects currentIndex still
         // at its initial -1.
         buttons[++currentIndex].hold();
        }
    }
    
    /**template*/
    public void createButtons(){
        
    }
    /**
     * Presses the focused item
     */
    public final void pressCurrent(){
        // -1 means no button was ever focused because createButtons produced none.
        if(currentIndex==-1) return;
        buttons[currentIndex].press();
    }
    
    
    
    public void onEnter(){
        
    }
    
    
    public void onExit(){
        
    }
    
    public void moveUp(){
        focusPrevious();
    }
    
    public void moveDown(){
        focusNext();
    }
    
    /**Focuses the previous button*/
    public void focusPrevious(){
        if(currentIndex==-1) return;
        // Focus stops at the first and last button rather than wrapping. The old button is
        // released before the new one is held, so only one button holds focus at a time.
        if(currentIndex>0){
            buttons[currentIndex].release();
            buttons[--currentIndex].hold();
        }
    }
    /**Focuses the next button*/
    public void focusNext(){
        if(currentIndex==-1) return;
        if(currentIndex<buttons.length-1){
            buttons[currentIndex].release();
            buttons[++currentIndex].hold();
        }
    }
    
    /**
     * Paints a single item
     */
    public static void drawButton(Graphics g,Button button){
        button.paint(g);
    }
    
    /**
     *Draws all the items
     **/
    public void drawButtons(Graphics g){
        if(buttons==null) return;
        for(int i=0;i<buttons.length;i++){
            drawButton(g,buttons[i]);
        }
    }
    
    
    //Template
    public void drawOverlay(Graphics g){
	
    }
    
    /**
     * Draws the screen background image
     */
    public void drawBackground(Graphics g){
        // Image slot 50 is drawn centred on the canvas.
        g.drawImage(GameCore.images[50],this.getWidth()/2,this.getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }
    
    /**
     * Vertical shift applied to the buttons and overlay only while the last button is focused.
     */
    public int scrollOffset;
    
    /**
     * The screen is cleared before each paint.
     */
    public void clearBackground(Graphics g){
        g.setColor(GameCore.clearColor);
        // Fills a rectangle the size of the clip, starting at the origin.
        g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
    }
    public void paint(Graphics g){
        clearBackground(g);
        //paint background here
	drawBackground(g);
        if(buttons!=null){
            // With 4 buttons, only currentIndex 3 shifts the drawing by scrollOffset. The
            // background was drawn before the translate, so it does not move.
            if(currentIndex==buttons.length-1)
            {
                g.translate(0,scrollOffset);
            }else g.translate(0, 0);
            
        }
        drawButtons(g);
        drawOverlay(g);
        
    }
    
    //key actions
    public void onRepeatDown(){
        
        
    }
    
    
    public void onRepeatUp(){
        
        
    }
    
    public void keyRepeated(int keyCode){
        keyAction=getGameAction(keyCode);
        
        // Only UP and DOWN repeats reach the hooks, but every repeat still triggers a repaint.
        switch(keyAction){
            
            
            case Canvas.UP:
            {onRepeatUp();
             break;
            }
            case Canvas.DOWN:
            {onRepeatDown();
             break;
            }
        }
        repaint();
    }
    
    public void keyPressed(int keyCode){
        keyAction=getGameAction(keyCode);
        
        // Actions other than the five listed below do nothing except repaint.
        switch(keyAction){
            case Canvas.UP:
            {moveUp();
             break;
             
             
            }
            case Canvas.DOWN:
            {
                moveDown();
                break;
            }
            case Canvas.FIRE: {pressCurrent();
             break;
            }
            case Canvas.RIGHT:{ onExit();
             break;
            }
            
            case Canvas.LEFT:{onEnter();
             break;
            }
        }
        
        
        
        
        repaint();
        
        
    }
}
