/*
 * Captures all the arguments of one text field call and, when invoked with a Composer and an
 * Integer, makes the same call again. The mode byte picks the target: 0 for
 * StringTextFields.textField with a String value, and 1 for ValueTextFields.textField with a
 * TextValue and an EditorState. The value and state are kept as Object and cast back by mode in
 * invoke. The two changed flag words are passed to the call after normalization.
 */
package unnamed;

/**
 * Restart lambda that invokes one of two text field composables again with the captured arguments.
 */
public final class TextFieldComposable implements kotlin.jvm.functions.Function2 {

  /**
   * Holds a String in mode 0 and a TextValue in mode 1.
   */
  public final Object value;
  public final kotlin.jvm.functions.Function1 onValueChange;
  public final androidx.compose.ui.Modifier modifier;
  public final boolean enabled;
  public final boolean readOnly;
  public final androidx.compose.ui.text.TextStyle textStyle;
  /**
   * Holds an androidx.compose.foundation.text.b in mode 0 and an EditorState in mode 1.
   */
  public final Object state;
  public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
  public final boolean singleLine;
  public final int minLines;
  public final int maxLines;
  public final androidx.compose.ui.text.input.a keyboardOptions;
  public final kotlin.jvm.functions.Function1 onTextLayout;
  public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
  public final androidx.compose.ui.graphics.Brush cursorBrush;
  public final kotlin.jvm.functions.Function3 decorationBox;
  /**
   * Compose $changed bit flags captured at the original call; changedFlagsAux covers the
   * parameters beyond those in the first word.
   */
  public final int changedFlags;
  public final int changedFlagsAux;
  public final byte mode;

  /**
   * Mode 1 constructor. Its parameter order follows ValueTextFields.textField, and each value is
   * stored in its named field.
   */
  public TextFieldComposable(
      TextValue value,
      kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle textStyle,
      androidx.compose.ui.text.input.a keyboardOptions, kotlin.jvm.functions.Function1 onTextLayout,
      androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.ui.graphics.Brush cursorBrush,
      boolean enabled, int minLines, int maxLines,
      EditorState state,
      androidx.compose.foundation.text.KeyboardActions keyboardActions,
      boolean readOnly, boolean singleLine,
      kotlin.jvm.functions.Function3 decorationBox,
      int $changed, int $changed1
  ) {
    this.mode = 1;
    this.value = value;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.textStyle = textStyle;
    this.keyboardOptions = keyboardOptions;
    this.onTextLayout = onTextLayout;
    this.interactionSource = interactionSource;
    this.cursorBrush = cursorBrush;
    this.enabled = enabled;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.state = state;
    this.keyboardActions = keyboardActions;
    this.readOnly = readOnly;
    this.singleLine = singleLine;
    this.decorationBox = decorationBox;
    this.changedFlags = $changed;
    this.changedFlagsAux = $changed1;
  }

  /**
   * Mode 0 constructor, with parameters in the order of StringTextFields.textField.
   */
  public TextFieldComposable(
      String value,
      kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly,
      androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.b state,
      androidx.compose.foundation.text.KeyboardActions keyboardActions,
      boolean singleLine, int minLines, int maxLines,
      androidx.compose.ui.text.input.a keyboardOptions,
      kotlin.jvm.functions.Function1 onTextLayout,
      androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
      androidx.compose.ui.graphics.Brush cursorBrush, kotlin.jvm.functions.Function3 decorationBox,
      int $changed, int $changed1
  ) {
    this.mode = 0;
    this.value = value;
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.textStyle = textStyle;
    this.state = state;
    this.keyboardActions = keyboardActions;
    this.singleLine = singleLine;
    this.minLines = minLines;
    this.maxLines = maxLines;
    this.keyboardOptions = keyboardOptions;
    this.onTextLayout = onTextLayout;
    this.interactionSource = interactionSource;
    this.cursorBrush = cursorBrush;
    this.decorationBox = decorationBox;
    this.changedFlags = $changed;
    this.changedFlagsAux = $changed1;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    byte tmp = mode;
    int $changed = this.changedFlagsAux;
    int $changed0 = this.changedFlags;
    Object state = this.state;
    Object value = this.value;
    switch (tmp) {
      case 0:
        String value0 = (String) value;
        androidx.compose.foundation.text.b state0 = (androidx.compose.foundation.text.b) state;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        // Sets the lowest bit of the first flag word, which Compose uses to force the restarted
        // call to run. updateChangedFlags then adjusts both words before they are passed on.
        $changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed0 | 1);
        $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed);
        StringTextFields.textField(
            value0, onValueChange, modifier, enabled, readOnly, textStyle, state0,
            keyboardActions, singleLine, minLines, maxLines,
            keyboardOptions, onTextLayout, interactionSource, cursorBrush,
            decorationBox, composer, $changed0, $changed
        );
        // Unit is the Function2 result.
        return kotlin.Unit.INSTANCE;
      default:
        TextValue value1 = (TextValue) value;
        EditorState state1 = (EditorState) state;
        androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) p0;
        ((Integer) p1).getClass();
        $changed0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed0 | 1);
        $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($changed);
        // The argument order differs from the mode 0 call: textStyle and the keyboard options come
        // before enabled, matching the mode 1 constructor.
        ValueTextFields.textField(
            value1, onValueChange, modifier, textStyle, keyboardOptions, onTextLayout, interactionSource,
            cursorBrush, enabled, minLines, maxLines, state1, keyboardActions, readOnly,
            singleLine, decorationBox, composer0, $changed0, $changed
        );
        return kotlin.Unit.INSTANCE;
    }
  }
}
