// Stand-in for Kawa's gnu.expr.ModuleBody: a frame's defaults refuse a selector it does not handle.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** Kawa's code for a procedure that takes no such call; its argument number is 0. */
  static final int NO_MATCH = -983040;

  public int match0 (ModuleMethod method, CallContext context) { return NO_MATCH; }

  public int match1 (ModuleMethod method, Object value, CallContext context) { return NO_MATCH; }

  public int match2 (ModuleMethod method, Object value1, Object value2, CallContext context) { return NO_MATCH; }

  public int match4 (ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context) { return NO_MATCH; }

  public Object apply0 (ModuleMethod method) throws Throwable { throw method.refused(NO_MATCH); }

  public Object apply1 (ModuleMethod method, Object value) throws Throwable { throw method.refused(NO_MATCH); }

  public Object apply2 (ModuleMethod method, Object value1, Object value2) throws Throwable { throw method.refused(NO_MATCH); }

  public Object apply4 (ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable { throw method.refused(NO_MATCH); }
}
