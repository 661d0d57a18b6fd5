/*
 * Helpers that fold one value into a running int hash as (value hash + accumulator) * multiplier,
 * with normal int overflow wrapping, plus a five-part string join. For example, hashBoolean(0, 31,
 * true) gives (1231 + 0) * 31 = 38161.
 */
package unnamed;

public abstract class HashUtils {

    public static int hashLong(int self, int base, long hash) {
        return  (Long.hashCode(hash) + self) * base;
    }

    public static int hashString(int hashCode, int base, String hash) {
        return  (hash.hashCode() + hashCode) * base;
    }

    public static int hashBoolean(int self, int base, boolean hash) {
        return  (Boolean.hashCode(hash) + self) * base;
    }

    /**
     * Here the accumulator is the second argument and the multiplier is the third.
     */
    public static int hashObject(androidx.compose.ui.text.TextStyle self, int base, int hash) {
        return  (self.hashCode() + base) * hash;
    }

    public static String concatStrings(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder strBuilder = new StringBuilder(str1);
        String concatenatedStr = strBuilder.append(str2).append(str3).append(str4).append(str5).toString();
        return concatenatedStr;
    }
}
