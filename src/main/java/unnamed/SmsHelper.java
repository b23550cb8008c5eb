/*
 * Loads the sender class by name on first use and caches it in a static field. A failure returns
 * null and leaves the cache empty, so the next call retries. sendSms reports true only when a
 * sender exists and an SmsTask has been created with it.
 */
package unnamed;

public final class SmsHelper
{
    private static SmsSender sender = null;
    private SmsHelper(){}

    private static boolean canSendSms()
    {
        System.out.println("canSendSMS");
        return getSender() != null;
    }

    private static SmsSender getSender()
    {
        if(sender == null)
        {
            try
            {
                // Any Throwable, including a missing class or a failed cast, makes sending
                // unavailable.
                sender = (SmsSender)Class.forName("Kernel.WMA_SMSSender").newInstance();
                return sender;
                
            } catch(Throwable e)
            {
                return null;
            }
        } else
        {
            return sender;
        }
    }
 
    public static boolean sendSms(String number, String content)
    {
        if(canSendSms())
        {
            new SmsTask(getSender(), number, content);
            return true;
        }
        return false;
    }
}
