/*
 * Holds a name paired with an int index, both publicly settable.
 */
package model;

public final class FieldInfo {

  public String name;
  
  public int index;

}
