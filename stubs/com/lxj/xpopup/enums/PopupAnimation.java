// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup): how a popup appears.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
