// Stand-in for youth banner 1.4's OnBannerListener (com.youth.banner): reports a click on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
