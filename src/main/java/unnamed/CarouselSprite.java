/*
 * Button that cycles through options shown as text, images or ImageText numbers. optionKind
 * records which setter ran last, and selectIndex uses it to pick how to show the chosen option.
 * LEFT and RIGHT, passed in through onStateChange, step backward or forward with wraparound.
 * drawContent adds arrow images on both sides of the button.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A carousel item. Has a prev and next button left and right.
 */
public class CarouselSprite extends Button{
    
    public String[] options;
    public Image[] optionImages;
    public ImageText[] optionNumbers;
    
    public int optionCount=0;
    /**
     * 0 for text, 1 for images, 2 for ImageText; it selects the branch taken in selectIndex.
     */
    public int optionKind;
    public int selectedIndex=0;
    
    
    public void onClick(){
    }
    
    /**
     * Resets the selection to the first option; options[0] is read, so the array needs at least
     * one element.
     */
    public final void setOptions(String[] options){
        this.options=options;
        selectedIndex=0;
        setText(options[selectedIndex]);
        optionKind=0;
        optionCount=options.length;
    }
    
    public final void setOptionImages(Image[] options){
        this.optionImages=options;
        selectedIndex=0;
        optionKind=1;
        setIcon(options[selectedIndex]);
        optionCount=options.length;
    }
    
    public final void setOptionNumbers(ImageText[] options){
        this.optionNumbers=options;
        selectedIndex=0;
        optionKind=2;
        setNumber(optionNumbers[selectedIndex]);
        optionCount=options.length;
    }
    
    public CarouselSprite(String[] options,
            int left,
            int top,
            int width,
            int height,GameCore game){
        super("Empty",left,top,width,height);
        setOptions(options);
    }
    
    public CarouselSprite(Image[] options,
            int left,
            int top,
            int width,
            int height, GameCore game){
        super("Empty",left,top,width,height);
        setOptionImages(options);
    }
    
    
    public final void selectIndex(int index){
        // Wraps out-of-range indexes: with 3 options, -1 becomes 2 and 3 becomes 0. Any index
        // above the last becomes 0, not index minus count.
        if (index<0)
            index=optionCount-1;
        if(index>optionCount-1)
            index=0;
        selectedIndex=index;
        
        switch(optionKind){
            case 0:{
                updateText(options[selectedIndex]);
                break;
            }
            case 1: {
                updateIcon(optionImages[selectedIndex]);
                break;
            }
            // Text and icons go through the update methods, while numbers reuse setNumber.
            case 2:setNumber(optionNumbers[selectedIndex]);
            
            
        }
    }
    
    public void selectNext(){
        // The pre-increment changes selectedIndex before the call, and selectIndex then wraps it
        // if it ran past the end.
        selectIndex(++selectedIndex);
    }
    
    public void selectPrevious(){
        selectIndex(--selectedIndex);
    }
    
    //
    public final void onStateChange(int keyAction){
        
        switch(keyAction){
            
            case Canvas.LEFT:{
                selectPrevious();
                break;
            }
            case Canvas.RIGHT:{
                selectNext();
                break;
            }
        }
    }
    /**
     * draws the item with its arrows
     */
    public final void drawContent(Graphics g){
        
        super.drawContent(g);
        //<
        drawLeftArrow(g);
        //>
        drawRightArrow(g);
        
    }
    public void drawLeftArrow(Graphics g){
        // The left arrow, image 51, ends exactly at x. The right arrow, image 52, starts at
        // x+width, so the two arrows frame the button.
        g.drawImage(GameCore.images[51],x-GameCore.images[51].getWidth(),y,Graphics.TOP|Graphics.LEFT);
    }
    public void drawRightArrow(Graphics g){
        g.drawImage(GameCore.images[52],x+width,y,Graphics.TOP|Graphics.LEFT);
    }
}
