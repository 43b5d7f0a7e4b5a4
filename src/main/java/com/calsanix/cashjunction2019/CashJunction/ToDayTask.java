/*
 * Builds the ToDayTask screen, which counts the day's watched ads and opened ads in two FirebaseDB
 * stores keyed by the date. Each of its procedures, components and event handlers runs as a
 * ModuleMethod whose selector indexes NAMES and ARITY. $define, called while the Form is created,
 * fills queues and then works them off in this order: global value thunks, then components with
 * their init thunks, then events, then after-creation thunks, binding names in formEnvironment and
 * globalVarEnvironment as it goes. dispatchEvent finds a handler by the name Component$Event and
 * runs it only for the component bound under that name. Initialize asks both stores for today's
 * value, each GotValue caches the count in a global and shows it, and each click stores the cached
 * count plus one and asks again.
 */
package com.calsanix.cashjunction2019.CashJunction;

import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/* The ToDayTask screen: the runtime procedures, components and event handlers that its frame
   dispatches, each one a ModuleMethod with the frame's selector. */
public class ToDayTask extends Form
{
  /**
   * The screen last defined, set first in $define because the static lambda thunks reach
   * components only through it, so with two screens open they act on the newer one.
   */
  public static ToDayTask ToDayTask;
  /**
   * Serves as the log tag, as the name under which the screen binds itself, and as the component
   * name of its own events (ToDayTask$Initialize splits into ToDayTask and Initialize).
   */
  static final Symbol SCREEN = Symbol.valueOf("ToDayTask");
  /**
   * Each selector's procedure name; an init thunk bears its component's name, a value thunk its
   * global's, a handler Component$Event.
   */
  static final String[] NAMES = {
    null, "android-log-form", "add-to-form-environment", "lookup-in-form-environment", null,
    "is-bound-in-form-environment", "add-to-global-var-environment", "add-to-events",
    "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation", "send-error",
    "process-exception", "dispatchEvent", "lookup-handler", null, "$define", "g$today",
    "g$impressions", "g$clicks", "g$goal", "ToDayTask$ErrorOccurred", "ToDayTask$Initialize",
    "ToDayTask$BackPressed", "Label1", "Label2", "Label3", "Label_Impressions", "Label4", "Label5",
    "Label5$Click", "Label6", "Label7", "Label8", "Label9", "Label10", "Label11", "Label12",
    "Label13", "Label14", "Label15", "Label16", "Label17", "Label18", "Label19", "Label20",
    "Label21", "Label22", "Label23", "Label24", "Button1", "Button1$Click", "Label25", "Label26",
    "Label27", "Label28", "Label29", "Label30", "Label31", "Label32", "Label33", "Label34",
    "Label35", "Label36", "Label37", "Ad_Click", "Ad_Click$GotValue", "Label_Error",
    "Ads_Impression", "Ads_Impression$GotValue"
  };
  /** How many arguments each selector's procedure takes (the fewest, for lookup-in-form-environment). */
  static final String ARITY = "0121012242111420000004000000000000000000000000000000000000000000002002";
  /**
   * The ModuleBody that each procedure calls into; the instance block gives it this screen as
   * $main before any procedure is built.
   */
  final ToDayTask$frame frame = new ToDayTask$frame();
  /**
   * Indexed by selector; entries 0 and 4 stay null, and entry 15 has a null name.
   */
  final ModuleMethod[] procedures = new ModuleMethod[NAMES.length];
  /**
   * formEnvironment binds component names, handler names such as Button1$Click, and the screen's
   * own name; globalVarEnvironment holds the evaluated globals g$today, g$impressions, g$clicks
   * and g$goal.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * Queues that $define fills and then works off, each in NAMES order: events hold (component
   * name, event name), components hold (container, type, name, init thunk), and globalVars hold
   * (name, value thunk).
   */
  final ArrayList<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * These fields are public and named exactly as in NAMES, because $define finds each one with
   * getField, both to read its type and to store the new component.
   */
  public Label Label1, Label2, Label3, Label_Impressions, Label4, Label5, Label6, Label7, Label8,
    Label9, Label10, Label11, Label12, Label13, Label14, Label15, Label16, Label17, Label18,
    Label19, Label20, Label21, Label22, Label23, Label24, Label25, Label26, Label27, Label28,
    Label29, Label30, Label31, Label32, Label33, Label34, Label35, Label36, Label37, Label_Error;
  public Button Button1;
  public FirebaseDB Ad_Click, Ads_Impression;

