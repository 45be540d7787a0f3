/*
 * Three panel states: left panel open, right panel open, or closed.
 */
package app.richedit.panel;

public enum PanelState {
    LEFTOPEN,
    RIGHTOPEN,
    CLOSE
}
