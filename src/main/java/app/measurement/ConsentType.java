/*
 * Four consent bases, held as plain constants with no fields.
 */
package app.measurement;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public enum ConsentType {
  CONSENT,
  LEGITIMATE_INTEREST,
  FLEXIBLE_CONSENT,
  FLEXIBLE_LEGITIMATE_INTEREST;

  ConsentType() {
  }
}
