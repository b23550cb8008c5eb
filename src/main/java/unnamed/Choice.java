/*
 * Holds a prompt text, a private copy of its options and two indexes, selected and current, which
 * are both -1 until setCurrent sets them. nextIndex gives the position after current, or -1 once
 * current is on the last option.
 */
package unnamed;

public final class Choice{
    
    public String text;
    public int selected,current;
    private String[] options;
    
    
    public Choice(String text,String[] options){
        this.text=text;
        this.options=new String[options.length];
        System.arraycopy(options,0,this.options,0,options.length);
        selected=-1;
        current=-1;
    }
    
    public final void markPassed(int index){
        // Moves selected only while current is ahead of it; right after setCurrent the two are
        // equal, so nothing changes.
        if(current>selected)
            selected=index;
    }
    
    public final void setCurrent(int index){
        selected=index;
        current=index;
    }
    
    public final int nextIndex(){
        // With 3 options, current -1 gives 0, current 1 gives 2, and current 2 gives -1.
        return current<options.length-1?current+1:-1;
    }
    
    public final String optionAt(int index){
        return options[index];
    }
    
    public final int optionCount(){
        return options.length;
    }
}
