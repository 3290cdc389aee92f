/*
 * Cast UIController subclass with no overrides, so it keeps the base behaviour.
 */
package com.garvafen.esporteinterativo3.utils.castController;

import com.google.android.gms.cast.framework.media.uicontroller.UIController;

public class ExpandedUIController extends UIController {
}
