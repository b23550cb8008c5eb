/*
 * Starts its own thread on construction. The thread calls onUpdate on every added sprite, sleeps
 * for delayMillis, and repeats forever.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Loops through sprites at regular interval
 */
public final class Ticker implements Runnable{
    
    /**
     * Static, so changing it affects every ticker from its next sleep.
     */
    public static int delayMillis=20;
    
    private Thread thread;
    private Vector sprites=new Vector();
    private Enumeration elements;
	
    private Sprite currentSprite;
		
    public final void clearSprites(){
        // Replaces the vector instead of emptying it, so an enumeration already under way on the
        // old vector carries on.
        sprites=new Vector();
    }
    public final void addSprite(Sprite sprite){
        sprites.addElement(sprite);
    }
    
    public Ticker(){
        thread=new Thread(this);
        thread.start();
    }
    
    public final void run(){
        //sprite timing here
        while(true){
            elements=sprites.elements();
            while(elements.hasMoreElements()){
                currentSprite=(Sprite)elements.nextElement();
		currentSprite.onUpdate();
            }
            // Only the sleep is guarded, so an exception thrown by onUpdate leaves the loop and
            // ends the thread.
            try{
                Thread.sleep(delayMillis);
            }catch(InterruptedException e){
	    }catch(Exception e)
            {
                System.out.println("Exception");
            }
        }
    }
}
