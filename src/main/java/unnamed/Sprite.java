/*
 * Base class for objects that belong to one grid cell. The constructor derives a row-major index,
 * the pixel position and the size from GameCore.mapWidth and tileSize, stores the flags byte, and
 * runs initAll. initAll calls the overridable init and then loads the image named by
 * getImageIndex, so subclass overrides run before the subclass's own field initializers. paint
 * dispatches on Layout.scale. The selection methods scroll offsetX across a strip of frames one
 * tileSize per item.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite
{
    public final int index;
    public byte tileX;
    public byte tileY;
    public Image image;
    public Image imageAlt;
    public Image imageAlt2;
    public Config parent;
    public byte flags;
    public int pixelX;
    public int pixelY;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int itemCount = 1;
    public int selected;
    public int extraRange = 0;
    public boolean cyclic = false;
    public boolean visible = true;
    public int color = 16777215;
    public boolean animated = false;
    public boolean active = true;

    public void onReset(){}
    public void onEnter(){}

    public void paint(Graphics graphics, int x, int y) {
        switch(Layout.scale) {
            case 4:
                this.paintSmall(graphics, x, y);
                break;
            case 6:
                this.paintMedium(graphics, x, y);
                break;
            case 8:
                this.paintLarge(graphics, x, y);
                break;
            default:
                this.paintSmall(graphics, x, y);
                break;
        }
    }

    public void paintSmall(Graphics graphics, int x, int y){}
    public void paintLarge(Graphics graphics, int x, int y){}
    public void paintMedium(Graphics graphics, int x, int y){}

    public int getImageIndex()
    {
        return 5;
    }
    
    /**
     * An index of -1 leaves image unchanged.
     */
    private void loadImage()
    {
        int i;
        if ((i = this.getImageIndex()) != -1)
            image = GameCore.images[i];
    }

    public final void initAll() {
        this.init();
        this.loadImage();
    }

    public void init() {
    }

    public Sprite(byte tx, byte ty, byte info)
    {
        // Row-major: with mapWidth 10, tile (3,2) gets index 23.
        this.index = ty * GameCore.mapWidth + tx;
        this.tileX = tx;
        this.tileY = ty;
        pixelX = tx * GameCore.tileSize;
        pixelY = ty * GameCore.tileSize;
        width = GameCore.tileSize;
        height = GameCore.tileSize;
        this.offsetX = 0;
        this.offsetY = 0;

        this.flags = info;

        this.initAll();
    }

    public Sprite(byte tx, byte ty) {
        this(tx, ty, (byte)0);
    }

    public final void detach()
    {
        parent = null;
    }

    public void onAttached()
    {}

    /**
     * attach sets parent and runs the onAttached hook; detach clears parent without any hook.
     */
    public void attach(Config container)
    {
        parent = container;
        onAttached();
    }
    
    public final void deactivate()
    {
        active = false;
    }

    public boolean isExtended() {
        return false;
    }

    public final void selectNext() {
        if (!cyclic) {return;}

        else if (itemCount == 1) {return;}

        // Wraps from the last frame back to the first frame after the extra range. With itemCount
        // 4 and extraRange 0, frame 3 goes to 0; with extraRange 2, frame 5 goes to 2.
        if (selected == itemCount + extraRange - 1)
        {
            selected = extraRange - 1;
        }
        selectIndex(selected + 1);
    }


    public final void selectIndex(int position)
    {
        if(itemCount == 1) {return;}

        else if(position <= itemCount + extraRange && position >= 0) {
            selected = position;
            offsetX = -selected * GameCore.tileSize;
        }
    }

    /**
     * Leaves extraRange unchanged and does not check start against the count.
     */
    public final void configure(boolean isCyclic, int count, int start)
    {
        this.cyclic = isCyclic;
        itemCount = count;
        selected = start;
        offsetX = -start * GameCore.tileSize;
    }

    public final void configureExtra(boolean isCyclic, int count, int extra, int start)
    {
        this.cyclic = isCyclic;
        this.itemCount = count;
        this.selected = start;
        this.extraRange = extra;
        this.offsetX = -start * GameCore.tileSize;
    }

    public void onUpdate()
    {

    }

}
