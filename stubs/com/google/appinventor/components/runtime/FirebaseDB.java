// Stand-in for App Inventor's FirebaseDB and the Firebase server behind it: the values live in
// memory for the life of the process, per ProjectBucket; GotValue answers each GetValue, and a tag
// that Firebase refuses (empty, or holding . # $ [ ] /) is reported through ErrorOccurred.
package com.google.appinventor.components.runtime;

import java.util.HashMap;

public class FirebaseDB implements Component
{
  static final HashMap<String, Object> server = new HashMap<>();
  final Form form;
  String projectBucket = "";

  public FirebaseDB (Form container) { form = container; }

  public void ProjectBucket (String bucket) { projectBucket = bucket; }

  public void StoreValue (String tag, Object valueToStore)
  {
    if (accepts(tag, "StoreValue"))
      server.put(projectBucket + "/" + tag, valueToStore);
  }

  public void GetValue (String tag, Object valueIfTagNotThere)
  {
    String key = projectBucket + "/" + tag;
    if (accepts(tag, "GetValue"))
      EventDispatcher.dispatchEvent(this, "GotValue", tag, server.getOrDefault(key, valueIfTagNotThere));
  }

  boolean accepts (String tag, String functionName)
  {
    if (!tag.isEmpty() && !tag.matches(".*[.#$\\[\\]/].*"))
      return true;
    form.dispatchErrorOccurredEvent(this, functionName, 1, "Firebase refuses the tag '" + tag + "'");
    return false;
  }
}
