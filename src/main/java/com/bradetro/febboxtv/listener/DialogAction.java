/*
 * Holds an optional click callback and declares callback types for plain clicks, input checks and
 * text-entry dialog actions.
 */
package com.bradetro.febboxtv.listener;

public class DialogAction {
    private ActionListener actionListener;
    public interface ActionListener {
        void onClick();
    }
    public interface CheckInputListener {
        boolean checkInput(String content);
    }
    public interface EditActionListener {
        void onClick(String content);
    }
    public void setActionListener(
            ActionListener actionListener
    ) {
        this.actionListener = actionListener;
    }
}
