// Stand-in for App Inventor's EventDispatcher: each event name keeps the screens and component
// names registered for it, and an event goes to each such screen's dispatchEvent.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EventDispatcher
{
  static final HashMap<String, List<Object[]>> registry = new HashMap<>();

  public static void registerEventForDelegation (Form form, String componentName, String eventName)
  {
    registry.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Object[] { form, componentName });
  }

  /** True when a screen handled the event. */
  public static boolean dispatchEvent (Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (Object[] registration : registry.getOrDefault(eventName, List.of()))
      handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
    return handled;
  }
}
