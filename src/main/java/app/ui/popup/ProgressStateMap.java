/*
 * Declares a class with no fields or methods, so it holds no state of its own.
 */
package app.ui.popup;

public class ProgressStateMap {

}
