/*
 * Holds two static R.b_2 instances, built once when the class loads. Each pairs a fixed int with
 * an ItemTextContent variant and false.
 */
package app.player.episodes;

public abstract class EpisodeSlots {
    public static final R.b_2 ACTIVE_SLOT;
    public static final R.b_2 IDLE_SLOT;

    static {
        ItemTextContent itemTextContent = ItemTextContent.textVariantA;
        ACTIVE_SLOT = new R.b_2(-1497695390, itemTextContent, false);
        ItemTextContent itemTextContent2 = ItemTextContent.textVariantB;
        IDLE_SLOT = new R.b_2(576681099, itemTextContent2, false);
    }
}
