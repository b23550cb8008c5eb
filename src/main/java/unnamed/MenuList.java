/*
 * Builds a vertical menu of six fixed buttons and scrolls a window of visibleRows rows over them
 * as focus moves. currentIndex is the focused button, firstRow is the first row shown and cursor
 * is the focused row's place inside the window. focusNext and focusPrevious release the old
 * button, hold the new one and keep these three values in step. drawButtons draws only the window
 * by shifting the canvas. The inherited width field is reused as the row pitch.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuList extends BaseScreen
{
    public int topY;

    public int visibleRows;

    public int totalRows;

    public int cursor;

    public int firstRow;


    public final void drawButtons(Graphics graphics)
    {
      // Buttons keep their absolute y positions, so shifting up by firstRow rows brings the
      // window's first row to the top.
      graphics.translate(0, -(this.firstRow * this.width));
      if(super.buttons == null)
      {
          return;
      }

      for(int i = 0; i < this.visibleRows; ++i)
      {
          drawButton(graphics, super.buttons[i + this.firstRow]);
      }

      // Undoes the shift, since translate accumulates on the Graphics object.
      graphics.translate(0, this.firstRow * this.width);
    }

    public final void focusPrevious()
    {
        // A currentIndex of -1 means nothing has focus, so neither move does anything.
        if(super.currentIndex == -1)
        {
            return;
        }

        if(super.currentIndex > 0)
        {
            super.buttons[super.currentIndex].release();
            --super.currentIndex;
            super.buttons[super.currentIndex].hold();
            // Stepping up inside the window moves the cursor; at the window's top row, the window
            // scrolls instead.
            if(this.cursor > 0)
            {
                --this.cursor;
            } else if(this.cursor == 0 && this.firstRow > 0)
            {
                --this.firstRow;
            }
        }

        // Once focus is on the first button, firstRow is pulled one more row toward zero.
        if(super.currentIndex == 0 && this.firstRow > 0)
        {
            --this.firstRow;
        }

    }

    public final void focusNext()
    {
        if(super.currentIndex == -1)
        {
            return;
        }

        if(super.currentIndex < super.buttons.length - 1)
        {
            super.buttons[super.currentIndex].release();
            ++super.currentIndex;
            super.buttons[super.currentIndex].hold();
            ++this.cursor;
            // Reaching one past the last visible row scrolls down instead. For example, with 6
            // rows and 4 visible, moving from index 3 gives cursor 3 and firstRow 1. The clamp
            // keeps firstRow plus visibleRows within totalRows.
            if(this.cursor == this.visibleRows)
            {
                --this.cursor;
                ++this.firstRow;
                if(this.firstRow + this.visibleRows > this.totalRows)
                {
                    --this.firstRow;
                }
            }
        }

    }

    public MenuList(GameCore host, int totalItems)
    {
        super(host, totalItems, 50, 20, 0, 0);
    }

    public final void createButtons()
    {
      // A final local copy lets the anonymous buttons below call the host.
      final GameCore host = super.game;
      // Row pitch: each row is a button height plus 5 pixels.
      super.width = Button.defaultHeight + 5;
      // Indexes 0 to 5 are filled below, so kind must be at least six.
      super.buttons = new Button[super.kind];
      this.topY = super.percentOfHeight(super.top);
      this.totalRows = super.kind;
      // Example: a height of 160, topY of 32 and pitch of 25 give 128 / 25 = 5 visible rows,
      // capped at totalRows.
      this.visibleRows = (super.getHeight() - this.topY) / super.width;
      if(this.visibleRows > this.totalRows)
      {
          this.visibleRows = this.totalRows;
      }

      this.cursor = 0;
      this.firstRow = 0;

      super.buttons[0] = new Button(GameCore.images[58], super.percentOfWidth(super.left), this.topY, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.advanceLevel();
          }
      };

      // topY is advanced in place for each button, so after createButtons it holds the last
      // button's y, not the first.
      super.buttons[1] = new ToggleButton(GameCore.images[84], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight, super.game);

      super.buttons[2] = new Button(GameCore.images[60], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
    {
        public final void onClick()
        {
            host.showLevels();
        }
    };

      super.buttons[3] = new Button(GameCore.images[59], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.showConfirm();
          }
      };

      super.buttons[4] = new Button(GameCore.images[55], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight)
      {
          public final void onClick() {
              host.showHelp();
          }
      };

      super.buttons[5] = new GameButton(GameCore.images[57], super.percentOfWidth(super.left), this.topY += super.width, Button.defaultWidth, Button.defaultHeight, super.game);
  }

}
