/*
 * Holds three consecutive int constants, each inlined at compile time wherever it is read.
 */
package resources;

public abstract class StringIds
{
  public final static int firstId = 0x7f05009a;
  public final static int secondId=0x7f05009b;
  public final static int thirdId=0x7f05009c;

}
