// Stand-in for Kawa's gnu.mapping.WrongType: a procedure refused an argument (number 0: the call).
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public WrongType (ClassCastException cause, String procname, int argno, Object argValue)
  {
    super("Argument #" + argno + " (" + argValue + ") to '" + procname + "' has wrong type", cause);
  }
}
