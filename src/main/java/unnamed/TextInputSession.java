/*
 * Contract for a text editing session that is queried for cursor, selection and line layout; the
 * focus hooks default to no-ops.
 */
package unnamed;

public interface TextInputSession {

  void commit();

  void close();

  void setFontSize(float v);

  void setEnabled(boolean enabled);

  int getCursor();

  SelectionInfo getSelectionRange();

  LayoutInfo getLayout();

  int getLineOffset(int i);

  int getLineEnd(int i);

  LayoutInfo getLineAt(int i);

  int length();

  default void onFocusGained() {
  }

  default void onFocusLost() {
  }
}
