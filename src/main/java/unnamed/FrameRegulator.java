/*
 * Measures frames per second and nudges the game's speed toward a target rate. Each tick call
 * counts one frame; once more than period (1000 ms) has passed since the window began, it compares
 * the count with targetFps, adjusts the shared GameCore.frameDelay in steps of 5 or its own level
 * by 1, publishes the count in fps and starts a new window.
 */
package unnamed;

public final class FrameRegulator {
    private int targetFps;
    public long level;
    private long now;
    private long lastTick;
    public int fps;
    private int frameCount;
    public int period;

    public FrameRegulator(int periodMillis) {
        this.frameCount = 1;
        this.period = 1000;
        // periodMillis must be non-zero; 40 gives a target of 25 frames per window.
        this.targetFps = 1000 / periodMillis;
        this.lastTick = System.currentTimeMillis();
        this.now = this.lastTick;
        this.level = periodMillis;
    }

    public final void tick() {
        this.now = System.currentTimeMillis();
        if (this.now - this.lastTick > this.period) {
            this.lastTick = this.now;
            if (this.frameCount != 0) {
                if (this.frameCount > this.targetFps) {
                    if (GameCore.frameDelay > 30) {
                        GameCore.frameDelay -= 5;
                    } else {
                        this.level++;
                    }
                }
                if (this.frameCount < this.targetFps) {
                    if (this.level > 1L) {
                        this.level--;
                    } else {
                        GameCore.frameDelay += 5;
                    }
                }
            }
            this.fps = this.frameCount;
            // Restarts at 1, so the tick that closes a window counts toward the next one.
            this.frameCount = 1;
            return;
        }
        this.frameCount++;
    }
}
