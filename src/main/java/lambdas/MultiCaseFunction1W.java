package lambdas;


import kotlin.Unit;



import kotlin.jvm.functions.Function1;



/**
 * Function1 whose body is picked by caseId. Every caseId but 4 falls to the ':' test.
 */
public final class MultiCaseFunction1W implements Function1 {
  // Chooses which body invoke() runs.
  public final int caseId;

  public MultiCaseFunction1W(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.caseId) {
      case 4:
        return Unit.INSTANCE;
      default:
        // A null obj throws NullPointerException when it is unboxed.
        return ((Character) obj).charValue() == ':';
    }
  }
}
