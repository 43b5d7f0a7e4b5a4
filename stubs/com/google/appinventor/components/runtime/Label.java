// Stand-in for App Inventor's Label: a line of text on the screen; here it has a Click event too.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextView implements Component
{
  public Label (Form container)
  {
    super(container);
    container.$add(this);
    setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text (String text) { setText(text); }
}
