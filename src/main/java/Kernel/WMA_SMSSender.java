package Kernel;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.SmsSender;

/**
 * Sends a text message through the phone's JSR-120 (WMA) SMS service.
 */
public class WMA_SMSSender implements SmsSender {

  public void send(String number, String text){
    try{
      MessageConnection connection=(MessageConnection)Connector.open("sms://"+number);
      TextMessage message=(TextMessage)connection.newMessage(MessageConnection.TEXT_MESSAGE);
      message.setPayloadText(text);
      connection.send(message);
      connection.close();
    }catch(IOException e){
      // An IOException is only printed here and send returns normally, so the caller is not told
      // that the message failed.
      e.printStackTrace();
    }
  }

}
