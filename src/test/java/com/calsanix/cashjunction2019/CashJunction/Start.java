/*
 * Runs the ToDayTask screen through Robolectric's full setup and prints its title, the text of
 * each view in its column, and the latest toast if there is one.
 */
package com.calsanix.cashjunction2019.CashJunction;

import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* Opens the ToDayTask screen as its manifest declares it and prints every text that it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start
{
  @Test
  public void start ()
  {
    ToDayTask screen = Robolectric.buildActivity(ToDayTask.class).setup().get();
    System.out.println(screen.getTitle());
    // The content view's first child is the column that Form sets as the content view; casting
    // each child to TextView also covers Button, which is a TextView subclass.
    ViewGroup column = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < column.getChildCount(); i++)
      System.out.println(((TextView) column.getChildAt(i)).getText());
    if (ShadowToast.getTextOfLatestToast() != null)
      System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
  }
}
