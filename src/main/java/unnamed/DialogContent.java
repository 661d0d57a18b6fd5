/*
 * Captures every argument of an alert dialog call so the call can be replayed later as a
 * two-argument function. Each invoke casts its first argument to a Composer, recomputes the two
 * changed-flag words, and passes all stored values plus those flags to Dialogs.alertDialog, then
 * returns Unit. The second invoke argument is never read. Because every field is final and set
 * once in the constructor, each invoke calls alertDialog with identical content, colours,
 * elevation and properties.
 */
package unnamed;

public final class DialogContent implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function0 onDismissRequest;
   public final kotlin.jvm.functions.Function2 confirmButton;
   public final androidx.compose.ui.Modifier modifier;
   public final kotlin.jvm.functions.Function2 dismissButton;
   public final kotlin.jvm.functions.Function2 icon;
   public final kotlin.jvm.functions.Function2 title;
   public final kotlin.jvm.functions.Function2 text;
   public final androidx.compose.ui.graphics.u shape;
   /**
    * The four colours are kept as raw long values and passed through untouched on every invoke.
    */
   public final long containerColor;
   public final long iconContentColor;
   public final long titleContentColor;
   public final long textContentColor;
   public final float tonalElevation;
   public final androidx.compose.ui.window.DialogProperties properties;
   /**
    * These are the flag words as captured; invoke normalizes them through updateChangedFlags on
    * each call instead of storing the normalized form.
    */
   public final int changed;
   public final int changed1;

   public DialogContent(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function2 confirmButton, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 dismissButton, kotlin.jvm.functions.Function2 icon, kotlin.jvm.functions.Function2 title, kotlin.jvm.functions.Function2 text, androidx.compose.ui.graphics.u shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, androidx.compose.ui.window.DialogProperties properties, int changed, int changed1) {
      this.onDismissRequest = onDismissRequest;
      this.confirmButton = confirmButton;
      this.modifier = modifier;
      this.dismissButton = dismissButton;
      this.icon = icon;
      this.title = title;
      this.text = text;
      this.shape = shape;
      this.containerColor = containerColor;
      this.iconContentColor = iconContentColor;
      this.titleContentColor = titleContentColor;
      this.textContentColor = textContentColor;
      this.tonalElevation = tonalElevation;
      this.properties = properties;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      // Only the first word has its lowest bit set before normalizing; the second word is
      // normalized exactly as captured, so the two words are not treated alike.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
      Dialogs.alertDialog(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, changedFlags, changedFlags1);
      return kotlin.Unit.INSTANCE;
   }
}
