package unnamed;

public final class SmsHelper
{
    private static SmsSender sender = null;
    private SmsHelper(){}

    private static boolean canSendSms()
    {
        System.out.println("canSendSMS");
        if(getSender() != null)
        {
            return true;
        } else
        {
            return false;
        }
    }

    private static SmsSender getSender()
    {
        if(sender == null)
        {
            try
            {
                String className = "Kernel.WMA_SMSSender";
                sender = (SmsSender)Class.forName(className).newInstance();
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
        boolean sent = false;
        if(canSendSms())
        {
            SmsSender smsSender = getSender();
            new SmsTask(smsSender, number, content);
            sent = true;
        } else
        {
            sent = false;
        }

        return sent;
    }
}
