/*
 * Holds the custom C2D_MESSAGE permission name as a constant under Manifest.permission, so code
 * can refer to it by symbol.
 */
package pl.com.valtator.fcaliper;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="pl.com.valtator.notebook.permission.C2D_MESSAGE";
  }
}
