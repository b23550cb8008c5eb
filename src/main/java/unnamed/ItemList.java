/*
 * Keeps an ordered Vector of Choice entries plus selectedIndex, which points at one of them. The
 * per-selection methods read or change that entry, while toBytes and getNames flatten all entries
 * in insertion order.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ItemList
{
    private Vector items = new Vector();  // store menu selections (choice list)
    /**
     * Starts at 0, so on an empty list the selection methods fail with Vector's index exception.
     */
    public int selectedIndex;  // selected menu index
    
    public final byte[] toBytes()
    {
      byte[] bytes = new byte[this.size()];
      int i = 0;

      for(Enumeration enumeration = this.items.elements(); enumeration.hasMoreElements(); ) {
        // Each selected value is narrowed to a byte, so values outside -128 to 127 wrap; for
        // example, 200 is stored as -56.
        bytes[i++] = (byte)((Choice)enumeration.nextElement()).selected;
      }

      return bytes;
    }

    public final int size()
    {
      return this.items.size();
    }
    
    public final void add(Choice choice)
    {
        this.items.addElement(choice);
    }

    public final void setItemValue(int index, int value)
    {
      ((Choice)this.items.elementAt(index)).setCurrent(value);
    }

    public final void markPassed(int level)
    {
      ((Choice)this.items.elementAt(this.selectedIndex)).markPassed(level);
    }

    /**
     * Moves the selection and writes current directly, bypassing the setCurrent call that
     * setItemValue uses.
     */
    public final void setSelected(int index, int value)
    {
      this.selectedIndex = index;
      ((Choice)this.items.elementAt(index)).current = value;
    }

    public final Choice get(int index)
    {
      return (Choice)this.items.elementAt(index);
    }

    public final int nextLevel()
    {
      return ((Choice)this.items.elementAt(this.selectedIndex)).nextIndex();
    }

    public final int currentLevel()
    {
      return ((Choice)this.items.elementAt(this.selectedIndex)).current;
    }

    public final String[] getNames()
    {
      String[] names = new String[this.items.size()];
      int i = 0;

      for(Enumeration enumeration = this.items.elements(); enumeration.hasMoreElements(); ) {
        names[i++] = ((Choice)enumeration.nextElement()).text;
      }

      return names;
    }

    public final String describeItem(int index, int option)
    {
      // Joins the entry's text and its option text with a slash, as in "text/option".
      return ((Choice)this.items.elementAt(index)).text + "/" + ((Choice)this.items.elementAt(index)).optionAt(option);
    }
}
