/*
 * Stand-in for the phone's SMS service (a device, not rebuilt here). MicroEmulator's Connector
 * opens it for "sms://" URLs. Nothing is sent: each message is handed on as one line on standard
 * output, "SMS to <number>: <text>".
 */
package org.microemu.cldc.sms;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
    private String number;

    public javax.microedition.io.Connection open(String name) {
        Connection connection = new Connection();
        connection.number = name.substring(name.indexOf("://") + 3);
        return connection;
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public void send(Message message) {
        System.out.println("SMS to " + this.number + ": " + ((Text) message).text);
    }

    public void close() {
    }

    private static final class Text implements TextMessage {
        private String text;

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
