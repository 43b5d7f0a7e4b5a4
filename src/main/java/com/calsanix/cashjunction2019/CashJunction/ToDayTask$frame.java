/*
 * Routes calls on the form's procedure objects to the code behind them, choosing by the selector
 * number each ModuleMethod carries. For a call with N arguments, a matchN method runs first: it
 * type-checks the arguments where a later cast needs it, stores them with the method in the
 * CallContext and returns 0, and it hands any selector it does not know to ModuleBody. The
 * matching applyN method then runs the body, calling either a static lambda on ToDayTask or an
 * instance method on the form held in $main. $main is the only state the class keeps. Procedures
 * without a useful result return Values.empty, and boolean results come back as Boolean.TRUE or
 * Boolean.FALSE.
 */
package com.calsanix.cashjunction2019.CashJunction;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Dispatches the form's compiled procedures by their selector number. */
public class ToDayTask$frame extends ModuleBody
{
  /**
   * Every instance-method selector calls on this form: 51, 30, 23, 22 and 16 in apply0, and every
   * case in apply1, apply2 and apply4. Nothing here assigns it, so it must be set before any such
   * selector is applied, or the call throws NullPointerException.
   */
  ToDayTask $main;
  /**
   * Most selectors return the value of a static lambda on ToDayTask. Selectors 51, 30, 23 and 22
   * return what the form's handlers return, and any selector without a case here goes to
   * ModuleBody.apply0.
   */
  public Object apply0 (ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
    return super.apply0(method);
    // The default label comes first, but Java picks a case by value, so its position does not
    // change which selectors reach super.
    case 68:
        return ToDayTask.lambda48();
      case 67:
        return ToDayTask.lambda47();
      case 65:
        return ToDayTask.lambda46();
      case 64:
        return ToDayTask.lambda45();
      case 63:
        return ToDayTask.lambda44();
      case 62:
        return ToDayTask.lambda43();
      case 61:
        return ToDayTask.lambda42();
      case 60:
        return ToDayTask.lambda41();
      case 59:
        return ToDayTask.lambda40();
      case 58:
        return ToDayTask.lambda39();
      case 57:
        return ToDayTask.lambda38();
      case 56:
        return ToDayTask.lambda37();
      case 55:
        return ToDayTask.lambda36();
      case 54:
        return ToDayTask.lambda35();
      case 53:
        return ToDayTask.lambda34();
      case 52:
        return ToDayTask.lambda33();
      case 51:
        return this.$main.Button1$Click();
      case 50:
        return ToDayTask.lambda32();
      case 49:
        return ToDayTask.lambda31();
      case 48:
        return ToDayTask.lambda30();
      case 47:
        return ToDayTask.lambda29();
      case 46:
        return ToDayTask.lambda28();
      case 45:
        return ToDayTask.lambda27();
      case 44:
        return ToDayTask.lambda26();
      case 43:
        return ToDayTask.lambda25();
      case 42:
        return ToDayTask.lambda24();
      case 41:
        return ToDayTask.lambda23();
      case 40:
        return ToDayTask.lambda22();
      case 39:
        return ToDayTask.lambda21();
      case 38:
        return ToDayTask.lambda20();
      case 37:
        return ToDayTask.lambda19();
      case 36:
        return ToDayTask.lambda18();
      case 35:
        return ToDayTask.lambda17();
      case 34:
        return ToDayTask.lambda16();
      case 33:
        return ToDayTask.lambda15();
      case 32:
        return ToDayTask.lambda14();
      case 31:
        return ToDayTask.lambda13();
      case 30:
        return this.$main.Label5$Click();
      case 29:
        return ToDayTask.lambda12();
      case 28:
        return ToDayTask.lambda11();
      case 27:
        return ToDayTask.lambda10();
      case 26:
        return ToDayTask.lambda9();
      case 25:
        return ToDayTask.lambda8();
      case 24:
        return ToDayTask.lambda7();
      case 23:
        return this.$main.ToDayTask$BackPressed();
      case 22:
        return this.$main.ToDayTask$Initialize();
      // Selector numbers do not follow lambda numbering: 20 runs lambda6, 19 runs lambda4 and 18
      // runs lambda5. Selectors 21 and 66 have no case here and fall to super. Look up the exact
      // case rather than working out an offset.
      case 20:
        return ToDayTask.lambda6();
      case 19:
        return ToDayTask.lambda4();
      case 18:
        return ToDayTask.lambda5();
      case 17:
        return ToDayTask.lambda3();
      // $define gives no value here, so the case returns Values.empty to give the caller a result.
      case 16:
        this.$main.$define();
        return Values.empty;
      case 15:
        return ToDayTask.lambda2();
    }
  }
  
  /**
   * Accepts exactly the selectors that apply0 handles. It records the method in context.proc, sets
   * pc to 0 as the stored argument count and returns 0. Keep the two switches in step: a selector
   * accepted here but missing from apply0 falls through to ModuleBody.apply0.
   */
  public int match0 (ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
    return super.match0(method,context);
    case 68:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 67:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 65:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 64:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 63:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 62:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 61:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 60:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 59:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 58:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 57:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 56:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 55:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 54:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 53:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 52:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 51:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 50:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 49:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 48:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 47:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 46:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 45:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 44:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 43:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 42:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 41:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 40:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 39:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 38:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 37:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 36:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 35:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 34:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 33:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 32:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 31:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 30:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 29:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 28:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 27:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 26:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 17:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 16:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 15:
        context.proc = method;
        context.pc = 0;
        return 0;
    }
  }
  
  /**
   * Selectors 12, 5 and 3 need a Throwable or a Symbol. If the argument has the wrong type they
   * return -786431 and leave the context untouched. Selectors 11, 10 and 1 accept any value. On
   * success the argument goes in context.value1 and pc is set to 1.
   */
  public int match1 (ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
        default:
            return super.match1(method,value,context);
        case 12:
            if (value instanceof Throwable)
            {
                context.value1 = value;
                context.proc = method;
                context.pc = 1;
                return 0;
            }
            // The same code marks a bad first argument in match2. match4 counts up from it for
            // later argument positions.
            return -786431;
        case 11:
            context.value1 = value;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 10:
            context.value1 = value;
            context.proc = method;
            context.pc = 1;
            return 0;
        case 5:
            if (value instanceof Symbol)
            {
                context.value1 = value;
                context.proc = method;
                context.pc = 1;
                return 0;
            }
            return -786431;
        case 3:
            if (value instanceof Symbol)
            {
                context.value1 = value;
                context.proc = method;
                context.pc = 1;
                return 0;
            }
            return -786431;
        case 1:
            context.value1 = value;
            context.proc = method;
            context.pc = 1;
            return 0;
    }
  }
  
  /**
   * All cases call on $main. The Symbol casts in cases 5 and 3 repeat the checks that match1
   * makes, so a direct call with the wrong type still fails with a WrongType naming the procedure
   * and argument 1, not a bare ClassCastException.
   */
  public Object apply1 (ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
    return super.apply1(method,value);
    // value reaches processException without a cast; the Throwable type is checked only in match1.
    case 12:
        this.$main.processException(value);
        return Values.empty;
      case 11:
        this.$main.sendError(value);
        return Values.empty;
      case 10:
        this.$main.addToFormDoAfterCreation(value);
        return Values.empty;
      case 5:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, value);
        }
        // The primitive result is boxed as one of the two shared Boolean constants, never as a new
        // Boolean.
        return this.$main.isBoundInFormEnvironment(symbol)?Boolean.TRUE:Boolean.FALSE;
      }
      // Selector 3 also has a two-argument case in apply2, so lookupInFormEnvironment is reachable
      // with one or two arguments under one selector. The number of arguments decides which matchN
      // and applyN pair runs.
      case 3:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, value);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
      // match1 accepts any value for selector 1, and it is passed to androidLogForm uncast.
      case 1:
        this.$main.androidLogForm(value);
        return Values.empty;
    }
  }
  
  /**
   * Every case calls on $main, and value2 is passed on uncast in all of them. Selectors 69 and 66
   * return what the two GotValue handlers return, 14 returns the lookupHandler result, and 9, 7, 6
   * and 2 return Values.empty. Cases 6, 3 and 2 cast value1 to Symbol and report a failure as a
   * WrongType on argument 1.
   */
  public Object apply2 (ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
    return super.apply2(method,value1,value2);
    case 69:
        return this.$main.Ads_Impression$GotValue(value1,value2);
      case 66:
        return this.$main.Ad_Click$GotValue(value1,value2);
      case 14:
        return this.$main.lookupHandler(value1,value2);
      case 9:
        this.$main.addToGlobalVars(value1,value2);
        return Values.empty;
      case 7:
        this.$main.addToEvents(value1,value2);
        return Values.empty;
      case 6:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, value1);
        }
        this.$main.addToGlobalVarEnvironment(symbol,value2);
        return Values.empty;
      }
      case 3:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, value1);
        }
        return this.$main.lookupInFormEnvironment(symbol,value2);
      }
      case 2:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, value1);
        }
        this.$main.addToFormEnvironment(symbol,value2);
        return Values.empty;
      }
    }
  }
  
  /**
   * Stores both arguments in context.value1 and context.value2 and sets pc to 2. Selectors 6, 3
   * and 2 first require value1 to be a Symbol, matching the casts in apply2, and return -786431
   * otherwise. value2 is never checked.
   */
  public int match2 (ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    default:
        return super.match2(method,value1,value2,context);
    case 69:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 66:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 14:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 7:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 6:
        if (value1 instanceof Symbol)
        {
         context.value1 = value1;
         context.value2 = value2;
            context.proc = method;
            context.pc = 2;
            return 0;
        }
        return -786431;
      case 3:
        if (value1 instanceof Symbol)
        {
          context.value1 = value1;
          context.value2 = value2;
          context.proc = method;
          context.pc = 2;
          return 0;
        }
        return -786431;
      case 2:
        if (value1 instanceof Symbol)
        {
          context.value1 = value1;
          context.value2 = value2;
          context.proc = method;
          context.pc = 2;
          return 0;
        }
        return -786431;
    }
  }
  
  /**
   * All cases call on $main. Selector 21 passes the four values unchanged to the error handler and
   * returns its result. Selector 8 passes them uncast to addToComponents and returns Values.empty.
   * Selector 13 casts each argument before calling dispatchEvent.
   */
  public Object apply4 (ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
    return super.apply4(method,value1,value2,value3,value4);
    case 21:
        return this.$main.ToDayTask$ErrorOccurred(value1,value2,value3,value4);
      // The casts run in argument order, so when two arguments are bad the WrongType names the
      // earlier position. value4 must be a real Object[] array.
      case 13:
      {
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, value1);
        }
        String componentName;
        try
        {
          componentName = (String)value2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, value2);
        }
        String eventName;
        try
        {
          eventName = (String)value3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, value3);
        }
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, value4);
        }
        return this.$main.dispatchEvent(component,componentName,eventName,args)?Boolean.TRUE:Boolean.FALSE;
      }
      case 8:
        this.$main.addToComponents(value1,value2,value3,value4);
        return Values.empty;
    }
  }
  
  /**
   * Stores all four arguments and sets pc to 4. Selectors 21 and 8 accept any values. Selector 13
   * checks each argument against the type apply4 casts it to.
   */
  public int match4 (ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    default:
        return super.match4(method,value1,value2,value3,value4,context);
    case 21:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 13:
        // Each later check returns a code one higher, from -786431 for argument 1 to -786428 for
        // argument 4. Arguments before the bad one are already stored when it fails. Example: a
        // Component followed by an Integer as value2 returns -786430, with context.value1 set but
        // proc and pc unchanged.
        if (!(value1 instanceof Component)) return -786431;
        context.value1 = value1;
        if (!(value2 instanceof String)) return -786430;
        context.value2 = value2;
        if (!(value3 instanceof String)) return -786429;
        context.value3 = value3;
        if (!(value4 instanceof Object[])) return -786428;
        context.value4 = value4;
        context.proc = method;
        context.pc = 4;
        return 0;
            // Selector 8 has no type checks, unlike 13, because apply4 hands its four values to
            // addToComponents without casting.
            case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = method;
        context.pc = 4;
        return 0;
    }
  }
}
