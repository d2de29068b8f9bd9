/*
 * Holds one int constant, which is inlined at compile time wherever it is read.
 */
package resources;

public abstract class DrawableIds
{
 public final static int iconId=0x7f0200f8;

}
