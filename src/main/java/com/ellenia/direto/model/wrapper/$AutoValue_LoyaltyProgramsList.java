/*
 * Holds the list of loyalty programs carried as a loyalty reply's data. The list may be null
 * because the constructor does not check it. equals treats two null lists as equal, and hashCode
 * then gives exactly 1000003.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.LoyaltyProgram;
import java.util.List;

abstract class $AutoValue_LoyaltyProgramsList extends LoyaltyProgramsList {

  private final List<LoyaltyProgram> programs;

  $AutoValue_LoyaltyProgramsList(
      List<LoyaltyProgram> programs) {
    this.programs = programs;
  }

  @Override
  public final List<LoyaltyProgram> getPrograms() {
    return programs;
  }

  @Override
  public String toString() {
    return "LoyaltyProgramsList{"
        + "programs=" + programs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoyaltyProgramsList) {
      LoyaltyProgramsList that = (LoyaltyProgramsList) o;
      // A non-null list compares by List.equals, so both the order of the programs and each
      // program's equals decide the result.
      return ((this.programs == null) ? (that.getPrograms() == null) : this.programs.equals(that.getPrograms()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (programs == null) ? 0 : this.programs.hashCode();
    return h$;
  }

}
