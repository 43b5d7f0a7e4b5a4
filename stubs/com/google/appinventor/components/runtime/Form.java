// Stand-in for App Inventor's Form: the screen's Activity, a vertical column of its components,
// with the events Initialize, BackPressed and ErrorOccurred.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  LinearLayout layout;

  protected void onCreate (Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    try
    {
      $define();
    }
    catch (Throwable e)
    {
      throw new RuntimeException(e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public void onBackPressed ()
  {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed"))
      finish();
  }

  public void Title (String title) { setTitle(title); }

  public void $add (View view) { layout.addView(view); }

  /**
   * An ErrorOccurred that no screen handles is simply dropped in this stub, whereas App Inventor's
   * Form then shows the message in an alert.
   */
  public void dispatchErrorOccurredEvent (Component component, String functionName, int errorNumber, String message)
  {
    EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message);
  }

  public abstract void $define () throws Throwable;

  public abstract boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args);
}
