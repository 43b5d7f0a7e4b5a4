/*
 * Opens the ToDayTask screen under Robolectric and checks its procedures by selector, its event
 * routing, its logging, its argument refusals, and how the day's counts move through FirebaseDB's
 * in-process store. Counts are seeded by storing them through one screen and then opening a second
 * screen, whose Initialize reads them back.
 */
package com.calsanix.cashjunction2019.CashJunction;

import static org.junit.Assert.*;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToDayTaskTest
{
  /**
   * setup() runs onCreate, so $define and Initialize have already run when the screen is returned.
   */
  static ToDayTask open () { return Robolectric.buildActivity(ToDayTask.class).setup().get(); }

  /** Stores the day's counts through one screen, then opens another over them. */
  static ToDayTask openOver (Object impressions, Object clicks)
  {
    // FirebaseDB keeps its values in a static map, so what the first screen stores is there for
    // the second screen's Initialize.
    ToDayTask first = open();
    first.Ads_Impression.StoreValue(today(), impressions);
    first.Ad_Click.StoreValue(today(), clicks);
    return open();
  }

  static String today () { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

  @Test
  public void formEnvironment () throws Throwable
  {
    ToDayTask screen = open();
    Symbol name = Symbol.valueOf("Answer"), unbound = Symbol.valueOf("Unbound");
    // Selectors 2, 3, 5 and 6 are add-to-form-environment, lookup-in-form-environment,
    // is-bound-in-form-environment and add-to-global-var-environment.
    screen.procedures[2].apply2(name, 42);
    assertEquals(42, screen.procedures[3].apply1(name));
    // With one argument an unbound name gives false; with two arguments it gives the default that
    // was passed.
    assertEquals(false, screen.procedures[3].apply1(unbound));
    assertEquals("none", screen.procedures[3].apply2(unbound, "none"));
    assertEquals(true, screen.procedures[5].apply1(name));
    assertEquals(false, screen.procedures[5].apply1(unbound));
    screen.procedures[6].apply2(name, 7);
    assertEquals(7, screen.global("Answer"));
  }

  @Test
  public void defineWorksOffItsQueues () throws Throwable
  {
    ToDayTask screen = open();
    assertSame(screen, ToDayTask.ToDayTask);
    assertSame(screen.Label5, screen.procedures[3].apply1(Symbol.valueOf("Label5")));
    assertEquals("Watch an ad", screen.Button1.getText().toString());
    assertEquals(today(), screen.global("g$today"));
    assertEquals("Today's Task", screen.getTitle().toString());
    // Selector 14 is lookup-handler: Button1 and Click find the Button1$Click procedure, while
    // Label1 and Click find nothing and give false.
    assertSame(screen.procedures[51], screen.procedures[14].apply2("Button1", "Click"));
    assertEquals(false, screen.procedures[14].apply2("Label1", "Click"));
  }

  @Test
  public void dispatchEventRunsTheBoundHandler () throws Throwable
  {
    ToDayTask screen = openOver(0, 0);
    assertEquals(true, screen.procedures[13].apply4(screen.Button1, "Button1", "Click", new Object[0]));
    assertEquals("1 of 20", screen.Label_Impressions.getText().toString());
    // The Button1 component offered under the name Label5 fails the identity check, and Nothing
    // has no handler, so neither call runs anything and the count stays at 1.
    assertEquals(false, screen.procedures[13].apply4(screen.Button1, "Label5", "Click", new Object[0]));
    assertEquals(false, screen.procedures[13].apply4(screen.Button1, "Nothing", "Click", new Object[0]));
    assertEquals("1 of 20", screen.Label_Impressions.getText().toString());
  }

  @Test
  public void logErrorsAndExceptions () throws Throwable
  {
    ToDayTask screen = open();
    screen.procedures[1].apply1("a message");
    screen.procedures[11].apply1("an error");
    screen.procedures[12].apply1(new IllegalStateException("broken"));
    assertEquals("java.lang.IllegalStateException: broken", ShadowToast.getTextOfLatestToast());
    String logged = "";
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ToDayTask"))
      logged += item.type + " " + item.msg + "\n";
    // 4 and 6 are Android's INFO and ERROR levels; process-exception logs through send-error as
    // well as showing a toast.
    assertTrue(logged, logged.contains("4 a message\n6 an error\n6 java.lang.IllegalStateException: broken\n"));
  }

  @Test
  public void mistypedArgumentsAreRefused ()
  {
    ToDayTask screen = open();
    // Each refusal names the argument's position and value; extra arguments to $define refuse the
    // call itself, which is reported as argument 0.
    assertRefused("Argument #1 (Answer) to 'add-to-form-environment'", () -> screen.procedures[2].apply2("Answer", 1));
    assertRefused("Argument #1 (oops) to 'process-exception'", () -> screen.procedures[12].apply1("oops"));
    assertRefused("Argument #4 (x) to 'dispatchEvent'", () -> screen.procedures[13].apply4(screen, "ToDayTask", "Initialize", "x"));
    assertRefused("Argument #0 (null) to '$define'", () -> screen.procedures[16].apply1("extra"));
  }

  interface Call { void run () throws Throwable; }

  static void assertRefused (String message, Call call)
  {
    try
    {
      call.run();
      fail("accepted: " + message);
    }
    catch (Throwable e)
    {
      // Passes only for a WrongType whose message begins with the expected text.
      assertTrue(e.getMessage(), e instanceof WrongType && e.getMessage().startsWith(message));
    }
  }

  @Test
  public void opensWithTodaysCounts ()
  {
    ToDayTask screen = openOver(3, 1);
    assertEquals("3 of 20", screen.Label_Impressions.getText().toString());
    assertEquals("1", screen.Label5.getText().toString());
  }

  @Test
  public void button1CountsOneImpression ()
  {
    // The first screen stores 4, the new screen reads 4, and its own click makes 5, while the
    // clicks stay at 1.
    openOver(3, 1).Button1.performClick();
    ToDayTask screen = open();
    assertEquals("4 of 20", screen.Label_Impressions.getText().toString());
    screen.Button1.performClick();
    assertEquals("5 of 20", screen.Label_Impressions.getText().toString());
    assertEquals("1", screen.Label5.getText().toString());
  }

  @Test
  public void label5CountsOneAdClick ()
  {
    openOver(3, 1).Label5.performClick();
    ToDayTask screen = open();
    assertEquals("2", screen.Label5.getText().toString());
    assertEquals("3 of 20", screen.Label_Impressions.getText().toString());
  }

  @Test
  public void backClosesTheScreen ()
  {
    ToDayTask screen = open();
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void refusedTagEndsInErrorOccurred () throws Throwable
  {
    ToDayTask screen = open();
    // A dot in the tag makes the store refuse Label5's StoreValue, so ErrorOccurred puts the
    // message in Label_Error.
    screen.procedures[6].apply2(Symbol.valueOf("g$today"), "16.12");
    screen.Label5.performClick();
    assertEquals("Firebase refuses the tag '16.12'", screen.Label_Error.getText().toString());
  }

  @Test
  public void countThatIsNoNumberGoesThroughProcessException ()
  {
    // "many" makes count throw inside GotValue, so processException shows a toast, the impressions
    // label keeps its initial 0, and the clicks still go from 1 to 2.
    ToDayTask screen = openOver("many", 1);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.NumberFormatException"));
    assertEquals("0", screen.Label_Impressions.getText().toString());
    screen.Label5.performClick();
    assertEquals("2", screen.Label5.getText().toString());
  }
}
