/*
 * Declares a single callback that displays a given message string.
 */
package com.calvobex.findword.screens.main;

public interface MessageView {
    void showMessage(String message);
}
