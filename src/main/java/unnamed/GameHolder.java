/*
 * Holds nothing; its constructor accepts a GameCore host and ignores it.
 */
package unnamed;

public final class GameHolder
{
    public GameHolder(GameCore host)
    {
    }
}
