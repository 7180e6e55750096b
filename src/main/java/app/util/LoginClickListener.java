/*
 * Guards a click behind login: when has_login is set, the wrapped listener runs if there is one;
 * otherwise the login screen opens.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.LoginRouter;

public class LoginClickListener implements View.OnClickListener {
  public View.OnClickListener listener;

  public LoginClickListener(View.OnClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    Context context = v.getContext();
    if (AccountUtils.isLogin(context)) {
      if (listener != null) {
        listener.onClick(v);
      }
    } else {
        LoginRouter.startLogin(v.getContext());
    }
  }
}
