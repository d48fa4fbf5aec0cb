/*
 * Holds one int array, null until set; the getter and setter pass the caller's array itself, not a
 * copy.
 */
package org.tensorflow.lite.schema;

public class SqueezeOptionsT {
  private int[] squeezeDims;

  public SqueezeOptionsT() {
    this.squeezeDims = null;
  }

  public int[] getSqueezeDims() { return squeezeDims; }

  public void setSqueezeDims(int[] squeezeDims) { this.squeezeDims = squeezeDims; }

}
