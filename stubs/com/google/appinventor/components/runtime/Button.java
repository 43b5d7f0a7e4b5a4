// Stand-in for App Inventor's Button: a button on the screen with a Click event.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component
{
  public Button (Form container)
  {
    super(container);
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text (String text) { setText(text); }
}
