// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator): one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** 1 when this title's page is the shown one, 0 when it is not shown, in between while the pager scrolls. */
    void onSelectedFraction(float fraction);
}
