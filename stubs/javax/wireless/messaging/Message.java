/*
 * Stand-in for the JSR-120 (Wireless Messaging API) type of the same name, which no registry
 * serves: only what the game calls.
 */
package javax.wireless.messaging;

public interface Message {
}
