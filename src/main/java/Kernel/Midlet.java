/*
 * MIDlet entry point that reads six application properties into static strings, falling back to
 * defaults, and stores itself in a static reference. It then hands the display and itself to
 * GameCore on the first start. The static midlet field also works as a guard, so a resume after
 * pauseApp neither reloads the properties nor builds a second game.
 */
package Kernel;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCore;

public class Midlet
    extends MIDlet
{
  
  public static String propNOSMS,propCODE,propSHORTNUM,propPAYTEXT,propWAP,propSMSLINK;
 
  /**
   * Each property falls back to a default when the lookup returns null or throws
   * NullPointerException: noSMS falls back to "1", and every other property to the empty string.
   */
  private void loadAppProperties(){
    try{
      propNOSMS=getAppProperty("noSMS");
      if(propNOSMS==null) propNOSMS="1";
    }catch(NullPointerException n){ propNOSMS="1";}
    //
    try{
      propCODE=getAppProperty("Code");
      if(propCODE==null) propCODE="";
    }catch(NullPointerException n){ propCODE="";}
    //
    try{
      propSHORTNUM=getAppProperty("Short-Number");
      if(propSHORTNUM==null) propSHORTNUM="";
    }catch(NullPointerException n){ propSHORTNUM="";}
    //
    try{
      propPAYTEXT=getAppProperty("Payment-Text");
      if(propPAYTEXT==null)propPAYTEXT="";
    }catch(NullPointerException n){propPAYTEXT="";}
    //
    try{
      propWAP=getAppProperty("Wap-Link");
      if(propWAP==null)propWAP="";
    }catch(NullPointerException n){ propWAP="";}
    //
    try{
      propSMSLINK=getAppProperty("SMS-Link");
      if(propSMSLINK==null)propSMSLINK="";
    }catch(NullPointerException n){ propSMSLINK="";}
    
  }
  
  
  public static Midlet midlet;
  
  
  public void startApp(){
    if(midlet==this) return; // resumed after pauseApp: the game goes on
    loadAppProperties();    
    // The reference is assigned before GameCore is built, so it is already set while the GameCore
    // constructor runs.
    midlet=this;
    new GameCore(Display.getDisplay(this),this);   
  }
  
  
  
  public void pauseApp(){
  }
  
  
  
  public void destroyApp(boolean unconditional){
    // The unconditional flag is ignored, and destruction is always signalled.
    notifyDestroyed();    
    
  }
  
  
}