  {
    frame.$main = this;
    // Builds one procedure per selector with the arity digit taken from ARITY; for example,
    // selector 13 (dispatchEvent) gets '4' - '0' = 4.
    for (int selector = 1; selector < NAMES.length; selector++)
      if (selector != 4)
        procedures[selector] = new ModuleMethod(frame, selector, NAMES[selector], ARITY.charAt(selector) - '0');
  }

  /**
   * Logs at INFO under the tag ToDayTask; a null message is logged as the text null.
   */
  public void androidLogForm (Object message) { Log.i(SCREEN.toString(), String.valueOf(message)); }

  public void addToFormEnvironment (Symbol name, Object object) { formEnvironment.put(name, object); }

  /**
   * An unbound name gives Boolean.FALSE, which dispatchEvent treats as no handler.
   */
  public Object lookupInFormEnvironment (Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  public Object lookupInFormEnvironment (Symbol name, Object defaultValue)
  {
    // The default comes back only when the name is absent; a name bound to null gives null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment (Symbol name) { return formEnvironment.containsKey(name); }

  public void addToGlobalVarEnvironment (Symbol name, Object object) { globalVarEnvironment.put(name, object); }

  public void addToEvents (Object component, Object event) { events.add(new Object[] { component, event }); }

  public void addToComponents (Object container, Object type, Object name, Object initThunk)
  {
    components.add(new Object[] { container, type, name, initThunk });
  }

  public void addToGlobalVars (Object name, Object valueThunk) { globalVars.add(new Object[] { name, valueThunk }); }

  public void addToFormDoAfterCreation (Object thunk) { formDoAfterCreation.add(thunk); }

  public void sendError (Object error) { Log.e(SCREEN.toString(), String.valueOf(error)); }

  public void processException (Object ex)
  {
    // Shows the exception's toString, for example java.lang.IllegalStateException: broken, then
    // logs it at ERROR through sendError.
    Toast.makeText(this, String.valueOf(ex), Toast.LENGTH_LONG).show();
    sendError(ex);
  }

  public boolean dispatchEvent (Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // Every screen registered for an event name is asked, and both FirebaseDB components raise
    // GotValue, so a handler runs only when its name is bound to this very component;
    // Ads_Impression's GotValue offered under the name Ad_Click fails here. A missing handler
    // comes back as Boolean.FALSE and also gives false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod))
      return false;
    try
    {
      ((ModuleMethod) handler).applyN(args);
    }
    catch (Throwable e)
    {
      // A failing handler, such as a GotValue whose count is no number, is shown and logged, and
      // the event still counts as handled.
      processException(e);
    }
    return true;
  }

  public Object lookupHandler (Object componentName, Object eventName)
  {
    // Builds the handler name; for example, Button1 and Click give Button1$Click, which $define
    // binds to procedures[51].
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public void $define () throws Throwable
  {
    // This must come first, because every init and after-creation thunk reaches its component
    // through this static field.
    ToDayTask = this;
    // Selector 15 is queued to run only after all components exist.
    addToFormDoAfterCreation(procedures[15]);
    // Selectors 17 to 20 are the value thunks of g$today, g$impressions, g$clicks and g$goal.
    for (int selector = 17; selector <= 20; selector++)
      addToGlobalVars(Symbol.valueOf(NAMES[selector]), procedures[selector]);
    for (int selector = 21; selector < NAMES.length; selector++)
    {
      Symbol name = Symbol.valueOf(NAMES[selector]);
      String[] handler = NAMES[selector].split("\\$");
      // A name without $ is a component whose type comes from its public field; a name such as
      // Label5$Click splits into Label5 and Click.
      if (handler.length == 1)
        addToComponents(SCREEN, getClass().getField(NAMES[selector]).getType(), name, procedures[selector]);
      else
      {
        // The handler is bound under its full name, which is the name lookupHandler builds.
        addToFormEnvironment(name, procedures[selector]);
        addToEvents(Symbol.valueOf(handler[0]), Symbol.valueOf(handler[1]));
      }
    }
    // Lets dispatchEvent accept the screen's own events, which arrive with the screen as component
    // and ToDayTask as name.
    addToFormEnvironment(SCREEN, this);
    // Globals are evaluated once, before any component, so g$today stays fixed for the screen's
    // life and is ready when Initialize reads it.
    for (Object[] global : globalVars)
      addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
    for (Object[] entry : components)
    {
      // Components are built in NAMES order, which is also the order in which Label and Button add
      // themselves to the screen's column.
      Object component = ((Class<?>) entry[1]).getConstructor(Form.class).newInstance(this);
      addToFormEnvironment((Symbol) entry[2], component);
      // The field is set before the init thunk runs, since the thunks reach the component through
      // the static screen's field.
      getClass().getField(entry[2].toString()).set(this, component);
      ((ModuleMethod) entry[3]).apply0();
    }
    // Registers each (component name, event name) pair with EventDispatcher, which later hands the
    // event back to dispatchEvent.
    for (Object[] event : events)
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    // Runs last, once components and globals exist; Form.onCreate raises Initialize only after
    // $define returns.
    for (Object thunk : formDoAfterCreation)
      ((ModuleMethod) thunk).apply0();
  }

  /**
   * Gives null for an unbound name.
   */
  Object global (String name) { return globalVarEnvironment.get(Symbol.valueOf(name)); }

  /** A stored count as a whole number; anything else fails. */
  static long count (Object value) { return new BigDecimal(String.valueOf(value)).longValueExact(); }

  /**
   * These static thunks act on the screen held in the static field, so they work only after
   * $define has set it.
   */
  static Object lambda2 () { ToDayTask.Title("Today's Task"); return Values.empty; }

  /**
   * Gives a date made only of digits and hyphens, so it holds none of the characters a Firebase
   * tag may not contain; Locale.US keeps the digits ASCII whatever the default locale is.
   */
  static Object lambda3 () { return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()); }

  static Object lambda4 () { return 0; }

  static Object lambda5 () { return 0; }

  static Object lambda6 () { return 20; }

  static Object lambda7 () { ToDayTask.Label1.Text("Today's Task"); return Values.empty; }
  static Object lambda8 () { ToDayTask.Label2.Text("Watch ads and open them to finish today's task."); return Values.empty; }
  static Object lambda9 () { ToDayTask.Label3.Text("Ads watched today"); return Values.empty; }
  static Object lambda10 () { ToDayTask.Label_Impressions.Text("0"); return Values.empty; }
  static Object lambda11 () { ToDayTask.Label4.Text("Ads opened today (tap the count to add one)"); return Values.empty; }
  static Object lambda12 () { ToDayTask.Label5.Text("0"); return Values.empty; }
  static Object lambda13 () { ToDayTask.Label6.Text("How it works"); return Values.empty; }
  static Object lambda14 () { ToDayTask.Label7.Text("1. Tap Watch an ad."); return Values.empty; }
  static Object lambda15 () { ToDayTask.Label8.Text("2. Watch the ad to its end."); return Values.empty; }
  static Object lambda16 () { ToDayTask.Label9.Text("3. Open an ad that you like."); return Values.empty; }
  static Object lambda17 () { ToDayTask.Label10.Text("4. Tap the count of opened ads."); return Values.empty; }
  static Object lambda18 () { ToDayTask.Label11.Text("5. Watch ads up to today's goal."); return Values.empty; }
  static Object lambda19 () { ToDayTask.Label12.Text("Rules"); return Values.empty; }
  static Object lambda20 () { ToDayTask.Label13.Text("One account on each device."); return Values.empty; }
  static Object lambda21 () { ToDayTask.Label14.Text("No fake views or clicks."); return Values.empty; }
  static Object lambda22 () { ToDayTask.Label15.Text("The counts start again each day."); return Values.empty; }
  static Object lambda23 () { ToDayTask.Label16.Text("Open only the ads that you mean to see."); return Values.empty; }
  static Object lambda24 () { ToDayTask.Label17.Text("Count each opened ad once."); return Values.empty; }
  static Object lambda25 () { ToDayTask.Label18.Text("Tips"); return Values.empty; }
  static Object lambda26 () { ToDayTask.Label19.Text("Keep the app open while an ad plays."); return Values.empty; }
  static Object lambda27 () { ToDayTask.Label20.Text("Use a steady connection."); return Values.empty; }
  static Object lambda28 () { ToDayTask.Label21.Text("Close an ad only when it ends."); return Values.empty; }
  static Object lambda29 () { ToDayTask.Label22.Text("Come back tomorrow for a new task."); return Values.empty; }
  static Object lambda30 () { ToDayTask.Label23.Text("Today's ads"); return Values.empty; }
  static Object lambda31 () { ToDayTask.Label24.Text("An ad loads after you tap the button."); return Values.empty; }
  static Object lambda32 () { ToDayTask.Button1.Text("Watch an ad"); return Values.empty; }
  static Object lambda33 () { ToDayTask.Label25.Text("Help"); return Values.empty; }
  static Object lambda34 () { ToDayTask.Label26.Text("The counts do not move?"); return Values.empty; }
  static Object lambda35 () { ToDayTask.Label27.Text("Check your connection and try again."); return Values.empty; }
  static Object lambda36 () { ToDayTask.Label28.Text("An ad does not load?"); return Values.empty; }
  static Object lambda37 () { ToDayTask.Label29.Text("Wait a minute and tap the button again."); return Values.empty; }
  static Object lambda38 () { ToDayTask.Label30.Text("A count looks wrong?"); return Values.empty; }
  static Object lambda39 () { ToDayTask.Label31.Text("Close the screen and open it again."); return Values.empty; }
  static Object lambda40 () { ToDayTask.Label32.Text("Today"); return Values.empty; }
  static Object lambda41 () { ToDayTask.Label33.Text("The day ends at midnight."); return Values.empty; }
  static Object lambda42 () { ToDayTask.Label34.Text("Counts saved before then stay."); return Values.empty; }
  static Object lambda43 () { ToDayTask.Label35.Text("Goal"); return Values.empty; }
  static Object lambda44 () { ToDayTask.Label36.Text("Reach the goal before the day ends."); return Values.empty; }
  static Object lambda45 () { ToDayTask.Label37.Text("Thank you for your work today."); return Values.empty; }
  /**
   * The two stores use separate buckets, so the same date tag keeps the impressions and the ad
   * clicks apart.
   */
  static Object lambda46 () { ToDayTask.Ad_Click.ProjectBucket("Ad_Click"); return Values.empty; }
  static Object lambda47 () { ToDayTask.Label_Error.Text("No errors"); return Values.empty; }
  static Object lambda48 () { ToDayTask.Ads_Impression.ProjectBucket("Ads_Impression"); return Values.empty; }

  public Object ToDayTask$ErrorOccurred (Object component, Object functionName, Object errorNumber, Object message)
  {
    // Shows the message of any error reported for this screen, for example a tag refused by either
    // FirebaseDB.
    Label_Error.Text(String.valueOf(message));
    return Values.empty;
  }

  public Object ToDayTask$Initialize ()
  {
    // Both stores answer with GotValue, and 0 is the value given when today's tag is not there
    // yet, so a new day starts at 0.
    Ads_Impression.GetValue((String) global("g$today"), 0);
    Ad_Click.GetValue((String) global("g$today"), 0);
    return Values.empty;
  }

  public Object ToDayTask$BackPressed ()
  {
    // Because the event is handled here, Form.onBackPressed gets true and does not call finish a
    // second time.
    finish();
    return Values.empty;
  }

  public Object Ads_Impression$GotValue (Object tag, Object value)
  {
    // count fails for a value that is no whole number, such as "many" or 2.5; the exception
    // reaches processException through dispatchEvent, and both the global and the label stay as
    // they were.
    addToGlobalVarEnvironment(Symbol.valueOf("g$impressions"), count(value));
    // For example, a stored 3 with goal 20 shows "3 of 20".
    Label_Impressions.Text(global("g$impressions") + " of " + global("g$goal"));
    return Values.empty;
  }

  public Object Ad_Click$GotValue (Object tag, Object value)
  {
    addToGlobalVarEnvironment(Symbol.valueOf("g$clicks"), count(value));
    Label5.Text(String.valueOf(global("g$clicks")));
    return Values.empty;
  }

  public Object Button1$Click ()
  {
    // Adds one to the cached count, not to a fresh read: a cached 3 stores 4 under today's tag,
    // and the GetValue that follows makes GotValue show "4 of 20".
    Ads_Impression.StoreValue((String) global("g$today"), count(global("g$impressions")) + 1);
    Ads_Impression.GetValue((String) global("g$today"), 0);
    return Values.empty;
  }

  public Object Label5$Click ()
  {
    // Works like Button1$Click for the ad clicks: a cached 1 stores 2 and the reread shows "2"; a
    // tag the store refuses ends in ErrorOccurred instead.
    Ad_Click.StoreValue((String) global("g$today"), count(global("g$clicks")) + 1);
    Ad_Click.GetValue((String) global("g$today"), 0);
    return Values.empty;
  }
}
