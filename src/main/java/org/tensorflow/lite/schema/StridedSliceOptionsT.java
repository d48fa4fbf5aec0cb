/*
 * Mutable record of five int masks and one boolean flag, all zero or false at construction; each
 * getter returns its field and each setter overwrites it with no validation, so any int is kept,
 * negative included.
 */
package org.tensorflow.lite.schema;

public class StridedSliceOptionsT {
  private int beginMask;

  private int endMask;

  private int ellipsisMask;

  private int newAxisMask;

  private int shrinkAxisMask;

  private boolean offset;

  public StridedSliceOptionsT() {
    beginMask = 0;
    endMask = 0;
    ellipsisMask = 0;
    newAxisMask = 0;
    shrinkAxisMask = 0;
    // These assignments match Java's own defaults for int and boolean fields, so removing them
    // would not change a new instance.
    offset = false;
  }

  public int getBeginMask() { return beginMask; }

  public int getEllipsisMask() { return ellipsisMask; }

  public int getEndMask() { return endMask; }

  public int getNewAxisMask() { return newAxisMask; }

  public boolean getOffset() { return offset; }

  public int getShrinkAxisMask() { return shrinkAxisMask; }

  public void setBeginMask(int beginMask) { this.beginMask = beginMask; }

  public void setEllipsisMask(int ellipsisMask) { this.ellipsisMask = ellipsisMask; }

  public void setEndMask(int endMask) { this.endMask = endMask; }

  public void setNewAxisMask(int newAxisMask) { this.newAxisMask = newAxisMask; }

  public void setOffset(boolean offset) { this.offset = offset; }

  public void setShrinkAxisMask(int shrinkAxisMask) { this.shrinkAxisMask = shrinkAxisMask; }

}
