// Stand-in for Google Cast's UIController: base class of views that follow a cast session.
package com.google.android.gms.cast.framework.media.uicontroller;

public class UIController {
}
