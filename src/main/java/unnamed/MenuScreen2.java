/*
 * Screen that shows three labelled numbers stacked down the centre. drawBackground lays them out
 * from the top: a heading (image 104), then for each number a label image (107, 108, 109) and the
 * ImageText below it. drawY moves down by each image height plus gap, and by 11, the glyph height,
 * plus gap after each number. firstNumber, secondNumber and thirdNumber must be assigned before
 * the first draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen2 extends BaseScreen {
    private int gap;
    private int titleGap;
    public ImageText firstNumber;
    public ImageText secondNumber;
    public ImageText thirdNumber;
    private int drawY;

    public final void createButtons() {
        // Array of kind slots, each left null.
        this.buttons = new Button[this.kind];
    }

    public MenuScreen2(GameCore game) {
        super(game, 0, 100, 100, 0, 0);
        this.gap = 3;
        this.titleGap = 10;
        this.drawY = 0;
    }

    public final void drawBackground(Graphics g) {
        this.drawY = 0;
        g.drawImage(GameCore.images[104], getWidth() / 2, this.drawY, Graphics.HCENTER | Graphics.TOP);
        // The heading gets titleGap extra space: with a 20-pixel heading the first label starts at
        // y 33.
        this.drawY += GameCore.images[104].getHeight() + this.gap + this.titleGap;

        g.drawImage(GameCore.images[107], getWidth() / 2, this.drawY, Graphics.HCENTER | Graphics.TOP);
        this.drawY += GameCore.images[107].getHeight() + this.gap;
        this.firstNumber.draw(
                g,
                (getWidth() - this.firstNumber.getWidth()) / 2,
                this.drawY);
        this.drawY += 11 + this.gap;

        g.drawImage(GameCore.images[108], getWidth() / 2, this.drawY, Graphics.HCENTER | Graphics.TOP);
        this.drawY += GameCore.images[108].getHeight() + this.gap;
        this.secondNumber.draw(
                g,
                (getWidth() - this.secondNumber.getWidth()) / 2,
                this.drawY);
        this.drawY += 11 + this.gap;

        g.drawImage(GameCore.images[109], getWidth() / 2, this.drawY, Graphics.HCENTER | Graphics.TOP);
        this.drawY += GameCore.images[109].getHeight() + this.gap;
        this.thirdNumber.draw(
                g,
                (getWidth() - this.thirdNumber.getWidth()) / 2,
                this.drawY);
    }
}
