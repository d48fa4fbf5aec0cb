package org.tensorflow.lite.schema;

public class SubGraphT {
  private TensorT[] tensors;

  /**
   * Indices of the tensors that are inputs into this subgraph.
   */
  private int[] inputs;

  /**
   * Indices of the tensors that are outputs of this subgraph.
   */
  private int[] outputs;

  private OperatorT[] operators;

  private String name;

  /**
   * Every array and the name start as null rather than empty, so readers must check for null
   * first.
   */
  public SubGraphT() {
    this.tensors = null;
    this.inputs = null;
    this.outputs = null;
    this.operators = null;
    this.name = null;
  }

  public int[] getInputs() { return inputs; }

  public String getName() { return name; }

  public OperatorT[] getOperators() { return operators; }

  public int[] getOutputs() { return outputs; }

  public TensorT[] getTensors() { return tensors; }

  /**
   * Indices are stored unchecked, so keep them within the bounds of the tensors array.
   */
  public void setInputs(int[] inputs) { this.inputs = inputs; }

  public void setName(String name) { this.name = name; }

  public void setOperators(OperatorT[] operators) { this.operators = operators; }

  public void setOutputs(int[] outputs) { this.outputs = outputs; }

  public void setTensors(TensorT[] tensors) { this.tensors = tensors; }

}
