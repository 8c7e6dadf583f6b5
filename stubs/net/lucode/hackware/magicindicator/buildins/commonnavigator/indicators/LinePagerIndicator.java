// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): only its width mode that the app reads.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

public class LinePagerIndicator {
    /** The indicator keeps the width that is set on it, centred under its title. */
    public static final int MODE_EXACTLY = 2;
}
