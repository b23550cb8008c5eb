package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuList extends BaseScreen
{
    public int topY;

    public int visibleRows;

    public int totalRows;

    public int cursor;

    public int scrollOffset2;


    public final void drawScreens(Graphics graphics)
    {
      graphics.translate(0, -(this.scrollOffset2 * this.width));
      if(super.screens == null)
      {
          return;
      }

      for(int i = 0; i < this.visibleRows; ++i)
      {
          drawScreen(graphics, super.screens[i + this.scrollOffset2]);
      }

      graphics.translate(0, this.scrollOffset2 * this.width);
    }

    public final void previousScreen()
    {
        if(super.currentIndex == -1)
        {
            return;
        }

        if(super.currentIndex > 0)
        {
            super.screens[super.currentIndex].release();
            --super.currentIndex;
            super.screens[super.currentIndex].hold();
            if(this.cursor > 0)
            {
                --this.cursor;
            } else if(this.cursor == 0 && this.scrollOffset2 > 0)
            {
                --this.scrollOffset2;
            }
        }

        if(super.currentIndex == 0 && this.scrollOffset2 > 0)
        {
            --this.scrollOffset2;
        }

    }

    public final void nextScreen()
    {
        if(super.currentIndex == -1)
        {
            return;
        }

        if(super.currentIndex < super.screens.length - 1)
        {
            super.screens[super.currentIndex].release();
            ++super.currentIndex;
            super.screens[super.currentIndex].hold();
            ++this.cursor;
            if(this.cursor == this.visibleRows)
            {
                --this.cursor;
                ++this.scrollOffset2;
                if(this.scrollOffset2 + this.visibleRows > this.totalRows)
                {
                    --this.scrollOffset2;
                }
            }
        }

    }

    public MenuList(GameCore host, int totalItems)
    {
        super(host, totalItems, 50, 20, 0, 0);
    }

    public final void createScreens()
    {
      final GameCore host = super.game;
      super.width = Button.defaultHeight + 5;
      super.screens = new Button[super.kind];
      this.topY = super.percentOfHeight(super.top);
      this.totalRows = super.kind;
      this.visibleRows = (super.getHeight() - this.topY) / super.width;
      if(this.visibleRows > this.totalRows)
      {
          this.visibleRows = this.totalRows;
      }

      this.cursor = 0;
      this.scrollOffset2 = 0;

      super.screens[0] = new Button(GameCore.images[58], super.percentOfWidth(super.left), this.topY, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.advanceLevel();
          }
      };

      super.screens[1] = new ToggleButton(GameCore.images[84], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight, super.game);

      super.screens[2] = new Button(GameCore.images[60], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
    {
        public final void onClick()
        {
            host.showEndScreen();
        }
    };

      super.screens[3] = new Button(GameCore.images[59], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.showConfirm();
          }
      };

      super.screens[4] = new Button(GameCore.images[55], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.showMapScreen();
          }
      };

      super.screens[5] = new GameButton(GameCore.images[57], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight, super.game);
  }

}
