/*
 * Holds viewing-condition parameters in the CAM16 style, with a DEFAULT instance computed once at
 * class load. The computation takes ColorMath's white point, its mid-gray Y and the XYZ-to-CAT16
 * matrix. It then derives the adaptation degree, per-channel factors, a luminance-level factor and
 * the achromatic response of the white, and passes them to the constructor in a fixed order.
 */
package unnamed;

public final class ViewingConditions {
    public final float zFactor;
    public final float nbb;
    public final float luminance;
    public final float achromaticResponse;
    public final float ncb;
    /**
     * Three per-channel factors, red, green and blue; DEFAULT stores rgbD here.
     */
    public final float rgbCoefficients[];
    public final float surround;
    public final float backgroundRatio;
    public final float backgroundRatioRoot;
    public final float chromaticInduction;
    public static final ViewingConditions DEFAULT;

    static {
        final float[] whitePoint = ColorMath.WHITE_POINT;
        // The adapting luminance is scaled from ColorMath.midGrayY(); it feeds both the degree of
        // adaptation and the factor fl below.
        final float adaptingLuminance = (float) (ColorMath.midGrayY() * 63.66197723675813 / 100.0);
        final float[][] matrix = ColorMath.XYZ_TO_CAT16;
        // rW, gW and bW are the rows of the matrix multiplied by the white point, so they give the
        // white's cone-like responses.
        final float whiteX = whitePoint[0];
        final float[] row0 = matrix[0];
        final float red0 = row0[0] * whiteX;
        final float whiteY = whitePoint[1];
        final float red1 = row0[1] * whiteY + red0;
        final float whiteZ = whitePoint[2];
        final float rW = row0[2] * whiteZ + red1;
        final float[] row1 = matrix[1];
        final float green0 = row1[0] * whiteX;
        final float green1 = row1[1] * whiteY + green0;
        final float gW = row1[2] * whiteZ + green1;
        final float[] row2 = matrix[2];
        final float blue0 = whiteX * row2[0];
        final float blue1 = whiteY * row2[1] + blue0;
        final float bW = whiteZ * row2[2] + blue1;
        // Degree of chromatic adaptation, clamped to [0, 1].
        float degree = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        final double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0f;
        } else if (degreeValue < 0.0) {
            degree = 0.0f;
        }
        // A degree of 1 with rW 95 gives about 1.0526, while a degree of 0 leaves every factor at
        // 1.
        final float dR = 100.0f / rW * degree + 1.0f - degree;
        final float dG = 100.0f / gW * degree + 1.0f - degree;
        final float dB = 100.0f / bW * degree + 1.0f - degree;
        final float[] rgbD = { dR, dG, dB };
        // k shrinks as luminance rises: La 10 gives k = 1/51, so k4 is tiny and fl is dominated by
        // its cube-root term.
        final float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        final float k4 = k * k * k * k;
        final float k4F = 1.0f - k4;
        final float fl = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // With n = 0.2, z is about 1.48 + 0.447 = 1.927, and nbb is about 0.725 / 0.7248, which is
        // roughly 1.0003.
        final float n = ColorMath.midGrayY() / whitePoint[1];
        final double nValue = n;
        final float z = (float) Math.sqrt(nValue) + 1.48f;
        final float nbb = 0.725f / (float) Math.pow(nValue, 0.2);
        // Each adapted response is raised to 0.42 and then compressed by 400x / (x + 27.13), so
        // every channel stays below 400.
        final float[] rgbAFactors = { (float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42) };
        final float rF = rgbAFactors[0];
        final float gF = rgbAFactors[1];
        final float bF = rgbAFactors[2];
        final float[] rgbA = { rF * 400.0f / (rF + 27.13f), gF * 400.0f / (gF + 27.13f), 400.0f * bF / (bF + 27.13f) };
        final float weighted = rgbA[0] * 2.0f + rgbA[1];
        // The white's achromatic response weighs red twice, green once and blue by 0.05, then
        // scales the sum by nbb.
        final float aw = (rgbA[2] * 0.05f + weighted) * nbb;
        // By argument order, luminance receives n, backgroundRatio receives fl, and
        // backgroundRatioRoot receives its fourth root. nbb fills both nbb and ncb, and surround
        // and chromaticInduction are fixed at 0.69 and 1.0.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, 0.69f, 1.0f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(final float luminance, final float achromaticResponse, final float nbb, final float ncb, final float surround, final float chromaticInduction, final float[] rgbCoefficients, final float backgroundRatio, final float backgroundRatioRoot, final float zFactor) {
        this.luminance = luminance;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.chromaticInduction = chromaticInduction;
        this.rgbCoefficients = rgbCoefficients;
        this.backgroundRatio = backgroundRatio;
        this.backgroundRatioRoot = backgroundRatioRoot;
        this.zFactor = zFactor;
    }
}
