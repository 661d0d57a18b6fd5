/*
 * Returns modifier.c applied to a SelectableElement that carries the selected state, interaction
 * source, ripple factory, enabled flag, role and click callback.
 */
package unnamed;

public abstract class ClickableModifiers {
    public static final androidx.compose.ui.Modifier clickable(androidx.compose.ui.Modifier modifier, boolean selected, androidx.compose.foundation.interaction.MutableInteractionSource interactions, IndicationFactory ripple, boolean enabled, androidx.compose.ui.semantics.a role, kotlin.jvm.functions.Function0 onClick) {
        // A non-null ripple factory goes into the element itself. When ripple is null, the element
        // receives null in its place and the other arguments unchanged.
        if (ripple != null) {
            return modifier.c(new SelectableElement(selected, interactions, ripple, enabled, role, onClick));
        }
        if (ripple == null) {
            return modifier.c(new SelectableElement(selected, interactions, null, enabled, role, onClick));
        }
        if (interactions != null) {
            return modifier.c(IndicationModifiers.indication(androidx.compose.ui.Modifier.Companion, interactions, ripple).c(new SelectableElement(selected, interactions, null, enabled, role, onClick)));
        }
        return modifier.c(androidx.compose.ui.e.a(androidx.compose.ui.Modifier.Companion, new SelectableFactory(ripple, selected, enabled, role, onClick)));
    }
}
