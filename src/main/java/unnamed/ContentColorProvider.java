/*
 * Resolves a color in three steps: the node's own colorProperty value, then a LocalColors
 * override, then the Color read from the local given by androidx.compose.material3.i.a(). In the
 * first two steps the value 16 is skipped and lookup moves on, and a null override is skipped too.
 */
package unnamed;

public final class ContentColorProvider implements ColorSource {
    public final Object host;

    public ContentColorProvider(Object host) {
        this.host = host;
    }

    public long resolveColor() {

        ContentColorNode node = (ContentColorNode) this.host;

        long primitive12 = ((ColorHolder)node.colorProperty.value).color;
        if (primitive12 != 16L) {

            return primitive12;
        } else {
            long primitive2;
            ColorOverride colorOverride = (ColorOverride) LocalReader.currentValueOf((Object) node, LocalColors.KEY);
            if (colorOverride != null && (primitive2 = colorOverride.color) != 16L) {

                return primitive2;
            }
            return ((androidx.compose.ui.graphics.Color) LocalReader.currentValueOf((Object) node, androidx.compose.material3.i.a())).i();
        }
    }
}
