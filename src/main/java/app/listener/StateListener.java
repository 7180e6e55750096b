/*
 * Lets an implementer react to being shown, hidden or reset.
 */
package app.listener;

/**
 * Desc:状态重置Listener
 */

public interface StateListener {

   public void onShow();

   public void onHide();

   public void onReset();
}
