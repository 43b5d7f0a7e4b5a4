// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a frame, called by Kawa's protocol,
// the frame's matchK first and, when it answers 0, its applyK with what the match stored.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  public final String name;

  public ModuleMethod (ModuleBody module, int selector, String name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0 () throws Throwable
  {
    CallContext context = new CallContext();
    return run(module.match0(this, context), context);
  }

  public Object apply1 (Object value) throws Throwable
  {
    CallContext context = new CallContext();
    return run(module.match1(this, value, context), context, value);
  }

  public Object apply2 (Object value1, Object value2) throws Throwable
  {
    CallContext context = new CallContext();
    return run(module.match2(this, value1, value2, context), context, value1, value2);
  }

  public Object apply4 (Object value1, Object value2, Object value3, Object value4) throws Throwable
  {
    CallContext context = new CallContext();
    return run(module.match4(this, value1, value2, value3, value4, context), context, value1, value2, value3, value4);
  }

  public Object applyN (Object[] args) throws Throwable
  {
    switch (args.length)
    {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 4: return apply4(args[0], args[1], args[2], args[3]);
      default: throw refused(ModuleBody.NO_MATCH);
    }
  }

  Object run (int code, CallContext context, Object... args) throws Throwable
  {
    if (code != 0)
      throw refused(code, args);
    switch (context.pc)
    {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, context.value1);
      case 2: return module.apply2(this, context.value1, context.value2);
      default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }

  /** The low twelve bits of a refusal code name the argument refused, 0 for the call itself. */
  WrongType refused (int code, Object... args)
  {
    int argno = code & 0xfff;
    return new WrongType(null, name, argno, argno > 0 ? args[argno - 1] : null);
  }
}
